/*
 * Shows a quote screen that either loads quote content or shows a failed panel with a retry
 * button, and fills one of two native ad slots to match. onCreate picks the branch from intent
 * extras or from a random roll against the shared adFrequency. Only when the shared actionCount
 * equals 1 does it show the app-open ad, initialize the chosen slot and call loadAds. loadAds
 * connects the AdMobNativeManager and MaxNativeAdManager callbacks to showNativeAd and
 * attachAdContainer, which read failedShown when an ad is delivered. finish clears those
 * callbacks, and onDestroy releases the loaded ads.
 */
package com.zenmera.swtquotes

import ads.AdMobNativeManager
import ads.AppOpenAdManager
import ads.InterstitialManager
import ads.MaxNativeAdManager
import ads.NativeAdHolder
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.clicks.ActionClickListener
import app.clicks.ActivityRunnable
import app.clicks.NavClickListener
import app.clicks.RetryClickListener
import app.clicks.setDataCoroutine
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.zenmera.AppContext
import com.mitetfs.sweotes.databinding.ActivityQuoteDefBinding
import kotlinx.coroutines.launch
import app.quotes.vm.QuotesViewModel

class QuoteDefActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member reads it, so the companion helpers rely on
     * onCreate having already run.
     */
    lateinit var viewBinding: ActivityQuoteDefBinding

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun showNativeAd(activity: QuoteDefActivity) {
            // Returns with no change when no AdMob ad is queued; otherwise the slot is picked by
            // failedShown at call time, nativeFaLayout for the failed panel and nativeLayout for
            // the content view.
            val nativeAd = AdMobNativeManager.getInstance().pollAd() ?: return
            if (activity.failedShown) {
                activity.viewBinding.nativeFaLayout.setNativeAd(nativeAd)
                activity.viewBinding.nativeFaLayout.setStyles(
                    NativeTemplateStyle()
                )
            } else {
                activity.viewBinding.nativeLayout.setNativeAd(nativeAd)
                activity.viewBinding.nativeLayout.setStyles(
                    NativeTemplateStyle()
                )
            }
        }

        @JvmStatic
        fun attachAdContainer(activity: QuoteDefActivity) {
            // The holder is stored in adContainer even when its view is null, so onDestroy can
            // still destroy its loader.
            val nativeAdHolder = MaxNativeAdManager.getInstance().pollAd() ?: return
            if (nativeAdHolder.view != null) {
                if (activity.viewBinding.nativeTop.visibility == View.GONE) {
                    activity.viewBinding.nativeTop.visibility = View.VISIBLE
                }
                // Clearing nativeTop before adding keeps only the newest ad when this runs more
                // than once.
                activity.viewBinding.nativeTop.removeAllViews()
                activity.viewBinding.nativeTop.addView(nativeAdHolder.view)
            }
            activity.adContainer = nativeAdHolder
        }

        @JvmStatic
        fun getViewModel(activity: QuoteDefActivity): QuotesViewModel = activity.viewModel
    }

    val viewModel: QuotesViewModel by viewModels()
    // True when the failed screen with its own native ad slot is shown
    var failedShown: Boolean = false
    /**
     * Last holder taken from MaxNativeAdManager; onDestroy destroys its loader.
     */
    var adContainer: NativeAdHolder? = null

    /**
     * When a manager is already loading, only its onLoaded callback is replaced, so the pending ad
     * is delivered here and no second load starts; otherwise a new load is started with the same
     * handler as its completion.
     */
    private fun loadAds() {
        AdMobNativeManager.getInstance().onOpened = {}
        if (AdMobNativeManager.getInstance().loading)
            AdMobNativeManager.getInstance().onLoaded = {
                showNativeAd(this)
            }
        else
            AdMobNativeManager.getInstance().loadAd(
                baseContext,
                "ca-app-pub-0000000000000000/0000000000",
            ) {
                showNativeAd(this)
            }
        MaxNativeAdManager.getInstance().onClicked = {}
        if (MaxNativeAdManager.getInstance().loading)
            MaxNativeAdManager.getInstance().onLoaded = {
                attachAdContainer(this)
            }
        else
            MaxNativeAdManager.getInstance().loadAd(
                baseContext,
            ) {
                attachAdContainer(this)
            }
    }

    /**
     * Callbacks on the shared manager instances are cleared after finishing, so a load that
     * completes later does not call into this activity.
     */
    override fun finish() {
        super.finish()
        AdMobNativeManager.getInstance().onOpened = null
        AdMobNativeManager.getInstance().onLoaded = null
        MaxNativeAdManager.getInstance().onLoaded = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityQuoteDefBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // A view_type of 34 lets content_type choose the failed panel; any other or missing value
        // (default -1) uses the random roll below.
        if (intent.getIntExtra("view_type", -1) == 34) {
            // The app-open ad, with an interstitial shown on its dismissal, appears only when
            // actionCount is exactly 1; onKeyUp increments the count on each back press.
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().dismissCallback = {
                    InterstitialManager.getInstance().showAd()
                }
                AppOpenAdManager.getInstance().showAd(this)
            }
            viewBinding.root.post(ActivityRunnable(this))
            if (intent.getIntExtra("content_type", -1) == 1) {
                if (AppContext.appContext.actionCount == 1) {
                    viewBinding.nativeFaLayout.initialize(baseContext)
                    loadAds()
                } else {
                    viewBinding.nativeFaLayout.visibility = View.GONE
                }
                failedShown = true
                // Raising the shared adFrequency makes the random failed branch less likely on
                // later opens that take the roll path.
                AppContext.appContext.adFrequency += 20
                viewBinding.failed.visibility = View.VISIBLE
                viewBinding.quoteContent.visibility = View.GONE
                viewBinding.tryAgain.setOnClickListener(RetryClickListener(this))
            } else {
                if (AppContext.appContext.actionCount == 1) {
                    viewBinding.nativeLayout.initialize(baseContext)
                    loadAds()
                } else {
                    viewBinding.nativeLayout.visibility = View.GONE
                }
                // lifecycleScope ties setDataCoroutine to this activity, so it is cancelled when
                // the activity is destroyed.
                lifecycleScope.launch {
                    setDataCoroutine()
                }
            }
        } else {
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().dismissCallback = {
                    InterstitialManager.getInstance().showAd()
                }
                AppOpenAdManager.getInstance().showAd(this)
            }
            viewBinding.root.post(ActivityRunnable(this))
            // Show the failed screen when the roll beats the current frequency
            if ((0..100).random() > AppContext.appContext.adFrequency) {
                failedShown = true
                if (AppContext.appContext.actionCount == 1) {
                    viewBinding.nativeFaLayout.initialize(baseContext)
                    loadAds()
                } else {
                    viewBinding.nativeFaLayout.visibility = View.GONE
                }
                AppContext.appContext.adFrequency += 45
                viewBinding.failed.visibility = View.VISIBLE
                viewBinding.quoteContent.visibility = View.GONE
                viewBinding.tryAgain.setOnClickListener(RetryClickListener(this))
            } else {
                if (AppContext.appContext.actionCount == 1) {
                    viewBinding.nativeLayout.initialize(baseContext)
                    loadAds()
                } else {
                    viewBinding.nativeLayout.visibility = View.GONE
                }
                lifecycleScope.launch {
                    setDataCoroutine()
                }
            }
        }
        viewBinding.back.setOnClickListener(NavClickListener(this, 3))
        viewBinding.getMore.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key-up. The app-open ad is requested before finish, and actionCount
        // is incremented afterward, so the check uses the count from before this press. Returning
        // true consumes the event.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().dismissCallback = {
                    InterstitialManager.getInstance().showAd()
                }
                AppOpenAdManager.getInstance().showAd(this)
            }
            finish()
            AppContext.appContext.actionCount += 1
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the stored Max loader if there is one, then both template views, whichever slot
        // was actually used.
        adContainer?.loader?.destroy()
        viewBinding.nativeLayout.destroy()
        viewBinding.nativeFaLayout.destroy()
    }
}
