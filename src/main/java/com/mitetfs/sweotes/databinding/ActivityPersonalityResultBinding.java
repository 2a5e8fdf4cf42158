/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_personality_result. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mitetfs.sweotes.R;

/**
 * Handles for the result screen: back, copyContent and testAgain buttons, the personalityState
 * image, three text views and a native ad TemplateView.
 */
public final class ActivityPersonalityResultBinding {
    private final View rootView;

    public final Button back;
    public final ImageView personalityState;
    public final TextView contentType;
    public final TextView content;
    public final TextView copyStatus;
    public final Button copyContent;
    public final Button testAgain;
    public final TemplateView nativeLayout;

    /**
     * Eight lookups run once against the root; fields for ids absent from the layout stay null.
     */
    private ActivityPersonalityResultBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        personalityState = rootView.findViewById(R.id.personalityState);
        contentType = rootView.findViewById(R.id.contentType);
        content = rootView.findViewById(R.id.content);
        copyStatus = rootView.findViewById(R.id.copyStatus);
        copyContent = rootView.findViewById(R.id.copyContent);
        testAgain = rootView.findViewById(R.id.testAgain);
        nativeLayout = rootView.findViewById(R.id.nativeLayout);
    }

    /**
     * Returns the exact view passed to bind, which is what the caller hands to setContentView.
     */
    public View getRoot() {
        return rootView;
    }

    public static ActivityPersonalityResultBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflater applies none of the root's layout_ attributes, so the
        // view is built unattached.
        return bind(inflater.inflate(R.layout.activity_personality_result, null, false));
    }

    /**
     * bind does no validation beyond the casts in the constructor, so any view tree with matching
     * ids works.
     */
    public static ActivityPersonalityResultBinding bind(View rootView) {
        return new ActivityPersonalityResultBinding(rootView);
    }
}
