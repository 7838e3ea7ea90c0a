// Stand-in for Google's ads SDK (com.google.android.gms:play-services-ads, not served here):
// the callback an ad makes once it has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
