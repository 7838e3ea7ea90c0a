// Stand-in for Google's ads SDK (com.google.android.gms:play-services-ads, not served here):
// an ad request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
