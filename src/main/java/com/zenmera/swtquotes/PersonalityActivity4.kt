/*
 * Shows the fourth of five personality questions with the same flow as the third: it reads
 * options[2], indexes items by toTopic, and hands selection to a PersonalitySelectAction that is
 * given PersonalityActivity5 as a class. When actionCount is 1, onCreate shows an app-open ad
 * right away and chains the interstitial to its dismissal. The native ad in this screen comes from
 * MaxNativeAdManager and is placed in adContainer, while nativeLayout is hidden. Exit and back
 * clear both shared stores and finish, and previous starts PersonalityActivity3 again and finishes
 * this screen.
 */
package com.zenmera.swtquotes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import app.clicks.FlushAction
import app.clicks.NoopAction
import app.clicks.PersonalitySelectAction
import app.ui.SelectAdapter
import ads.AppOpenAdManager
import ads.InterstitialManager
import ads.MaxNativeAdManager
import ads.NativeAdHolder
import com.zenmera.AppContext
import data.AppDataStore
import com.mitetfs.sweotes.databinding.ActivityPersonalityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalityActivity4 : AppCompatActivity() {
    companion object {
        const val initialPage = 0
        /**
         * The container's views are replaced only when the polled holder has a view, but the
         * holder is stored in every case so that onDestroy can destroy its loader. If pollAd
         * returns null, nothing happens.
         */
        fun showAdView(activity: PersonalityActivity4) {
            MaxNativeAdManager.getInstance().pollAd()?.let {
                if (it.view != null) {
                    activity.viewBinding.adContainer.removeAllViews()
                    activity.viewBinding.adContainer.addView(it.view)
                }
                activity.loadedAd = it
            }
        }
    }

    lateinit var viewBinding: ActivityPersonalityBinding
    lateinit var adapter: SelectAdapter
    /**
     * Stays null until showAdView receives an ad.
     */
    var loadedAd: NativeAdHolder? = null

    class NoScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppContext.appContext.actionCount == 1) {
            // Dismissing the app-open ad triggers the interstitial.
            AppOpenAdManager.getInstance().dismissCallback = { InterstitialManager.getInstance().showAd() }
            AppOpenAdManager.getInstance().showAd(this)
        }
        viewBinding = ActivityPersonalityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // When actionCount is 1, the app-open ad is shown with FlushAction as its dismiss
        // callback. Both stores are then cleared and the screen closes.
        viewBinding.exit.setOnClickListener {
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().dismissCallback = FlushAction
                AppOpenAdManager.getInstance().showAd(this)
            }
            AppDataStore.options.clear()
            AppDataStore.items.clear()
            finish()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Index 2 matches the value passed by PersonalityActivity3's selection handler.
                val personalities = AppDataStore.options[2]
                withContext(Dispatchers.Main) {
                    personalities?.also {
                        val page = it.toTopic

                        viewBinding.pageCounter.setText("4/5")
                        // If toTopic is not a valid index into items, the title and list stay
                        // empty.
                        if (AppDataStore.items.size > page) {
                            val personality = AppDataStore.items[page]
                            viewBinding.title.setText(personality.title)

                            adapter = SelectAdapter(personality.options)
                            viewBinding.recyclerView.adapter = adapter
                            viewBinding.recyclerView.setLayoutManager(
                                NoScrollLayoutManager(baseContext)
                            )
                            // The handler receives the value 3 and the PersonalityActivity5 class.
                            adapter.listener = PersonalitySelectAction(personality, this@PersonalityActivity4, adapter, 3, PersonalityActivity5::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // nativeLayout is hidden because this screen shows its native ad in adContainer.
        viewBinding.nativeLayout.visibility = View.GONE
        viewBinding.previous.visibility = View.VISIBLE
        // This starts a new PersonalityActivity3, which reads options[1] again in its onCreate.
        // The app-open ad shown here does not depend on actionCount.
        viewBinding.previous.setOnClickListener {
            startActivity(Intent(this, PersonalityActivity3::class.java))
            AppOpenAdManager.getInstance().showAd(this)
            finish()
        }

        if (AppContext.appContext.actionCount == 1) {
            val maxNativeAdManager = MaxNativeAdManager.getInstance()
            maxNativeAdManager.onClicked = NoopAction
            // If a load is already running, only its callback is redirected to this screen;
            // otherwise a new load starts.
            if (maxNativeAdManager.loading) {
                maxNativeAdManager.onLoaded = { showAdView(this) }
            } else {
                maxNativeAdManager.loadAd(baseContext) { showAdView(this) }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Clearing the shared callback stops a late load from calling showAdView on this finished
        // activity.
        MaxNativeAdManager.getInstance().onLoaded = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the stored ad's loader if both the holder and its loader exist.
        loadedAd?.let {
            it.loader?.destroy()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key follows the same path as in PersonalityActivity3: an optional app-open ad
        // with the interstitial chained to its dismissal, then both stores are cleared and the
        // screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().dismissCallback = { InterstitialManager.getInstance().showAd() }
                AppOpenAdManager.getInstance().showAd(this)
            }
            AppDataStore.items.clear()
            AppDataStore.options.clear()
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }
}
