/*
 * A fresh instance is attached to each ad just before it shows. A close and a failed show both end
 * in the same reset, so the waiting caller always moves on.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Ends a shown app-open ad, closed or failed to show, through AppOpenAdManager.resetAd.
 */
class AppOpenContentCallback(private val manager: AppOpenAdManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AppOpenAdManager.resetAd(manager)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppOpenAdManager.resetAd(manager)
    }
}
