/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_about. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.mitetfs.sweotes.R;

/**
 * Holds the inflated root plus typed references to its back button and appName text, looked up
 * once.
 */
public final class ActivityAboutBinding {
    private final View rootView;

    public final Button back;
    public final TextView appName;

    /**
     * findViewById gives null for an id missing from the layout, and a view of the wrong class
     * fails the cast here.
     */
    private ActivityAboutBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        appName = rootView.findViewById(R.id.appName);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied and the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    public static ActivityAboutBinding bind(View rootView) {
        return new ActivityAboutBinding(rootView);
    }
}
