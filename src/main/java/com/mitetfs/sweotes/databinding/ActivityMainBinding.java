/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_main. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.mitetfs.sweotes.R;

/**
 * Typed handles for the main screen: two text views, four image views data1 to data4, three
 * buttons and the nativeTop FrameLayout.
 */
public final class ActivityMainBinding {
    private final View rootView;

    public final TextView titleView;
    public final TextView authorView;
    public final AppCompatImageView data1;
    public final AppCompatImageView data2;
    public final AppCompatImageView data3;
    public final AppCompatImageView data4;
    public final Button moodRecords;
    public final Button more;
    public final Button personalityTest;
    public final FrameLayout nativeTop;

    /**
     * All ten lookups happen here against the given root; a missing id leaves its field null for
     * good, since the fields are final.
     */
    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.titleView);
        authorView = rootView.findViewById(R.id.authorView);
        data1 = rootView.findViewById(R.id.data1);
        data2 = rootView.findViewById(R.id.data2);
        data3 = rootView.findViewById(R.id.data3);
        data4 = rootView.findViewById(R.id.data4);
        moodRecords = rootView.findViewById(R.id.moodRecords);
        more = rootView.findViewById(R.id.more);
        personalityTest = rootView.findViewById(R.id.personalityTest);
        nativeTop = rootView.findViewById(R.id.nativeTop);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With null as parent and attachToRoot false, the root's layout_ attributes are not
        // applied; setContentView(View) then gives it match_parent in both directions.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * bind is the only constructor path, so inflate and any caller with an existing view get the
     * same wiring.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
