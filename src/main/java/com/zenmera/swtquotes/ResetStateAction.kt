/*
 * Shows the interstitial ad when invoked, as a dismiss callback.
 */
package com.zenmera.swtquotes

import ads.InterstitialManager

object ResetStateAction : Function0<Unit> {
    override fun invoke() {
        InterstitialManager.getInstance().showAd()
    }
}
