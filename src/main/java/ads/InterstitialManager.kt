/*
 * Holds at most one loaded AppLovin MAX interstitial plus the one-shot callbacks that callers set
 * before loadAd and showAd. InterstitialListener fills the queue and fires those callbacks.
 */
package ads

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.zenmera.AppContext

class InterstitialManager {
    var loadCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    var loading = false
    val loadedAds = ArrayList<MaxInterstitialAd>()

    fun loadAd(activity: Activity) {
        if (AppContext.appContext.adsEnabled && !loading && loadedAds.isEmpty()) {
            loading = true
            val ad = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
            ad.setListener(InterstitialListener(this, ad))
            ad.loadAd()
        } else {
            // Reached when ads are disabled, a load is in flight or an ad is ready, so a waiting
            // caller is released at once.
            loadCallback?.invoke()
            loadCallback = null
        }
    }

    fun showAd() {
        if (loadedAds.isNotEmpty()) {
            loadedAds.removeAt(0).showAd()
        } else {
            // With nothing to show, the dismiss callback runs immediately so the caller still
            // continues.
            dismissCallback?.invoke()
            dismissCallback = null
        }
    }

    companion object {
        private val instance = lazy {
            InterstitialManager()
        }

        fun getInstance() = instance.value
    }

}
