/*
 * A shared callback that shows an ad through the InterstitialManager singleton.
 */
package app.clicks

import ads.InterstitialManager

object FlushAction : () -> Unit {
    override fun invoke() {
        InterstitialManager.getInstance().showAd()
    }
}
