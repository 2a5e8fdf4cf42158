/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_share_records. */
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
 * Handles for the share records screen: a list, loading and noData panels, a progress bar, tips
 * text, a Lottie animation, and back, delete and shareMood buttons.
 */
public final class ActivityShareRecordsBinding {
    private final View rootView;

    public final Button back;
    public final TextView tvTitle;
    public final Button delete;
    public final LinearLayout loading;
    public final ProgressBar progress;
    public final TextView tipsText;
    public final LinearLayout noData;
    public final LottieAnimationView animNoData;
    public final Button shareMood;
    /**
     * quotes is the RecyclerView that ShareRecordsConfirmCallback redraws through its adapter
     * after clearing the list.
     */
    public final RecyclerView quotes;

    /**
     * Ten lookups against the root, each cast to its field's type; a missing id leaves a null
     * field, and a wrong view class throws here.
     */
    private ActivityShareRecordsBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        delete = rootView.findViewById(R.id.delete);
        loading = rootView.findViewById(R.id.loading);
        progress = rootView.findViewById(R.id.progress);
        tipsText = rootView.findViewById(R.id.tipsText);
        noData = rootView.findViewById(R.id.noData);
        animNoData = rootView.findViewById(R.id.animNoData);
        shareMood = rootView.findViewById(R.id.shareMood);
        quotes = rootView.findViewById(R.id.quotes);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityShareRecordsBinding inflate(LayoutInflater inflater) {
        // No parent is given at inflate, so the root's layout_ attributes go unapplied and the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.activity_share_records, null, false));
    }

    /**
     * The one path into the constructor, shared with inflate.
     */
    public static ActivityShareRecordsBinding bind(View rootView) {
        return new ActivityShareRecordsBinding(rootView);
    }
}
