/*
 * Kind 0 leaves PersonalityActivity2: when actionCount is exactly 1 it sets the ad dismiss
 * callback and shows an ad, then empties AppDataStore's options and items and finishes. Any other
 * kind just finishes ShareRecordsActivity.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.PersonalityActivity2;
import com.zenmera.swtquotes.ShareRecordsActivity;

import ads.AppOpenAdManager;
import data.AppDataStore;

public final class PersonalityExitListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public PersonalityExitListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

    switch(kind){
        case 0:
            final PersonalityActivity2 personalityActivity2 = (PersonalityActivity2) this.activity;
            if (AppContext.Companion.getAppContext().getActionCount() == 1) {
                AppOpenAdManager.Companion.getInstance().setDismissCallback(FlushAction.INSTANCE);
                AppOpenAdManager.Companion.getInstance().showAd(personalityActivity2);
            }
            // The lists are emptied whether or not an ad was shown, and before finish runs.
            AppDataStore.options.clear();
            AppDataStore.items.clear();
            personalityActivity2.finish();
            return;

        default:
            final ShareRecordsActivity shareRecordsActivity = (ShareRecordsActivity) this.activity;
            shareRecordsActivity.finish();
    }
    }
}
