/*
 * Shows a share-mood screen titled with the sharing-record string. Its back and done buttons only
 * close it. When it is created, it asks the shared app-open ad manager to load an ad. Releasing
 * the hardware back key shows that ad, closes the screen and increments the app-wide actionLimit
 * counter.
 */
package com.zenmera.swtquotes

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zenmera.AppContext
import com.mitetfs.sweotes.R
import app.quotes.vm.QuotesViewModel
import ads.AppOpenAdManager
import com.mitetfs.sweotes.databinding.ActivityShareMoodBinding

class ShareMoodActivity : AppCompatActivity() {
    private val viewModel by viewModels<QuotesViewModel>()

    lateinit var viewBinding: ActivityShareMoodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppOpenAdManager.getInstance().loadAd(null)
        // Inflated without a parent and then bound, so the binding's root becomes the whole
        // content view.
        viewBinding = ActivityShareMoodBinding.bind(layoutInflater.inflate(R.layout.activity_share_mood, null, false))
        setContentView(viewBinding.root)
        viewBinding.tvTitle.text = getString(R.string.my_sharing_record)
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.done.setOnClickListener { finish() }
    }

    /**
     * Handled on key release; returning true keeps the superclass from also processing the back
     * key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppOpenAdManager.getInstance().showAd(this)
            finish()
            // Only this back-key path counts toward actionLimit; the on-screen back and done
            // buttons leave it unchanged.
            AppContext.appContext.actionLimit++
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
