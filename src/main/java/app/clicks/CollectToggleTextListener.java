package app.clicks;

import android.view.View;

import com.zenmera.swtquotes.QuoteDefActivity;
import com.mitetfs.sweotes.R;

import com.zenmera.appdata.Quote;
import com.mitetfs.sweotes.databinding.ActivityQuoteDefBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same toggle as CollectToggleListener but relabels collect2: 1 becomes 2, any other value becomes
 * 1.
 */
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

        Quote item = this.item;
        QuoteDefActivity quoteDefActivity = this.activity;
        // collected changes before viewBinding is checked; an unset binding throws with the new
        // value already stored in item.
        if (item.collected == 1) {
            item.collected = 2;
            ActivityQuoteDefBinding quoteDefBinding = quoteDefActivity.viewBinding;
            if (quoteDefBinding != null) {
                quoteDefBinding.collect2.setText(quoteDefActivity.getString(R.string.collect));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        } else {
        item.collected = 1;
            ActivityQuoteDefBinding quoteDefBinding2 = quoteDefActivity.viewBinding;
            if (quoteDefBinding2 != null) {
                quoteDefBinding2.collect2.setText(quoteDefActivity.getString(R.string.collected));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        // Reached only when the label was set, with the already changed item.
        QuoteDefActivity.getViewModel(quoteDefActivity).updateMood(item);
    }
}
