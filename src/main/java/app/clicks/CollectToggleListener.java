package app.clicks;

import android.view.View;

import com.zenmera.swtquotes.QuoteDefActivity;
import com.mitetfs.sweotes.R;

import com.zenmera.appdata.Quote;
import com.mitetfs.sweotes.databinding.ActivityQuoteDefBinding;
import kotlin.jvm.internal.Intrinsics;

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
    Quote item = this.item;
    QuoteDefActivity quoteDefActivity = this.activity;
    // collected changes before viewBinding is checked; if the binding is unset the throw leaves
    // the new value in memory and update never runs.
    if (item.collected == 1) {
        item.collected = 2;
        ActivityQuoteDefBinding quoteDefBinding = quoteDefActivity.viewBinding;
        if (quoteDefBinding != null) {
            quoteDefBinding.collect1.setText(quoteDefActivity.getString(R.string.collect));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    } else {
        item.collected = 1;
        ActivityQuoteDefBinding quoteDefBinding2 = quoteDefActivity.viewBinding;
        if (quoteDefBinding2 != null) {
            quoteDefBinding2.collect1.setText(quoteDefActivity.getString(R.string.collected));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }
    QuoteDefActivity.getViewModel(quoteDefActivity).updateMood(item);
    }
}
