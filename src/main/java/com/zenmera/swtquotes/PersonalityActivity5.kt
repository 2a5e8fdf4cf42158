/*
 * Shows the fifth and last page of the personality quiz. It reads the stored option at key 3 and
 * uses its toTopic as an index into AppDataStore.items, then binds that item's title and options
 * to a list that cannot scroll. Choices are handed to PersonalitySelectAction, which is given
 * PersonalityResultActivity as its target. Every ad call here except the one on the previous
 * button runs only when actionCount is exactly 1. Exit and back both clear the shared items and
 * options before finishing. The previous button instead reopens PersonalityActivity4.
 */
package com.zenmera.swtquotes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmera.AppContext
import ads.InterstitialManager
import ads.AppOpenAdManager
import ads.MaxNativeAdManager
import ads.NativeAdHolder
import app.clicks.FlushAction
import app.clicks.NoopAction
import app.clicks.PersonalitySelectAction
import app.ui.SelectAdapter
import data.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mitetfs.sweotes.databinding.ActivityPersonalityBinding

class PersonalityActivity5 : AppCompatActivity() {
    lateinit var viewBinding: ActivityPersonalityBinding
    lateinit var adapter: SelectAdapter
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When actionCount is anything other than 1, no ads are loaded on this page and the rest
        // of setup runs unchanged.
        if (AppContext.appContext.actionCount == 1){
            AppOpenAdManager.getInstance().loadAd(null)
            InterstitialManager.getInstance().loadAd(this)
        }
        viewBinding = ActivityPersonalityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.exit.setOnClickListener(
            {
                if (AppContext.appContext.actionCount == 1) {
                    // The dismiss callback is set before showAd, so FlushAction is the callback
                    // the manager holds while this ad is up.
                    AppOpenAdManager.getInstance().dismissCallback = FlushAction
                    AppOpenAdManager.getInstance().showAd(this)
                }
                // finish runs straight after showAd without waiting for the ad. Clearing the
                // shared collections here means a later run of the quiz starts without this run's
                // answers.
                AppDataStore.items.clear()
                AppDataStore.options.clear()
                finish()
            }
        )

        // The data is read on the IO dispatcher, and views are touched only inside
        // withContext(Main). Because withContext rethrows, errors thrown while binding also land
        // in the catch. The page then stays blank instead of crashing.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // If key 3 is absent, get returns null and the whole also block is skipped, so
                // even the page counter stays unset.
                val selectedOption = AppDataStore.options[3]
                withContext(Dispatchers.Main) {
                    selectedOption?.also { option ->
                        viewBinding.pageCounter.text = "5/5"
                        // The size guard skips binding when option.toTopic is past the end, where
                        // get would throw. For example, toTopic 2 needs at least 3 items.
                        AppDataStore.items.takeIf { it.size > option.toTopic }
                            ?.get(option.toTopic)
                            ?.also { item ->
                                viewBinding.title.text = item.title
                                adapter = SelectAdapter(item.options)
                                viewBinding.recyclerView.adapter = adapter
                                // Because canScrollVertically returns false, the list never
                                // scrolls itself and shows only what its laid-out height allows.
                                viewBinding.recyclerView.layoutManager =
                                    object : LinearLayoutManager(baseContext) {
                                        override fun canScrollVertically(): Boolean {
                                            return false
                                        }
                                    }
                                // The listener receives the bound item, this activity, the
                                // adapter, the value 4 and the result screen's class.
                                adapter.listener = PersonalitySelectAction(
                                    item,
                                    this@PersonalityActivity5, adapter, 4, PersonalityResultActivity::class.java
                                )
                            }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // The native layout stays hidden, and the native ad is placed into adContainer by
        // showNativeAd instead.
        viewBinding.nativeLayout.visibility = View.GONE
        viewBinding.previous.visibility = View.VISIBLE
        viewBinding.previous.setOnClickListener(
            {
                startActivity(Intent(this, PersonalityActivity4::class.java))
                // Unlike exit and back, this showAd is not gated on actionCount and sets no
                // dismiss callback.
                AppOpenAdManager.getInstance().showAd(this)
                finish()
            }
        )

        // NATIVE AD
        if (AppContext.appContext.actionCount == 1){
            val maxNativeAdManager = MaxNativeAdManager.getInstance()
            maxNativeAdManager.onClicked = NoopAction
            // If a load is already in flight, only the callback is attached, so a second load is
            // not started. Otherwise a fresh load is started with the same callback.
            if (maxNativeAdManager.loading){
                maxNativeAdManager.onLoaded = { showNativeAd(this) }
            } else {
                maxNativeAdManager.loadAd(
                    baseContext,
                    { showNativeAd(this) }
                )
            }
        }

    }

    /**
     * Back is handled on key up the same way as the exit button, but with ResetStateAction as the
     * dismiss callback. The super result is still returned.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1){
                AppOpenAdManager.getInstance().dismissCallback = ResetStateAction
                AppOpenAdManager.getInstance().showAd(this)
            }
            AppDataStore.items.clear()
            AppDataStore.options.clear()
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * If pollAd returns null, nothing happens. When the holder has a view, it replaces any
         * earlier view in adContainer. The holder is stored even without a view, so onDestroy can
         * still destroy its loader.
         */
        fun showNativeAd(activity: PersonalityActivity5) {
            MaxNativeAdManager.getInstance().pollAd()?.run {
                this.view?.also {
                    activity.viewBinding.adContainer.removeAllViews()
                    activity.viewBinding.adContainer.addView(it)
                }
                activity.nativeAdHolder = this
            }
        }
    }

    /**
     * Clearing onLoaded stops a load that finishes after this screen has closed from calling
     * showNativeAd with this activity.
     */
    override fun finish() {
        super.finish()
        MaxNativeAdManager.getInstance().onLoaded = null
    }

    var nativeAdHolder: NativeAdHolder? = null
    /**
     * Only the last holder polled by showNativeAd is destroyed. If none was polled, the field is
     * null and nothing is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAdHolder?.loader?.destroy()
    }
}
