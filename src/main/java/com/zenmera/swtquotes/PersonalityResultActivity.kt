/*
 * Shows the quiz result as a picture, title and description picked from four parallel entries. The
 * entry is chosen by the last stored option's resultType, or at random when there is none. When
 * actionCount is 1, an app-open ad is shown on entry with ResultResetAction as its dismiss
 * callback, and an AdMob native ad is loaded into the nativeLayout template. Back shows the
 * app-open ad with ResultRestartAction, clears items and options, and finishes. finish detaches
 * the native manager's onLoaded, and onDestroy destroys the template.
 */
package com.zenmera.swtquotes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.zenmera.AppContext
import ads.AdMobNativeManager
import ads.AppOpenAdManager
import app.clicks.ActivityClickListener
import app.clicks.DefaultAction
import app.clicks.ResultClickListener
import com.mitetfs.sweotes.R
import data.AppDataStore
import com.mitetfs.sweotes.databinding.ActivityPersonalityResultBinding

class PersonalityResultActivity : AppCompatActivity() {
    lateinit var viewBinding: ActivityPersonalityResultBinding
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SHOWING APP OPEN AD
        if (AppContext.appContext.actionCount == 1){
            AppOpenAdManager.getInstance().run {
                dismissCallback = ResultResetAction
                showAd(this@PersonalityResultActivity)
            }
        }

        viewBinding = ActivityPersonalityResultBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.back.setOnClickListener(ResultClickListener(this, 3))
        // The template is initialized before any native ad can be bound into it by bindNativeAd.
        viewBinding.nativeLayout.initialize(baseContext)

        if (AppContext.appContext.actionCount == 1){
            val adMobNativeManager = AdMobNativeManager.getInstance()

            adMobNativeManager.onOpened = DefaultAction
            // If a load is already in flight, only onLoaded is set. Otherwise a new load is
            // started with the same binding callback.
            if (adMobNativeManager.loading){
                adMobNativeManager.onLoaded = { bindNativeAd(this) }
            } else {
                adMobNativeManager.loadAd(
                    baseContext,
                    "ca-app-pub-0000000000000000/0000000000",
                    { bindNativeAd(this) }
                )
            }
        }

        // The last option in the map's iteration order is the final answer. options is empty
        // when the screen is restored after the process restarted: then no answer, as below.
        val lastOption = AppDataStore.options.values.lastOrNull()
        // A resultType equal to the text "null" counts as no answer. In that case one of A to D is
        // picked at random, so recreating the screen can show a different result.
        var choice = if (lastOption != null && lastOption.resultType != "null"){
            lastOption.resultType
        } else {
            mutableListOf("A", "B", "C", "D").apply { shuffle() }.first()
        }
        val pics = listOf(
            R.mipmap.state_a,
            R.mipmap.state_b,
            R.mipmap.state_c,
            R.mipmap.state_d
        )
        // Any value other than A, B or C, including unexpected ones, maps to 3. For example, "B"
        // gives 1, which shows state_b, titles[1] and descriptions[1].
        val index = when(choice){
            "A" -> 0
            "B" -> 1
            "C" -> 2
            else -> 3
        }
        viewBinding.personalityState.setImageResource(pics[index])

        // Since index can reach 3, titles and descriptions each need at least four entries, or
        // indexing throws.
        viewBinding.contentType.text = AppDataStore.titles[index]
        viewBinding.content.text = AppDataStore.descriptions[index]

        viewBinding.copyContent.setOnClickListener(ActivityClickListener(this, 1))
        viewBinding.testAgain.setOnClickListener(ResultClickListener(this, 1))
    }

    /**
     * Clearing onLoaded keeps a native load that finishes later from binding into this closed
     * screen.
     */
    override fun finish() {
        super.finish()
        AdMobNativeManager.getInstance().onLoaded = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.nativeLayout.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext.appContext.actionCount == 1){
                AppOpenAdManager.getInstance().run {
                    dismissCallback = ResultRestartAction
                    showAd(this@PersonalityResultActivity)
                }
            }
            clearResultState()
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Empties both shared collections so the next quiz run starts fresh. The back handling calls
     * this just before finish.
     */
    fun clearResultState(){
        AppDataStore.items.clear()
        AppDataStore.options.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * When pollAd returns null, nothing is bound. Otherwise the ad is set on the template
         * together with a default style.
         */
        fun bindNativeAd(activity: PersonalityResultActivity){
            AdMobNativeManager.getInstance().pollAd()?.run {
                activity.viewBinding.nativeLayout.setNativeAd(this)
                activity.viewBinding.nativeLayout.setStyles(NativeTemplateStyle())
            }
        }
    }

}
