/* Stand-in for the interstitial ad service, which is not rebuilt: what an ad reports back. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
