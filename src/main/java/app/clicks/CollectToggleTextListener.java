/*
 * Toggles a quote's collected state on click: 1 becomes 2 and the collect2 label shows the collect
 * text, otherwise the value becomes 1 and the label shows collected. The view model's updateMood
 * then gets the changed item.
 */
package app.clicks;

import android.view.View;

import com.zenmera.swtquotes.QuoteDefActivity;
import com.mitetfs.sweotes.R;

import com.zenmera.appdata.Quote;

public final class CollectToggleTextListener implements View.OnClickListener {
    public final QuoteDefActivity activity;

    public final Quote item;

    public CollectToggleTextListener(Quote item, QuoteDefActivity activity)
    {
        this.item=item;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        // collected changes before viewBinding is read; an unset binding throws with the new
        // value already stored in item.
        if (item.collected == 1) {
            item.collected = 2;
            activity.getViewBinding().collect2.setText(activity.getString(R.string.collect));
        } else {
            // Any value other than 1, such as 0 or 2, counts as not collected and is set to 1.
            item.collected = 1;
            activity.getViewBinding().collect2.setText(activity.getString(R.string.collected));
        }
        QuoteDefActivity.getViewModel(activity).updateMood(item);
    }
}
