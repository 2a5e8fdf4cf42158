/*
 * Shows the user's collected quotes in a list with a progress bar while they load. onCreate binds
 * the layout, creates the adapter over the shared records list, and starts a five-second progress
 * animation. A coroutine reads the collected records once the screen is started, then either
 * refreshes the list or stops the progress and shows a "no data" text. The animation's end
 * callback shows the empty-state animation when the list is still empty. Leaving the screen clears
 * the native-ad manager callbacks and destroys the adapter's ad.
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
import ads.AdMobNativeManager
import app.clicks.CopyClickListener
import com.zenmera.AppContext
import com.mitetfs.sweotes.R
import com.mitetfs.sweotes.databinding.CollectedRecordsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.QuoteAdapter
import app.quotes.vm.QuotesViewModel

class CollectedRecordsActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel by viewModels<QuotesViewModel>()
    lateinit var viewBinding: CollectedRecordsBinding
    lateinit var adapter: QuoteAdapter
    var animator: ValueAnimator? = null
    /**
     * The adapter is built around this same list object, so filling it and calling
     * notifyDataSetChanged is how loaded records reach the list.
     */
    val records = ArrayList<Any>()

    fun showNoData() {
        viewBinding.loading.visibility = View.GONE
        viewBinding.noData.visibility = View.VISIBLE
        viewBinding.animationView.setAnimation("no_data.json")
        viewBinding.animationView.playAnimation()
        viewBinding.retryButton.setOnClickListener {
        }
    }

    override fun finish() {
        super.finish()
        // Clears the singleton's callbacks so it no longer calls back into this closing screen.
        AdMobNativeManager.getInstance().also {
            it.onOpened = null
            it.onLoaded = null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CollectedRecordsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.title.text = getString(R.string.collect_list)
        // This block waits until the activity is started, which is after onCreate returns, so
        // adapter is already assigned when it runs.
        lifecycleScope.launch {
            whenStarted {
                // Only the first emission is read, so later changes to the collected records do
                // not reach this screen until it is reopened.
                records.addAll(viewModel.getCollectedRecords().first())
                if (records.isEmpty()) {
                    viewBinding.progress.visibility = View.GONE
                    // Cancelling a ValueAnimator also fires its end callback, so showNoData runs
                    // here too.
                    animator?.cancel()
                    viewBinding.emptyText.textSize = 20F
                    viewBinding.emptyText.text = getString(R.string.no_data)
                } else {
                    adapter.notifyDataSetChanged()
                    viewBinding.loading.visibility = View.GONE
                }
            }
        }

        viewBinding.backButton.setOnClickListener {
            finish()
        }
        viewBinding.copyButton.setOnClickListener {
        }

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        adapter = QuoteAdapter(records)

        (viewBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(baseContext)
        adapter.listener = CopyClickListener(this, clipboard)
        animator = ValueAnimator.ofInt(100)
        animator?.addUpdateListener { viewBinding.progress.progress = it.animatedValue as Int }
        animator?.duration = 5000L
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.start()
        // Runs when the animation finishes or is cancelled.
        animator?.doOnEnd { if (records.isEmpty()) showNoData() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped without its end callback, which would touch this screen's views.
        animator?.removeAllListeners()
        animator?.cancel()
        adapter.ad?.destroy()
        adapter.ad = null
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            // Only the hardware back key adds to actionLimit; the on-screen back button just
            // finishes.
            AppContext.appContext.actionLimit += 1
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
