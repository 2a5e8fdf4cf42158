/*
 * Each delivered ad joins manager.ads before reset is called, so whatever reset starts already
 * sees that ad.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Queues a loaded native ad and ends the manager's load.
 */
class NativeAdLoadedListener(private val manager: AdMobNativeManager) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        manager.ads.add(ad)
        manager.reset()
    }
}
