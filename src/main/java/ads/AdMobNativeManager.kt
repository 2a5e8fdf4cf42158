/*
 * Keeps a queue of loaded Google Mobile Ads native ads behind one shared instance, with at most
 * one request in flight. loadAd stores a one-shot onLoaded callback. It then either starts a load
 * or, when ads are disabled or some are already queued, fires the callback at once through reset.
 * pollAd hands out queued ads oldest first.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.zenmera.AppContext

class AdMobNativeManager {
    val ads = ArrayList<NativeAd>()
    var loading = false

    var onLoaded: (() -> Unit)? = null
    var onOpened: (() -> Unit)? = null

    /**
     * Clears the in-flight flag and fires the pending onLoaded once; nulling it afterwards stops a
     * second reset from calling it again.
     */
    fun reset(): Unit {
        loading = false
        onLoaded?.invoke()
        onLoaded = null
    }

    fun loadAd(context: Context, adUnitId: String, onLoaded: () -> Unit) {
        // This is stored before any check, so a call made while a load is in flight replaces the
        // earlier callback and only the latest caller is notified.
        this.onLoaded = onLoaded
        if (AppContext.appContext.adsEnabled && ads.isEmpty()) {
            if (!loading) {
                loading = true
                val builder = AdLoader.Builder(context, adUnitId)
                builder.forNativeAd(NativeAdLoadedListener(this))
                val adLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        reset()
                        loading = false
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        loading = false
                        this@AdMobNativeManager.onOpened?.invoke()
                        this@AdMobNativeManager.onOpened = null
                    }
                }).build()
                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            }
        } else {
            reset()
        }
    }

    /**
     * Returns null on an empty queue instead of throwing.
     */
    fun pollAd() = if (ads.isEmpty()) null else ads.removeAt(0)

    companion object {
        private val instance = lazy { AdMobNativeManager() }

        fun getInstance() = instance.value
    }
}
