/* Stand-in for the interstitial ad service, which is not rebuilt: it has no ad to draw, so show() reports the
 * ad closed at once and the game goes on. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void show() {
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
