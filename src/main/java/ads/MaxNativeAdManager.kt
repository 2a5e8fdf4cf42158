/*
 * Runs a native-ad queue for AppLovin MAX with one shared instance, one load in flight, and ads
 * handed out oldest first by pollAd. loadAd stores a one-shot onLoaded callback. The listener
 * fires it whether the load succeeds or fails, and it fires immediately when ads are disabled or
 * an ad is already queued. onClicked is likewise fired once, on the next click.
 */
package ads

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenmera.AppContext

class MaxNativeAdManager {
    private val ads = ArrayList<NativeAdHolder>()
    var loading = false
    var onLoaded: (() -> Unit)? = null
    var onClicked: (() -> Unit)? = null

    fun pollAd() = if (ads.isEmpty()) null else ads.removeAt(0)

    fun loadAd(context: Context, onLoaded: () -> Unit) {
        this.onLoaded = onLoaded
        if (AppContext.appContext.adsEnabled && ads.isEmpty()) {
            if (!loading) {
                loading = true
                val loader = MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", context)
                loader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdClicked(ad: MaxAd) {
                        onClicked?.invoke()
                        onClicked = null
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        loading = false
                        // Qualified with this@MaxNativeAdManager so the field is read rather than
                        // the lambda parameter of the same name; a later loadAd call may have
                        // replaced that field.
                        this@MaxNativeAdManager.onLoaded?.invoke()
                        this@MaxNativeAdManager.onLoaded = null
                    }

                    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
                        // Keeps the loader together with the view; each loadAd call that starts a
                        // load creates its own loader.
                        ads += NativeAdHolder(view, loader)
                        loading = false
                        this@MaxNativeAdManager.onLoaded?.invoke()
                        this@MaxNativeAdManager.onLoaded = null
                    }
                })
                loader.loadAd()
            }
        } else {
            loading = false
            this.onLoaded?.invoke()
            this.onLoaded = null
        }
    }

    companion object {
        private val instance = lazy {
            MaxNativeAdManager()
        }

        fun getInstance() = instance.value
    }
}
