/*
 * Shows the third of five personality questions: it reads the selection state stored at
 * AppDataStore.options[1], uses its toTopic as an index into AppDataStore.items, and fills the
 * title and a non-scrolling option list. The lookup is launched on the IO dispatcher, and the
 * views are filled on Main. Choosing an option is handled by a PersonalitySelectAction that is
 * given PersonalityActivity4 as a class. When actionCount equals 1, the screen also loads
 * interstitial, app-open and native ads, and refreshNativeAd puts the native ad into nativeLayout
 * once it is loaded. The back key clears both shared stores and finishes.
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import app.clicks.ExitClickListener
import app.clicks.PersonalityClickListener
import app.clicks.PersonalitySelectAction
import app.clicks.VoidAction
import app.ui.SelectAdapter
import ads.AdMobNativeManager
import ads.AppOpenAdManager
import ads.InterstitialManager
import com.zenmera.AppContext
import data.AppDataStore
import com.mitetfs.sweotes.databinding.ActivityPersonalityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalityActivity3 : AppCompatActivity() {
    companion object {
        const val initialPage = 0
        /**
         * Takes the next ad from the shared manager's pollAd and binds it with a default style. If
         * pollAd returns null, the layout is left unchanged.
         */
        fun refreshNativeAd(activity: PersonalityActivity3) {
            AdMobNativeManager.getInstance().pollAd()?.let {
                activity.viewBinding.nativeLayout.setNativeAd(it)
                activity.viewBinding.nativeLayout.setStyles(NativeTemplateStyle())
            }
        }
    }

    lateinit var viewBinding: ActivityPersonalityBinding
    lateinit var adapter: SelectAdapter

    /**
     * Returning false stops the RecyclerView from scrolling vertically, so the option list stays
     * fixed in place.
     */
    class NoScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are preloaded only when actionCount is exactly 1; any other value skips every ad
        // call in this screen.
        if (AppContext.appContext.actionCount == 1) {
            InterstitialManager.getInstance().loadAd(this)
            AppOpenAdManager.getInstance().loadAd(null)
        }

        viewBinding = ActivityPersonalityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.exit.setOnClickListener(ExitClickListener(this, 1))
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Any exception from the lookup or the view setup is caught and printed, leaving
                // the screen without a title or options.
                val personalities = AppDataStore.options[1]
                withContext(Dispatchers.Main) {
                    personalities?.also {
                        // toTopic selects which entry of items is shown. For example, toTopic 2
                        // with 3 items shows items[2], but with only 2 items the check below fails
                        // and the list stays empty.
                        val page = it.toTopic

                        viewBinding.pageCounter.setText("3/5")

                        if (AppDataStore.items.size > page) {
                            val personality = AppDataStore.items[page]
                            viewBinding.title.setText(personality.title)

                            adapter = SelectAdapter(personality.options)
                            viewBinding.recyclerView.adapter = adapter
                            viewBinding.recyclerView.setLayoutManager(
                                NoScrollLayoutManager(baseContext)
                            )
                            // The handler receives the value 2 and the PersonalityActivity4 class;
                            // PersonalityActivity4 reads options[2].
                            adapter.listener = PersonalitySelectAction(personality, this@PersonalityActivity3, adapter, 2, PersonalityActivity4::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewBinding.previous.visibility = View.VISIBLE
        viewBinding.previous.setOnClickListener(PersonalityClickListener(this, 1))

        if (AppContext.appContext.actionCount == 1) {
            viewBinding.nativeLayout.initialize(baseContext)

            val adMobNativeManager = AdMobNativeManager.getInstance()

            adMobNativeManager.onOpened = VoidAction
            // If a native load is already running, only its callback is replaced so that this
            // screen receives the result. Otherwise a new load starts with the same callback.
            if (adMobNativeManager.loading) {
                adMobNativeManager.onLoaded = { refreshNativeAd(this) }
            } else {
                adMobNativeManager.loadAd(baseContext,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { refreshNativeAd(this) }
            }
        }
    }

    /**
     * Clearing the shared callback after finishing stops a later load from calling refreshNativeAd
     * on this closed activity.
     */
    override fun finish() {
        super.finish()
        AdMobNativeManager.getInstance().onLoaded = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native template's ad resources.
        viewBinding.nativeLayout.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // When actionCount is 1, the app-open ad is shown and its dismissal triggers the
        // interstitial. Both shared stores are then cleared before finishing, and the key event
        // still goes on to super.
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

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
