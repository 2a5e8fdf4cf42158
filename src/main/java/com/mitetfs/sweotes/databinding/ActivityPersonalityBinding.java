/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_personality. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mitetfs.sweotes.R;

/**
 * Handles for this screen: exit and previous buttons, pageCounter and title text, a RecyclerView,
 * a TemplateView for a native ad and an adContainer frame.
 */
public final class ActivityPersonalityBinding {
    private final View rootView;

    public final Button exit;
    public final TextView pageCounter;
    public final TextView title;
    /**
     * The binding sets no adapter, so this list shows nothing until the caller gives it one.
     */
    public final RecyclerView recyclerView;
    public final Button previous;
    public final TemplateView nativeLayout;
    public final FrameLayout adContainer;

    /**
     * findViewById is generic, so each assignment casts to the field's type. An id that names a
     * different kind of view throws here rather than at first use.
     */
    private ActivityPersonalityBinding(View rootView) {
        this.rootView = rootView;
        exit = rootView.findViewById(R.id.exit);
        pageCounter = rootView.findViewById(R.id.pageCounter);
        title = rootView.findViewById(R.id.title);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        previous = rootView.findViewById(R.id.previous);
        nativeLayout = rootView.findViewById(R.id.nativeLayout);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPersonalityBinding inflate(LayoutInflater inflater) {
        // The root comes back detached with its layout_ attributes unapplied; the caller must
        // attach it.
        return bind(inflater.inflate(R.layout.activity_personality, null, false));
    }

    public static ActivityPersonalityBinding bind(View rootView) {
        return new ActivityPersonalityBinding(rootView);
    }
}
