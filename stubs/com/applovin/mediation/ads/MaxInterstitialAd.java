/* Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members this app calls. Ads never fill: a load reports "no fill" through its failure callback, posted to the main looper. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    /**
     * The activity is ignored here. The SDK's interstitial uses it to load and show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxError.NO_FILL_ERROR);
        });
    }

    /** Nothing can be shown here: the display fails, as it does for an ad that is not ready. */
    public void showAd() {
        if (listener != null) listener.onAdDisplayFailed(() -> adUnitId, MaxError.NO_FILL_ERROR);
    }
}
