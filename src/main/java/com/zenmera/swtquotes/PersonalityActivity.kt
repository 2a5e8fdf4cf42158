/*
 * Runs the first page of a five-page personality quiz. On entry it may parse personality.json from
 * assets into AppDataStore.items, then shows the first topic's options in a SelectAdapter. Answer
 * clicks go to a PersonalitySelectAction that is given 0 and PersonalityActivity2 as the next
 * screen. Parsing runs on Dispatchers.IO, and only the view updates switch to Main. When
 * AppContext.appContext.actionCount is 1, it preloads the app-open and interstitial ads and loads
 * a native ad into nativeLayout. Leaving by the exit button or Back clears both shared
 * AppDataStore collections before finishing.
 */
package com.zenmera.swtquotes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdMobNativeManager
import ads.AppOpenAdManager
import ads.InterstitialManager
import app.clicks.DefaultAction
import app.clicks.PersonalitySelectAction
import app.ui.SelectAdapter
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.zenmera.AppContext
import data.AppDataStore
import data.PersonalityItems
import data.PersonalityOption
import com.mitetfs.sweotes.databinding.ActivityPersonalityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class PersonalityActivity : AppCompatActivity() {
    
    /**
     * bindNativeAd in the companion reads this through the activity instance it is handed.
     */
    lateinit var viewBinding: ActivityPersonalityBinding
    /**
     * Assigned only inside the Main block after items are found, so it stays uninitialized if
     * parsing fails or items is empty.
     */
    lateinit var adapter: SelectAdapter
    
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ad loading and showing happen only when actionCount is exactly 1; every other count
        // skips them throughout this activity.
        if (AppContext.appContext.actionCount == 1) {
            AppOpenAdManager.getInstance().loadAd(null)
            InterstitialManager.getInstance().loadAd(this)
        }

        viewBinding = ActivityPersonalityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.exit.setOnClickListener {
            if (AppContext.appContext.actionCount == 1) {
                // The dismiss callback is set before showAd, so closing the app-open ad goes on to
                // show the interstitial whose load started in onCreate.
                AppOpenAdManager.getInstance().dismissCallback = ClearSessionAction.INSTANCE
                AppOpenAdManager.getInstance().showAd(this@PersonalityActivity)
            }
            // Clearing does not wait for the ad to be dismissed; it runs as soon as showAd
            // returns.
            AppDataStore.items.clear()
            AppDataStore.options.clear()
            finish()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The asset is parsed only while options[0] is null; otherwise the items already
                // held in AppDataStore are used as they are.
                if (AppDataStore.options[0] == null) {
                    val json = assets.open("personality.json").bufferedReader().use { it.readText() }
                    val jsonArray = JSONArray(json)
                    val items = mutableListOf<PersonalityItems>()
                    for (i in 0 until jsonArray.length()) {
                        val itemObj = jsonArray.getJSONObject(i)
        
                        // Чтение options (массив "select")
                        val selectArray = itemObj.getJSONArray("select")
                        val options = mutableListOf<PersonalityOption>()
        
                        for (j in 0 until selectArray.length()) {
                            // Letters come from position, not from the JSON: index 0 is A, 1 is B
                            // and every later index is C, so a four-option topic gets A, B, C, C.
                            val optionLetter = when (j) {
                                0 -> "A"
                                1 -> "B"
                                else -> "C"
                            }
                            val selectObj = selectArray.getJSONObject(j)
                            val optionText = selectObj.getString("text")
                            // getInt and getString throw JSONException for a missing or mistyped
                            // key; the catch below then ends the whole load and no topic is shown.
                            val toTopicIndex = selectObj.getInt("to_topic_index")
                            val resultType = selectObj.getString("result_type")
        
                            options.add(
                                PersonalityOption(
                                    text = optionText,
                                    letter = optionLetter,
                                    toTopic = toTopicIndex,
                                    resultType = resultType
                                )
                            )
                        }
                        val title = itemObj.getString("topic_title")
                        val topicIndex = itemObj.getInt("topic_index")
        
                        items.add(
                            PersonalityItems(
                                title = title,
                                topicIndex = topicIndex,
                                options = options
                            )
                        )
                    }
                    // Items are appended in file order; topic_index is stored with each item but
                    // plays no part in their order.
                    AppDataStore.items.addAll(items)
                }
                withContext(Dispatchers.Main) {
                    // The counter is fixed text, because this activity always shows the first
                    // page.
                    viewBinding.pageCounter.text = "1/5"
                    val items = AppDataStore.items
                    if (items.isNotEmpty()) {
                        // INITIAL_INDEX selects the first parsed topic whatever its topic_index
                        // value is.
                        val item =  items[INITIAL_INDEX]
        
                        viewBinding.title.text = item.title
                        adapter = SelectAdapter(item.options)
                        viewBinding.recyclerView.apply {
                            adapter = this@PersonalityActivity.adapter
                            // This layout manager reports that it cannot scroll vertically, so the
                            // option list cannot be scrolled.
                            layoutManager = PersonalityActivityLayoutManager(this@PersonalityActivity.baseContext)
                        }
                        adapter.listener = PersonalitySelectAction(
                            item, this@PersonalityActivity, adapter, 0, PersonalityActivity2::class.java
                        )
                    }
                }
            } catch (e: Exception) {
                // Any read or parse failure is only printed; the title and list stay empty and the
                // activity stays open.
                e.printStackTrace()
            }
        }
        // The first page has no earlier page, so its previous button is hidden.
        viewBinding.previous.visibility = View.GONE
        if (AppContext.appContext.actionCount == 1) {
            viewBinding.nativeLayout.initialize(baseContext)
            val adManager = AdMobNativeManager.getInstance().apply {
                onOpened = DefaultAction
            }
            // If a native load is already running, only its onLoaded callback is set; otherwise a
            // new load starts with the same binding lambda.
            if (adManager.loading) {
                adManager.onLoaded = { bindNativeAd(this) }
            } else {
                adManager.loadAd(
                    baseContext,
                    "ca-app-pub-0000000000000000/0000000000",
                    { bindNativeAd(this) }
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // Clearing onLoaded drops the lambda set in onCreate, which holds a reference to this
        // finished activity.
        AdMobNativeManager.getInstance().onLoaded = null
    }

    override fun onDestroy() {
        super.onDestroy()

        viewBinding.nativeLayout.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back repeats the exit button's steps, then still passes the event on to super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().dismissCallback = ClearSessionAction.INSTANCE
                AppOpenAdManager.getInstance().showAd(this@PersonalityActivity)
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
    
    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun bindNativeAd(activity: PersonalityActivity) {
            // When pollAd returns null, the layout is left unchanged.
            val nativeAd = AdMobNativeManager.getInstance().pollAd()
            if (nativeAd != null) {
                activity.viewBinding.nativeLayout.setNativeAd(nativeAd)
                activity.viewBinding.nativeLayout.setStyles(NativeTemplateStyle())
            }
        }
    }
}
