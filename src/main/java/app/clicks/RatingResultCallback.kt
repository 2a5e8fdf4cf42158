/*
 * The rating value is ignored: any submission, even 0 stars, gets the same short thank-you toast.
 */
package app.clicks

import android.widget.Toast
import com.mitetfs.sweotes.R
import com.zenmera.swtquotes.AppMoreActivity

/**
 * Thanks the user for a submitted rating.
 */
class RatingResultCallback(private val activity: AppMoreActivity) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        Toast.makeText(activity, activity.getString(R.string.rating_thanks), Toast.LENGTH_SHORT).show()
    }
}
