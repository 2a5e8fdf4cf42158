package com.zenmera.swtquotes

import ads.InterstitialManager

class ClearSessionAction  : () -> Unit {
    /**
     * This is set as AppOpenAdManager's dismissCallback before showAd. Invoking it calls the
     * interstitial's showAd2.
     */
    override fun invoke() {
        InterstitialManager.Companion.getInstance().showAd2()
    }

    companion object {
        @JvmStatic
        val INSTANCE = ClearSessionAction()
    }
}
