package com.zenmera.swtquotes

import ads.InterstitialManager

class ClearSessionAction  : () -> Unit {
    /**
     * This is set as AppOpenAdManager's dismissCallback before showAd. Invoking it calls the
     * interstitial's showAd.
     */
    override fun invoke() {
        InterstitialManager.getInstance().showAd()
    }

    companion object {
        @JvmStatic
        val INSTANCE = ClearSessionAction()
    }
}
