package com.zenmera.swtquotes

import ads.InterstitialManager

class ClearSessionAction3  : () -> Unit {
    /**
     * Invoking this calls the interstitial's showAd in the same way as ClearSessionAction and
     * ClearSessionAction2.
     */
    override fun invoke() {
        InterstitialManager.getInstance().showAd()
    }

    companion object {
        @JvmStatic
        val INSTANCE = ClearSessionAction3()
    }
}
