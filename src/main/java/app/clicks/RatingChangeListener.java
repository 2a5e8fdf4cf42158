/*
 * Copies a rating into the dialog's rating field only when the user changed it, so programmatic
 * rating changes leave the field alone.
 */
package app.clicks;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog owner;

    public RatingChangeListener(RatingDialog owner)
    {
        this.owner=owner;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        if (fromUser) {
            owner.rating = rating;
        }
    }
}
