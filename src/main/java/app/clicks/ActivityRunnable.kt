/*
 * Starts an app-open load with the application context and an interstitial load for this activity,
 * but only when AppContext.actionCount is exactly 1; other counts do nothing.
 */
package app.clicks

import ads.AppOpenAdManager
import ads.InterstitialManager
import com.zenmera.AppContext
import com.zenmera.swtquotes.QuoteDefActivity

/**
 * Posted once the quote screen is laid out: preloads the next ads.
 */
class ActivityRunnable(private val activity: QuoteDefActivity) : Runnable {
    override fun run() {
        if (AppContext.appContext.actionCount == 1) {
            AppOpenAdManager.getInstance().loadAd(null)
            InterstitialManager.getInstance().loadAd(activity)
        }
    }
}
