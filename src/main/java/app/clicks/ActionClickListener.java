/*
 * Handles a click for one of three activities, chosen by kind: 0 finishes an AboutActivity, 1
 * passes the data1 view as bottle 0 to MainActivity, and any other value shows an app-open ad and
 * finishes a QuoteDefActivity. Each branch casts the activity, so a mismatch between activity and
 * kind throws ClassCastException at click time.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.AboutActivity;
import com.zenmera.swtquotes.MainActivity;
import com.zenmera.swtquotes.QuoteDefActivity;

import ads.AppOpenAdManager;

public final class ActionClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;

    public final int kind;

    public ActionClickListener(AppCompatActivity activity, int kind)
    {
       this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        switch(kind){
            case 0:
                final AboutActivity aboutActivity = (AboutActivity) this.activity;
                aboutActivity.finish();
                return;

            case 1:
                final MainActivity mainActivity = (MainActivity) this.activity;
                // Throws when viewBinding is not yet set.
                mainActivity.onBottleClicked(mainActivity.getViewBinding().data1, 0);
                return;

            default:
                final QuoteDefActivity quoteDefActivity = (QuoteDefActivity) this.activity;
                // The dismiss callback is set only when actionCount is exactly 1, but the ad is
                // shown for every count.
                if (AppContext.Companion.getAppContext().getActionCount() == 1) {
                    AppOpenAdManager.Companion.getInstance().setDismissCallback(FlushAction.INSTANCE);
                }
                AppOpenAdManager.Companion.getInstance().showAd(quoteDefActivity);
                quoteDefActivity.finish();
        }
    }
}
