/*
 * Keeps at most one Google Mobile Ads app-open ad and shows it either when showAd is called or by
 * itself when the whole app returns to the foreground. Activity callbacks record which started
 * screen the ad may cover, and process events decide when that screen is shown over or forgotten.
 * loadAd fills the appOpenAd slot, with isLoading blocking a second fetch, and each show empties
 * the slot. AppOpenContentCallback ends every shown ad through resetAd, which fires
 * dismissCallback once.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zenmera.AppContext
import com.zenmera.swtquotes.AppStart

/**
 * Use the shared instance; each construction registers another observer and callback set.
 */
class AppOpenAdManager  : LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    private var currentActivity: Activity? = null

    /**
     * addObserver brings the new observer up to the current process state at once. So
     * onStateChanged can run inside this block while appOpenAd and the fields declared below still
     * hold their defaults.
     */
    init {
        // Lifecycle observers must be added on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppContext.appContext.registerActivityLifecycleCallbacks(this)

    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Process ON_START means the app came to the foreground; the ad goes over the last tracked
        // activity, never the AppStart screen.
        if (event == Lifecycle.Event.ON_START) {
            val activity = currentActivity
            if (activity != null && activity !is AppStart && appOpenAd != null) {
                appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(this)

                appOpenAd?.show(activity)
                // A shown ad is spent: drop it so the next loadAd fetches a new one.
                appOpenAd = null
            }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Cleared when the whole app goes to the background so no ad targets a stopped
            // activity.
            this.currentActivity = null
        }
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private val adUnitId: String = "ca-app-pub-0000000000000000/0000000000"

    companion object {
        /**
         * lazy synchronises its first evaluation, so concurrent getInstance calls still build one
         * manager.
         */
        private val lazyInstance = lazy {
            AppOpenAdManager()
        }
        fun getInstance() = lazyInstance.value
        /**
         * Fires dismissCallback at most once, then clears it.
         */
        fun resetAd(openManager: AppOpenAdManager) {
            // With the activity forgotten, the next automatic show waits for a fresh
            // onActivityStarted.
            openManager.currentActivity = null
            openManager.dismissCallback?.invoke()
            openManager.dismissCallback = null
        }
    }

    private var loadCallback: (() -> Unit)? = null
    /**
     * Fired by showAd when no ad is held, or by resetAd when any shown ad, automatic ones
     * included, closes or fails to show.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Shows a loaded ad over the activity; without one the dismiss callback runs at once.
     */
    fun showAd(activity: Activity) {
        // The field is emptied before show, so a second showAd while the ad is up finds nothing
        // and runs dismissCallback at once.
        val ad = appOpenAd
        if (ad != null) {
            appOpenAd = null
            ad.fullScreenContentCallback = AppOpenContentCallback(this)
            ad.show(activity)
        } else {
            dismissCallback?.invoke()
            dismissCallback = null
        }
    }

    @JvmOverloads
    fun loadAd(context: Context?, callback: () -> Unit = {}) {
        // A later call replaces a pending callback; the earlier caller is not notified.
        loadCallback = callback

        // Loads only when idle, ads are enabled and no ad is cached; otherwise the callback runs
        // at once.
        if (!isLoading && AppContext.appContext.adsEnabled && appOpenAd == null) {
            isLoading = true

            // A null context falls back to the application context; ActivityRunnable passes null.
            AppOpenAd.load(context ?: AppContext.appContext, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // isLoading is cleared before the callback runs, so a callback that calls
                    // loadAd again is not turned away as busy. With the ad now cached, that call
                    // returns at once.
                    isLoading = false
                    loadCallback?.invoke()
                    loadCallback = null
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    // Callers proceed on failure just as on success.
                    loadCallback?.invoke()
                    loadCallback = null
                }
            })
        }
        else {
            // While a load is in flight this empties the slot, so that load later ends without
            // calling anyone.
            loadCallback?.invoke()
            loadCallback = null
        }

    }

    //  Activity lifecycle callbacks

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // The ad screen and AppStart are skipped so the ad never shows over itself or the start
        // screen.
        if (activity !is AdActivity && activity !is AppStart) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
