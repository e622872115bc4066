// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so every load fails and no
// ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers after this call returns, on the main thread, with onAdFailedToLoad. */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(2,
                            "No ad server here for " + adUnitId, "com.google.android.gms.ads"));
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Always false here; the SDK returns true once a load succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here; the SDK shows the loaded ad.
     */
    public void show() {
    }
}
