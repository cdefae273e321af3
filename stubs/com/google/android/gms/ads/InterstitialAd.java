// Stand-in for the Google Mobile Ads SDK: there is no ad network here.
// No ad fills unless a test sets fill; a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public static boolean fill;

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Unfilled, nothing is called; the SDK calls onAdFailedToLoad.
        if (fill) {
            loaded = true;
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("AdMobInterstitial", "Interstitial shown: " + adUnitId);
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
