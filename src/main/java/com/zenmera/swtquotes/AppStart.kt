/*
 * Seeds the quotes off the main thread, then starts the app-open ad load with an AppStartAction
 * callback; continueStart opens MainActivity and finishes this screen, which AppStartTest checks.
 */
package com.zenmera.swtquotes

import ads.AppOpenAdManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.quotes.vm.AppStartViewModel
import app.quotes.vm.InitTextMoodCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: seeds the database, waits for the app-open ad, then opens the main screen.
 */
class AppStart : AppCompatActivity() {
    private val viewModel: AppStartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // withContext suspends the launched coroutine until seeding ends, so the ad load
            // always starts after the database is filled, back on the main thread.
            withContext(Dispatchers.IO) {
                InitTextMoodCoroutine(viewModel)()
            }
            AppOpenAdManager.getInstance().loadAd(this@AppStart, AppStartAction(this@AppStart))
        }
    }

    fun continueStart() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
