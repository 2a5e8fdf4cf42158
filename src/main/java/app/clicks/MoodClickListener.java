/*
 * Kind 0 opens a RatingDialog from AppMoreActivity with a RatingResultCallback; any other kind
 * finishes MoodRecordsActivity, first setting the ad dismiss callback and showing an ad when
 * actionCount is exactly 1.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.AppMoreActivity;
import com.zenmera.swtquotes.MoodRecordsActivity;

import ads.AppOpenAdManager;

public final class MoodClickListener implements View.OnClickListener {
    public final int kind;

    public final AppCompatActivity activity;

    public MoodClickListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        switch(kind)
        {
            case 0:
                final AppMoreActivity appMoreActivity = (AppMoreActivity) this.activity;
                RatingDialog ratingDialog = new RatingDialog(appMoreActivity);
                ratingDialog.show();
                // Assigned after show returns; RatingDialogClickListener reads ratingCallback only
                // when its button is clicked and skips it when null.
                ratingDialog.ratingCallback = new RatingResultCallback(appMoreActivity);
                return;

            default:
                final MoodRecordsActivity moodRecordsActivity = (MoodRecordsActivity) this.activity;
                if (AppContext.Companion.getAppContext().getActionCount() == 1) {
                    AppOpenAdManager.Companion.getInstance().setDismissCallback(FlushAction.INSTANCE);
                    AppOpenAdManager.Companion.getInstance().showAd(moodRecordsActivity);
                }
                moodRecordsActivity.finish();
        }
    }
}
