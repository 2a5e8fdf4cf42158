/* Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members this app calls. Ads never fill: a load reports "no fill" through its failure callback, posted to the main looper. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    /**
     * The context is ignored here, whereas the SDK's loader uses it to request ads.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) listener.onNativeAdLoadFailed(adUnitId, MaxError.NO_FILL_ERROR);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
