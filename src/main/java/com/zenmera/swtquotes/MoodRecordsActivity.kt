/*
 * Shows the stored mood records in a list. They are read once through the view model after the
 * activity reaches started, while a five-second progress animation runs. The shared moodRecords
 * list is both the adapter's data and the test for the empty state, so records are added to it
 * before the adapter is notified. When actionCount equals 1, ads are loaded at creation, a native
 * ad row may be added after the records arrive, and leaving by back shows the app-open ad. finish
 * and onDestroy detach the native ad callback, stop the animator and destroy the adapter's ad.
 */
package com.zenmera.swtquotes

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicks.CopyClickListener
import app.clicks.MoodClickListener
import app.clicks.NoopAction
import app.clicks.RatingDialogClickListener
import app.ui.QuoteAdapter
import com.zenmera.AppContext
import com.mitetfs.sweotes.R
import com.zenmera.appdata.Quote
import app.quotes.vm.QuotesViewModel
import ads.AdMobNativeManager
import ads.AppOpenAdManager
import ads.InterstitialManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.mitetfs.sweotes.databinding.CollectedRecordsBinding

class MoodRecordsActivity : AppCompatActivity() {
    lateinit var adapter: QuoteAdapter
    @JvmField
    val moodRecords = ArrayList<Quote>()

    private var loadingAnimator: ValueAnimator? = null
    private lateinit var viewBinding: CollectedRecordsBinding
    val viewModel: QuotesViewModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppContext.appContext.actionCount == 1) {
            AppOpenAdManager.getInstance().loadAd(null)
            InterstitialManager.getInstance().loadAd(this)
        }

        viewBinding = CollectedRecordsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.title.text = getString(R.string.mood_records)

        // whenStarted suspends until the activity is started, which is after onCreate returns, so
        // adapter and loadingAnimator are already assigned when this block uses them.
        lifecycleScope.launch {
            whenStarted {
                // first() takes only the first emission, so later changes to the stored records do
                // not reach this screen.
                viewModel.getMoodRecords().first().run {
                    moodRecords.addAll(this)
                }
                if (moodRecords.isEmpty()) {
                    viewBinding.progress.visibility = View.GONE
                    // Cancelling a running ValueAnimator also fires its end listeners, so the
                    // doOnEnd below runs here, finds the list empty and calls showNoData as well.
                    loadingAnimator?.cancel()
                    viewBinding.emptyText.textSize = 20f
                    viewBinding.emptyText.text = getString(R.string.no_data)
                } else {
                    if (AppContext.appContext.actionCount == 1) {
                        // The records appear only through insertNativeAd on this path: if a load
                        // is already running, its completion is hooked; otherwise a new load
                        // starts with insertNativeAd as the callback.
                        AdMobNativeManager.getInstance().run {
                            onOpened = NoopAction
                            if (loading) onLoaded = { insertNativeAd() }
                            else
                                loadAd(
                                    baseContext,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    { insertNativeAd() }
                                )
                        }
                    } else {
                        adapter.notifyDataSetChanged()
                        viewBinding.loading.visibility = View.GONE
                        // The end callback still runs on cancel, but the list is not empty here,
                        // so the no-data view stays hidden.
                        loadingAnimator?.cancel()
                    }
                }
            }
        }

        viewBinding.backButton.setOnClickListener(MoodClickListener(this, 1))
        viewBinding.copyButton.setOnClickListener(RatingDialogClickListener(this, CLEAR_RECORDS_KIND))

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        adapter = QuoteAdapter(moodRecords).apply {
            (viewBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            viewBinding.recyclerView.adapter = this
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
            listener = CopyClickListener(this@MoodRecordsActivity, clipboard)
        }

        // Runs for 5000 ms, writing each animated value into the progress bar, and acts as a
        // timeout for the empty state.
        loadingAnimator = ValueAnimator.ofInt(100)
        loadingAnimator?.apply {
            addUpdateListener { viewBinding.progress.progress = it.animatedValue as Int }
            duration = 5000
            interpolator = AccelerateDecelerateInterpolator()
            start()
            // Added after start but still called when the animation finishes; if no records
            // arrived in the five seconds, the no-data view is shown.
            doOnEnd { if (moodRecords.isEmpty()) showNoData() }
        }
    }

    fun showNoData() {
        viewBinding.loading.visibility = View.GONE
        viewBinding.noData.visibility = View.VISIBLE
        viewBinding.animationView.setAnimation(
            "no_data.json"
        )
        viewBinding.animationView.playAnimation()

        viewBinding.retryButton.setOnClickListener(MoodClickListener(this, 2))
    }

    override fun finish() {
        super.finish()
        // Clears the callback so a native ad load that completes after leaving does not call
        // insertNativeAd on this finished screen.
        AdMobNativeManager.getInstance().onLoaded = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped without its end callback, which would touch this screen's views.
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.cancel()
        adapter.ad?.destroy()
        adapter.ad = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Handled on key up and consumed by returning true, so the default back handling does not
        // also run.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1) {
                AppOpenAdManager.getInstance().run {
                    // The interstitial is shown only after the app-open ad is dismissed.
                    dismissCallback = { InterstitialManager.getInstance().showAd() }
                    showAd(this@MoodRecordsActivity)
                }
            }
            finish()
            ++AppContext.appContext.actionLimit
            true
        } else super.onKeyUp(keyCode, event)
    }

    // Inserts the native ad item below the first record once at least two records are shown.
    @SuppressLint("NotifyDataSetChanged")
    fun insertNativeAd() {
        // With one record nothing is inserted; with records A, B, C the list becomes A, new item,
        // B, C.
        if (AppContext.appContext.adsEnabled && moodRecords.size >= 2) {
            moodRecords.add(1, Quote(null, null))
            viewBinding.loading.visibility = View.GONE
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Passed to RatingDialogClickListener for the copy button.
         */
        const val CLEAR_RECORDS_KIND = 0
    }
}
