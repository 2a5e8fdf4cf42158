/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.collected_records. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.mitetfs.sweotes.R;

/**
 * Same shape as the share records binding under other ids. It holds back, copy and retry buttons,
 * a title, loading and noData panels, a progress bar, emptyText, a Lottie view and a list.
 */
public final class CollectedRecordsBinding {
    private final View rootView;

    public final Button backButton;
    public final TextView title;
    public final Button copyButton;
    public final LinearLayout loading;
    public final ProgressBar progress;
    public final TextView emptyText;
    public final LinearLayout noData;
    public final LottieAnimationView animationView;
    public final Button retryButton;
    public final RecyclerView recyclerView;

    /**
     * Each field is read from the given root exactly once, and the final fields keep null for any
     * id the layout lacks.
     */
    private CollectedRecordsBinding(View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        title = rootView.findViewById(R.id.title);
        copyButton = rootView.findViewById(R.id.copyButton);
        loading = rootView.findViewById(R.id.loading);
        progress = rootView.findViewById(R.id.progress);
        emptyText = rootView.findViewById(R.id.emptyText);
        noData = rootView.findViewById(R.id.noData);
        animationView = rootView.findViewById(R.id.animationView);
        retryButton = rootView.findViewById(R.id.retryButton);
        // recyclerView gets no adapter here; what it shows is left to the code that holds the
        // binding.
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public View getRoot() {
        return rootView;
    }

    public static CollectedRecordsBinding inflate(LayoutInflater inflater) {
        // The layout is collected_records, not an activity_ layout. It inflates with no parent, so
        // its root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.collected_records, null, false));
    }

    public static CollectedRecordsBinding bind(View rootView) {
        return new CollectedRecordsBinding(rootView);
    }
}
