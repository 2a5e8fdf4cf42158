/*
 * Lists the user's share records while a five-second progress animation plays. Once the screen is
 * started, a coroutine copies the first value of the view model's shareRecords flow into
 * quoteList, which ShareAdapter reads by reference. A non-empty list refreshes the adapter and
 * hides the loading view. An empty list cancels the animator and shows a no-data tip. If the list
 * is still empty when the animation ends, showNoData swaps in the animated no-data view.
 */
package com.zenmera.swtquotes

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import app.quotes.vm.QuotesViewModel
import app.clicks.ExitClickListener
import app.clicks.ShareClickListener
import app.ui.ShareAdapter
import com.zenmera.AppContext
import com.mitetfs.sweotes.R
import com.mitetfs.sweotes.databinding.ActivityShareRecordsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ShareRecordsActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivityShareRecordsBinding
    val viewModel by viewModels<QuotesViewModel>()
    @JvmField
    val quoteList = arrayListOf<Any?>()
    private var animator: ValueAnimator? = null

    fun showNoData() {
        viewBinding.loading.visibility = View.GONE
        viewBinding.noData.visibility = View.VISIBLE
        viewBinding.animNoData.setAnimation("no_data.json")
        viewBinding.animNoData.playAnimation()
        viewBinding.shareMood.setOnClickListener(ExitClickListener(this, 2))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityShareRecordsBinding.bind(layoutInflater.inflate(R.layout.activity_share_records, null, false))
        setContentView(viewBinding.root)
        viewBinding.tvTitle.text = getString(R.string.my_sharing_record)

        lifecycleScope.launch {
            // Suspends until the activity is started, which is after onCreate has attached the
            // adapter and the animator listener below.
            whenStarted {
                // Only the first emission is used, and it must be non-null; a null value throws
                // here.
                viewModel.shareRecords().first().apply {
                    quoteList.addAll(this!!)
                    if (quoteList.isEmpty()) {
                        viewBinding.progress.visibility = View.GONE
                        // Cancelling also fires onAnimationEnd, which finds the list empty and
                        // calls showNoData.
                        animator?.cancel()
                        viewBinding.tipsText.textSize = 20f
                        viewBinding.tipsText.text = getString(R.string.no_data)
                    } else {
                        // One full refresh is enough because all records arrive in a single batch.
                        viewBinding.quotes.adapter?.notifyDataSetChanged()
                        viewBinding.loading.visibility = View.GONE
                    }
                }
            }

        }

        viewBinding.back.setOnClickListener { finish() }
        viewBinding.delete.setOnClickListener(ShareClickListener(this, 2))
        viewBinding.quotes.adapter = ShareAdapter(quoteList)
        viewBinding.quotes.layoutManager = LinearLayoutManager(baseContext)

        // Animates up to 100 over 5000 ms with ease-in-out, so the progress bar only approximates
        // loading time.
        animator = ValueAnimator.ofInt(100)
        animator?.addUpdateListener { animation ->
            viewBinding.progress.progress = animation.animatedValue as Int
        }
        animator?.duration = 5000
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.start()
        // Attached right after start, still before any frame runs, so the end callback is not
        // missed.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Runs after a natural finish or a cancel; a non-empty list leaves the loaded view as
            // it is.
            override fun onAnimationEnd(animation: Animator) {
                if (quoteList.isEmpty()) {
                    showNoData()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            // Only the hardware back key increments actionLimit; the back button just finishes.
            AppContext.appContext.actionLimit++
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopped without its end callback, which would touch this screen's views.
        animator?.removeAllListeners()
        animator?.cancel()
    }
}
