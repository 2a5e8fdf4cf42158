/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_share_mood. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.mitetfs.sweotes.R;

/**
 * Three handles: the back and done buttons and the tvTitle text view.
 */
public final class ActivityShareMoodBinding {
    private final View rootView;

    public final Button back;
    public final TextView tvTitle;
    public final Button done;

    /**
     * Lookups happen once at construction; a field whose id is absent stays null.
     */
    private ActivityShareMoodBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        done = rootView.findViewById(R.id.done);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityShareMoodBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached, without its layout_ attributes applied.
        return bind(inflater.inflate(R.layout.activity_share_mood, null, false));
    }

    /**
     * bind wraps an already inflated view, with no checks beyond the typed casts.
     */
    public static ActivityShareMoodBinding bind(View rootView) {
        return new ActivityShareMoodBinding(rootView);
    }
}
