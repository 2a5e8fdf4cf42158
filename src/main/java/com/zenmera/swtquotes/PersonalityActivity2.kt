/*
 * Shows the second quiz page. It reads the answer stored in AppDataStore.options[0] and uses its
 * toTopic as the position of the topic to display from AppDataStore.items. Answer clicks go to a
 * PersonalitySelectAction given 1 and PersonalityActivity3 as the next screen. When actionCount is
 * 1, it shows an app-open ad on entry and loads a native ad through MaxNativeAdManager. The polled
 * holder is kept in adLoaderHolder so that onDestroy can release its loader. Back clears the
 * shared AppDataStore collections and finishes, while the exit and previous buttons are handled by
 * PersonalityExitListener and ShareClickListener.
 */
package com.zenmera.swtquotes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AppOpenAdManager
import ads.MaxNativeAdManager
import ads.NativeAdHolder
import app.clicks.DefaultAction
import app.clicks.PersonalitySelectAction
import app.clicks.PersonalityExitListener
import app.clicks.PersonalityRefreshAction
import app.clicks.PersonalityUpdateAction
import app.clicks.ShareClickListener
import app.ui.SelectAdapter
import com.zenmera.AppContext
import data.AppDataStore
import com.mitetfs.sweotes.databinding.ActivityPersonalityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalityActivity2 : AppCompatActivity() {
    
    lateinit var viewBinding: ActivityPersonalityBinding
    lateinit var adapter: SelectAdapter
    /**
     * Stays null until bindAd receives a holder; onDestroy releases a loader only if a holder was
     * stored.
     */
    var adLoaderHolder: NativeAdHolder? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppContext.appContext.actionCount == 1) {
            // Closing this entry ad runs ClearSessionAction2, which shows the interstitial.
            AppOpenAdManager.getInstance().dismissCallback = ClearSessionAction2.INSTANCE
            AppOpenAdManager.getInstance().showAd(this@PersonalityActivity2)
        }
        viewBinding = ActivityPersonalityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        
        viewBinding.exit.setOnClickListener(PersonalityExitListener(this@PersonalityActivity2, 0))

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Only this lookup runs on the IO dispatcher; every view change happens in the
                // Main block below.
                val selected = AppDataStore.options[0]
                withContext(Dispatchers.Main) {
                    if(selected != null) {
                        // toTopic is used as a list position, not matched against topic_index; for
                        // example, toTopic 3 needs at least four items, otherwise nothing is
                        // displayed.
                        val index = selected.toTopic
                        viewBinding.pageCounter.text = "2/5"
                        val items = AppDataStore.items
                        if (items.size > index) {
                            val item = items[index]
                            viewBinding.title.text = item.title
                            adapter = SelectAdapter(item.options)
                            viewBinding.recyclerView.apply {
                                adapter = this@PersonalityActivity2.adapter
                                layoutManager = PersonalityActivity2LayoutManager(this@PersonalityActivity2.baseContext)
                            }
                            adapter.listener = PersonalitySelectAction(
                                item, this@PersonalityActivity2, adapter, 1, PersonalityActivity3::class.java
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This page places native ads in adContainer through bindAd, not in the nativeLayout
        // template used on the first page.
        viewBinding.nativeLayout.visibility = View.GONE
        viewBinding.previous.visibility = View.VISIBLE

        viewBinding.previous.setOnClickListener(ShareClickListener(this, 1))
        if (AppContext.appContext.actionCount == 1) {
            val adManager = MaxNativeAdManager.getInstance().apply {
                onClicked = DefaultAction
            }
            if (adManager.loading) {
                // While a load is running, only its completion action is set; otherwise a new load
                // starts with a PersonalityRefreshAction for this activity.
                adManager.onLoaded = PersonalityUpdateAction(this)
            } else {
                adManager.loadAd(
                    baseContext,
                    PersonalityRefreshAction(this)
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // Dropping onLoaded removes the PersonalityUpdateAction that refers to this finished
        // activity.
        MaxNativeAdManager.getInstance().onLoaded = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoaderHolder?.loader?.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1) {
                // Back uses ClearSessionAction3 as the dismiss callback, which also shows the
                // interstitial.
                AppOpenAdManager.getInstance().dismissCallback = ClearSessionAction3.INSTANCE
                AppOpenAdManager.getInstance().showAd(this@PersonalityActivity2)
            }
            AppDataStore.items.clear()
            AppDataStore.options.clear()
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }


    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun bindAd(activity: PersonalityActivity2) {
            val holder = MaxNativeAdManager.getInstance().pollAd()
            if (holder != null) {
                // A holder without a view is still stored, so onDestroy still destroys its loader
                // even though nothing was added to the container.
                if (holder.view != null) {
                    // Existing children are removed first, so a repeated bind leaves only the
                    // newest ad view in the container.
                    activity.viewBinding.adContainer.removeAllViews()
                    activity.viewBinding.adContainer.addView(holder.view)
                }
                activity.adLoaderHolder = holder
            }
        }
    }
}
