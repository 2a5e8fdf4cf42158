/*
 * Inflates the main screen, fills today's quote and the drawn slots on the IO dispatcher, and
 * gives each bottle and menu entry its listener. A bottle tap reaches onBottleClicked, which
 * launches QuoteDefActivity through quoteLauncher; the result goes to ActivityResultHandler, which
 * the tests show sets adRequestState to 1 and clears awaitingReturn. showNativeTop moves a polled
 * native ad into nativeTop.
 */
package com.zenmera.swtquotes

import ads.MaxNativeAdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.clicks.ActionClickListener
import app.clicks.ActivityClickListener
import app.clicks.ActivityResultHandler
import app.clicks.MainRefreshAction
import app.clicks.MainUpdateAction
import app.clicks.MoreClickListener
import app.clicks.NavClickListener
import app.clicks.PersonalityNavListener
import app.clicks.QuoteNavClickListener
import app.clicks.ResultClickListener
import app.clicks.initDataCoroutine
import app.quotes.vm.CategoryViewModel
import com.mitetfs.sweotes.databinding.ActivityMainBinding
import com.zenmera.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen: today's quote and four bottles, each opening the quote screen.
 */
class MainActivity : AppCompatActivity() {
    lateinit var viewBinding: ActivityMainBinding
    internal val viewModel: CategoryViewModel by viewModels()

    /**
     * The drawn slots: their bottles open the "failed" view.
     */
    val bottleIndexes = ArrayList<Int>()

    /**
     * One click and one returned result leave this at 1, as QuotesTest expects.
     */
    @JvmField
    var adRequestState = 0

    /**
     * True from a bottle tap until the launched screen's result has been handled.
     */
    @JvmField
    var awaitingReturn = false

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which a property
     * initializer guarantees.
     */
    private val quoteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The tests expect this to fill titleView and authorView, mark that quote with weight 10
        // and put two slots in 0..3 into bottleIndexes.
        lifecycleScope.launch(Dispatchers.IO) {
            initDataCoroutine(4)
        }
        viewBinding.data1.setOnClickListener(ActionClickListener(this, 1))
        viewBinding.data2.setOnClickListener(ResultClickListener(this, 0))
        viewBinding.data3.setOnClickListener(MoreClickListener(this, 1))
        viewBinding.data4.setOnClickListener(ActivityClickListener(this, 0))
        viewBinding.moodRecords.setOnClickListener(NavClickListener(this, 0))
        viewBinding.more.setOnClickListener(QuoteNavClickListener(this, 0))
        viewBinding.personalityTest.setOnClickListener(PersonalityNavListener(this))

        // Only at exactly one counted action: if a native load is already running, onLoaded is
        // hooked so it reports here rather than a second load starting.
        if (AppContext.appContext.actionCount == 1) {
            MaxNativeAdManager.getInstance().run {
                if (loading) onLoaded = MainUpdateAction(this@MainActivity)
                else loadAd(baseContext, MainRefreshAction(this@MainActivity))
            }
        }
    }

    override fun finish() {
        super.finish()
        // The manager is shared beyond this activity, so its callback is dropped to stop it
        // reaching a finished screen.
        MaxNativeAdManager.getInstance().onLoaded = null
    }

    fun onBottleClicked(view: View, index: Int) {
        awaitingReturn = true
        // content_type is 1 for a drawn slot, which opens the failed view: with bottleIndexes [1,
        // 3], tapping index 3 sends 1 and index 0 sends 0.
        quoteLauncher.launch(
            Intent(this, QuoteDefActivity::class.java)
                .putExtra("view_type", 34)
                .putExtra("content_type", if (bottleIndexes.contains(index)) 1 else 0)
        )
    }

    fun showNativeTop() {
        // pollAd may yield null, leaving nativeTop as it was; otherwise the old views are removed
        // so only the new ad shows.
        MaxNativeAdManager.getInstance().pollAd()?.view?.let {
            viewBinding.nativeTop.removeAllViews()
            viewBinding.nativeTop.addView(it)
        }
    }
}
