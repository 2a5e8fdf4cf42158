/*
 * Drives the four ad managers under Robolectric with no real ad delivered: loaded ads are put into
 * private fields by reflection or handed to their listeners directly. Every callback is the shared
 * count lambda, so each assertion on calls checks how often a manager released its waiting
 * callback. The managers are singletons, so setUp resets their flags, queues and callbacks, and
 * tests that touch AppDataStore clear it at the end.
 */
package com.zenmera.swtquotes

import ads.AdMobNativeManager
import ads.AppOpenAdManager
import ads.AppOpenContentCallback
import ads.InterstitialListener
import ads.InterstitialManager
import ads.MaxNativeAdManager
import ads.NativeAdHolder
import ads.NativeAdLoadedListener
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.clicks.FlushAction
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.zenmera.AppContext
import data.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** An app-open ad as the SDK would hand one over: it records where it was shown. */
    class LoadedOpenAd : AppOpenAd() {
        /**
         * Set by show, so a test can tell over which activity the manager displayed this ad.
         */
        var shownOver: Activity? = null
        private var callback: FullScreenContentCallback? = null
        /**
         * Keeping the callback lets a test fire the dismissal by hand, which is how the manager's
         * dismiss path is reached.
         */
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        override fun getFullScreenContentCallback() = callback
        override fun show(activity: Activity) { shownOver = activity }
    }

    class LoadedNativeAd : NativeAd() {
        override fun destroy() {}
    }

    private var calls = 0
    /**
     * Each run adds one; the tests compare calls with the number of callbacks they expect
     * released.
     */
    private val count = { calls++; Unit }
    private val interstitials = InterstitialManager.getInstance()
    private val adMob = AdMobNativeManager.getInstance()
    private val max = MaxNativeAdManager.getInstance()

    /** The managers are process-wide; Robolectric gives each test a new application. */
    @Before
    fun setUp() {
        interstitials.apply { loading = false; loadedAds.clear(); loadCallback = null; dismissCallback = null }
        adMob.apply { ads.clear(); loading = false; onLoaded = null }
        max.apply { while (pollAd() != null) Unit; loading = false; onLoaded = null }
    }

    private fun AppOpenAdManager.holding(ad: AppOpenAd?) = apply {
        // Writes the private appOpenAd field so a test can make the manager hold a given ad, or
        // none, without loading.
        AppOpenAdManager::class.java.getDeclaredField("appOpenAd").apply { isAccessible = true }.set(this, ad)
    }

    private fun queueMaxAd(holder: NativeAdHolder) {
        // Appends straight to the private queue, which pollAd then hands out.
        @Suppress("UNCHECKED_CAST")
        (MaxNativeAdManager::class.java.getDeclaredField("ads").apply { isAccessible = true }.get(max) as ArrayList<NativeAdHolder>).add(holder)
    }

    @Test
    fun appOpenAdShowsWhenLoadedElseDismissesAtOnceAndReturnsToTheForegroundOverTheLastScreen() {
        val manager = AppOpenAdManager()
        val main = launch(MainActivity::class.java)
        val shown = LoadedOpenAd()
        manager.holding(shown)
        // After main, AppStart is launched and an AdActivity is reported started, yet the ad must
        // appear over main, so neither of those is picked as the screen to show over; a second
        // ON_START does not show it again.
        launch(AppStart::class.java)
        manager.onActivityStarted(AdActivity())
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertSame(main, shown.shownOver)
        shown.shownOver = null
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertNull(shown.shownOver)

        // With no ad held, showAd runs dismissCallback at once and clears it, so calls goes from 0
        // to 1.
        manager.holding(null).dismissCallback = count
        manager.showAd(main)
        assertEquals(1, calls)
        assertNull(manager.dismissCallback)

        val ad = LoadedOpenAd()
        manager.holding(ad).dismissCallback = count
        // With an ad held the callback waits: calls stays at 1 until the installed
        // AppOpenContentCallback reports the dismissal.
        manager.showAd(main)
        assertSame(main, ad.shownOver)
        assertEquals(1, calls)
        assertTrue(ad.fullScreenContentCallback is AppOpenContentCallback)
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(2, calls)

        // Even with a null context the load ends by running its callback, which arrives later,
        // hence the wait.
        manager.loadAd(null, count)
        waitUntil { calls == 3 }
    }

    @Test
    fun interstitialLoadsOneAtATimeAndShowsTheOldestElseDismisses() {
        val activity = launch(AboutActivity::class.java)
        // The first request sets loading; a second one while loading starts nothing and releases
        // loadCallback at once. Here the request then ends with no ad, clearing loading and
        // leaving the queue empty.
        interstitials.loadAd(activity)
        assertTrue(interstitials.loading)
        interstitials.loadCallback = count
        interstitials.loadAd(activity)
        assertEquals(1, calls)
        waitUntil { !interstitials.loading }
        assertTrue(interstitials.loadedAds.isEmpty())

        val ad = MaxInterstitialAd("unit", activity)
        val listener = InterstitialListener(interstitials, ad)
        ad.setListener(listener)
        listener.onAdLoaded { "unit" }
        assertEquals(listOf(ad), interstitials.loadedAds)
        interstitials.dismissCallback = count
        // showAd takes the oldest ad off the queue and releases dismissCallback once, taking calls
        // to 2.
        interstitials.showAd()
        assertTrue(interstitials.loadedAds.isEmpty())
        assertEquals(2, calls)

        // With nothing queued, each of these actions must release dismissCallback exactly once, so
        // calls ends at 2 plus their number.
        val shows = listOf(FlushAction, ClearSessionAction.INSTANCE, ClearSessionAction2.INSTANCE, ClearSessionAction3.INSTANCE,
            ResetStateAction, ResultResetAction, ResultRestartAction)
        for (show in shows) {
            interstitials.dismissCallback = count
            show()
        }
        assertEquals(2 + shows.size, calls)
    }

    @Test
    fun nativeManagersQueueAdsAndAlwaysReleaseTheWaitingCallback() {
        val context = AppContext.appContext
        assertNull(adMob.pollAd())
        assertNull(max.pollAd())

        // The +10 callbacks are given while idle; the count ones arrive while each manager is
        // already loading.
        adMob.loadAd(context, "unit") { calls += 10 }
        max.loadAd(context) { calls += 10 }
        assertTrue(adMob.loading && max.loading)
        adMob.loadAd(context, "unit", count)
        max.loadAd(context, count)
        // Exactly 2, not 22, shows that by then each manager had run only the count callback given
        // while loading.
        waitUntil { calls == 2 }
        assertTrue(!adMob.loading && !max.loading)

        val ad = LoadedNativeAd()
        adMob.onLoaded = count
        NativeAdLoadedListener(adMob).onNativeAdLoaded(ad)
        assertEquals(3, calls)
        // Delivering an ad queued it and released onLoaded; with an ad queued, loadAd releases its
        // callback at once and leaves the ad for pollAd.
        adMob.loadAd(context, "unit", count)
        assertEquals(4, calls)
        assertSame(ad, adMob.pollAd())
        assertNull(adMob.pollAd())

        val holder = NativeAdHolder(MaxNativeAdView(context), null)
        // The other native manager behaves alike: a queued holder makes loadAd release at once,
        // and pollAd returns that holder.
        queueMaxAd(holder)
        max.loadAd(context, count)
        assertEquals(5, calls)
        assertSame(holder, max.pollAd())
    }

    @Test
    fun eachScreensBinderPutsAPolledAdInPlace() {
        val main = launch(MainActivity::class.java)
        val view = MaxNativeAdView(main)
        queueMaxAd(NativeAdHolder(view, null))
        main.showNativeTop()
        assertSame(view, main.viewBinding.nativeTop.getChildAt(0))

        val page = launch(PersonalityActivity2::class.java)
        val pageView = MaxNativeAdView(page)
        queueMaxAd(NativeAdHolder(pageView, null))
        PersonalityActivity2.bindAd(page)
        assertSame(pageView, page.viewBinding.adContainer.getChildAt(0))

        AppDataStore.options.clear()
        // The result screen reads the last answer at key 4, so one is stored before it starts and
        // removed after.
        AppDataStore.options[4] = data.PersonalityOption("Last", "A", 0, "A")
        val result = launch(PersonalityResultActivity::class.java)
        val ad = LoadedNativeAd()
        adMob.ads.add(ad)
        PersonalityResultActivity.bindNativeAd(result)
        assertSame(ad, result.viewBinding.nativeLayout.nativeAd)
        AppDataStore.options.clear()
    }

    @Test
    fun screensTouchAdsOnlyAtTheFirstActionAndAdsOffReleaseAtOnce() {
        val ad = LoadedNativeAd()
        adMob.ads.add(ad)
        interstitials.loadCallback = count
        // actionCount is 0 here, so the page binds no native ad and starts no interstitial load.
        val off = launch(PersonalityActivity::class.java)
        assertNull(off.viewBinding.nativeLayout.nativeAd)
        assertEquals(0, calls)

        // At exactly 1 the page binds the queued ad and starts an interstitial load whose callback
        // arrives later.
        AppContext.appContext.actionCount = 1
        val page = launch(PersonalityActivity::class.java)
        assertSame(ad, page.viewBinding.nativeLayout.nativeAd)
        waitUntil { calls == 1 }
        calls = 0

        // With ads off, all four loads release their callbacks at once and none stays loading.
        AppContext.appContext.adsEnabled = false
        adMob.loadAd(page, "unit", count)
        max.loadAd(page, count)
        interstitials.loadCallback = count
        interstitials.loadAd(page)
        AppOpenAdManager().loadAd(page, count)
        assertEquals(4, calls)
        assertTrue(!adMob.loading && !max.loading && !interstitials.loading)
        AppDataStore.items.clear()
    }
}
