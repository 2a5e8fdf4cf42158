package com.zenmera

import android.app.Application
import android.content.SharedPreferences
import ads.AppOpenAdManager
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics

class AppContext : Application() {
    lateinit var sp: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate() {
        super.onCreate()
        // Set first so appContext works during the rest of startup; calling it before onCreate
        // throws.
        appContext = this
        sp = this.getSharedPreferences("settings", MODE_PRIVATE)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        AppLovinSdk.getInstance( this ).initializeSdk()
        // Created here, on the main thread, where it registers its lifecycle observers.
        AppOpenAdManager.getInstance()
    }

    companion object {
        lateinit var appContext: AppContext
            private set
    }

    /**
     * Held in memory only, so these reset on every process start.
     */
    var adsEnabled = true
    var actionCount = 0
    var actionLimit = 0
    var adFrequency = 100
}
