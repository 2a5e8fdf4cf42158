package ads

import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * A loaded MAX native ad: its view, and the loader that must live as long as it.
 */
class NativeAdHolder(val view: MaxNativeAdView?, val loader: MaxNativeAdLoader?)
