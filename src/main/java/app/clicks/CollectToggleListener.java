package app.clicks;

import android.view.View;

import com.zenmera.swtquotes.QuoteDefActivity;
import com.mitetfs.sweotes.R;

import com.zenmera.appdata.Quote;

/**
 * Toggles item.collected between 1 and 2 and relabels collect1; any value other than 1 becomes 1.
 */
public final class CollectToggleListener implements View.OnClickListener {
    public final QuoteDefActivity activity;

    public final Quote item;

    public CollectToggleListener(Quote item, QuoteDefActivity activity)
    {
        this.item=item;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
    // collected changes before viewBinding is read; if the binding is unset the throw leaves
    // the new value in memory and update never runs.
    if (item.collected == 1) {
        item.collected = 2;
        activity.getViewBinding().collect1.setText(activity.getString(R.string.collect));
    } else {
        item.collected = 1;
        activity.getViewBinding().collect1.setText(activity.getString(R.string.collected));
    }
    QuoteDefActivity.getViewModel(activity).updateMood(item);
    }
}
