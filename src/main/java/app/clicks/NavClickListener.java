/*
 * Kind 0 opens MoodRecordsActivity on top of MainActivity; any other kind closes QuoteDefActivity,
 * possibly after an ad. Unlike the matching branch in ActionClickListener, this branch sets no
 * dismiss callback before showAd.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.MainActivity;
import com.zenmera.swtquotes.MoodRecordsActivity;
import com.zenmera.swtquotes.QuoteDefActivity;

import ads.AppOpenAdManager;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public NavClickListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        switch(kind){
            case 0:
                // Kind 0 requires a MainActivity; any other activity with this kind throws
                // ClassCastException at click time.
                final MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.startActivity(new Intent(mainActivity, MoodRecordsActivity.class));
                return;

            default:
                final QuoteDefActivity quoteDefActivity = (QuoteDefActivity) this.activity;
                // The ad is shown only when actionCount is 1, before finish.
                if (AppContext.Companion.getAppContext().getActionCount() == 1) {
                    AppOpenAdManager.Companion.getInstance().showAd(quoteDefActivity);
                }
                quoteDefActivity.finish();
        }
    }
}
