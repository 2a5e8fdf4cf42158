package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialListener(
    private val manager: InterstitialManager,
    private val ad: MaxInterstitialAd
) : MaxAdListener {

    /**
     * The ad is queued before loadCallback runs so the callback can show it.
     */
    override fun onAdLoaded(p0: MaxAd) {
        manager.loadedAds.add(ad)
        manager.loading = false
        manager.loadCallback?.invoke()
        manager.loadCallback = null
    }

    /**
     * A failed load still completes the wait, so loadCallback is released.
     */
    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        manager.loading = false
        manager.loadCallback?.invoke()
        manager.loadCallback = null
    }

    override fun onAdHidden(p0: MaxAd) {
        manager.dismissCallback?.invoke()
        manager.dismissCallback = null
    }

    /**
     * A display failure releases dismissCallback just like a normal hide.
     */
    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        manager.dismissCallback?.invoke()
        manager.dismissCallback = null
    }

    override fun onAdDisplayed(p0: MaxAd) {
    }

    override fun onAdClicked(p0: MaxAd) {
    }
}
