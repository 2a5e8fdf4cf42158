/*
 * Kind 0 opens AppMoreActivity from MainActivity; any other kind shows an app-open ad and finishes
 * QuoteDefActivity.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.swtquotes.AppMoreActivity;
import com.zenmera.swtquotes.MainActivity;
import com.zenmera.swtquotes.QuoteDefActivity;

import ads.AppOpenAdManager;

public final class QuoteNavClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public QuoteNavClickListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        switch(kind){

            case 0:
                final MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.startActivity(new Intent(mainActivity, AppMoreActivity.class));
                return;

            default:
                final QuoteDefActivity quoteDefActivity = (QuoteDefActivity) this.activity;
                // Here the ad is shown for every actionCount and no dismiss callback is set,
                // unlike the QuoteDefActivity branch in ActionClickListener.
                AppOpenAdManager.Companion.getInstance().showAd(quoteDefActivity);
                quoteDefActivity.finish();
        }
    }
}
