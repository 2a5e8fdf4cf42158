/*
 * Relays AppLovin MAX interstitial events to the shared InterstitialManager. It fires the
 * manager's one-shot load callback on both load success and failure, and its dismiss callback when
 * the ad is hidden or fails to show.
 */
package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialListener(
    private val manager: InterstitialManager,
    private val ad: MaxInterstitialAd
) : MaxAdListener {

    override fun onAdLoaded(loadedAd: MaxAd) {
        // Queues the MaxInterstitialAd given at construction, since loadedAds holds that type and
        // not the MaxAd argument.
        manager.loadedAds.add(ad)
        manager.loading = false
        manager.loadCallback?.invoke()
        manager.loadCallback = null
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        manager.loading = false
        manager.loadCallback?.invoke()
        manager.loadCallback = null
    }

    override fun onAdHidden(hiddenAd: MaxAd) {
        manager.dismissCallback?.invoke()
        manager.dismissCallback = null
    }

    override fun onAdDisplayFailed(failedAd: MaxAd, error: MaxError) {
        manager.dismissCallback?.invoke()
        manager.dismissCallback = null
    }

    override fun onAdDisplayed(displayedAd: MaxAd) {
    }

    override fun onAdClicked(clickedAd: MaxAd) {
    }
}
