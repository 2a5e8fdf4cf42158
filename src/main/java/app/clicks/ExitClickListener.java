/*
 * Handles exit clicks for three owners by kind: 0 dismisses a ConfirmDialog; 1 may show an ad,
 * then empties the shared options and items lists and finishes PersonalityActivity3; any other
 * value opens ShareMoodActivity and finishes ShareRecordsActivity. The owner is cast in each
 * branch, so it must match kind.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.PersonalityActivity3;
import com.zenmera.swtquotes.ShareMoodActivity;
import com.zenmera.swtquotes.ShareRecordsActivity;

import ads.AppOpenAdManager;
import data.AppDataStore;

public final class ExitClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ExitClickListener(Object owner, int kind)
    {
        this.kind=kind;
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {

        switch(kind) {
            case 0:
                final ConfirmDialog confirmDialog = (ConfirmDialog) this.owner;
                confirmDialog.dismiss();
                return;

            case 1:
                final PersonalityActivity3 personalityActivity3 = (PersonalityActivity3) this.owner;
                // Both the dismiss callback and the ad depend on actionCount being exactly 1; the
                // lists are cleared and the activity finished for any count.
                if (AppContext.Companion.getAppContext().getActionCount() == 1) {
                    AppOpenAdManager.Companion.getInstance().setDismissCallback(FlushAction.INSTANCE);
                    AppOpenAdManager.Companion.getInstance().showAd(personalityActivity3);
                }
                AppDataStore.options.clear();
                AppDataStore.items.clear();
                personalityActivity3.finish();
                return;
            default:
                final ShareRecordsActivity shareRecordsActivity = (ShareRecordsActivity) this.owner;
                shareRecordsActivity.startActivity(new Intent(shareRecordsActivity, ShareMoodActivity.class));
                shareRecordsActivity.finish();
        }
    }
}
