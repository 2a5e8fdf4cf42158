/*
 * Handles a click by the mode in type: 0 passes the MainActivity's data4 view with index 3 to
 * onBottleClicked, matching the index InitDataCoroutine uses for data4. Any other value copies the
 * PersonalityResultActivity's content text to the clipboard and shows the copied status.
 */
package app.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenmera.swtquotes.MainActivity
import com.zenmera.swtquotes.PersonalityResultActivity
import com.mitetfs.sweotes.R

class ActivityClickListener(val activity: AppCompatActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity must be of the class its type expects, or the as cast throws
        // ClassCastException.
        when (this.type) {
            0 -> {
                (activity as MainActivity).let { activity ->
                    activity.onBottleClicked(activity.viewBinding.data4, 3)
                }
            }
            else -> {
                (activity as PersonalityResultActivity).let { activity ->
                    val clipboard: ClipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip is labelled with the app name, and setPrimaryClip replaces any
                    // earlier clipboard content.
                    val clip = ClipData.newPlainText(
                        activity.getString(R.string.app_name),
                        activity.viewBinding.content.getText()
                    )
                    clipboard.setPrimaryClip(clip)
                    activity.viewBinding.copyStatus.text = activity.getString(R.string.text_copied)
                }
            }
        }
    }
}
