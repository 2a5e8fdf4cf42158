/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.dialog_rating. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import com.mitetfs.sweotes.R;

/**
 * RatingDialog inflates this, then gives ratingBar its change listener and submit its click
 * listener.
 */
public final class DialogRatingBinding {
    private final View rootView;

    public final RatingBar ratingBar;
    public final Button submit;

    /**
     * Two lookups, cast to RatingBar and Button; a view of another class under either id throws
     * here.
     */
    private DialogRatingBinding(View rootView) {
        this.rootView = rootView;
        ratingBar = rootView.findViewById(R.id.ratingBar);
        submit = rootView.findViewById(R.id.submit);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        // inflate with no parent: the root returns unattached, without its layout_ attributes
        // applied.
        return bind(inflater.inflate(R.layout.dialog_rating, null, false));
    }

    public static DialogRatingBinding bind(View rootView) {
        return new DialogRatingBinding(rootView);
    }
}
