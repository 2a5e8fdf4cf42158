/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_app_more. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.mitetfs.sweotes.R;

/**
 * Wraps the screen's root and five buttons; it sets no listeners, so all click handling stays with
 * the code that holds it.
 */
public final class ActivityAppMoreBinding {
    private final View rootView;

    public final Button back;
    public final Button collected;
    public final Button shareRecords;
    public final Button rate;
    public final Button about;

    /**
     * Each lookup runs once, and the final fields keep whatever findViewById returned, null
     * included, for the binding's life.
     */
    private ActivityAppMoreBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        collected = rootView.findViewById(R.id.collected);
        shareRecords = rootView.findViewById(R.id.shareRecords);
        rate = rootView.findViewById(R.id.rate);
        about = rootView.findViewById(R.id.about);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityAppMoreBinding inflate(LayoutInflater inflater) {
        // inflate only inflates and then delegates to bind, so both ways in share the same
        // lookups.
        return bind(inflater.inflate(R.layout.activity_app_more, null, false));
    }

    /**
     * bind accepts any view whose subtree has these ids and does no checking of its own.
     */
    public static ActivityAppMoreBinding bind(View rootView) {
        return new ActivityAppMoreBinding(rootView);
    }
}
