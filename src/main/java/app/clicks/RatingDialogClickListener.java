/*
 * Kind 0 acts on MoodRecordsActivity: with no mood records it shows a short no-data toast and
 * stops, otherwise it opens a ConfirmDialog whose onConfirm is a MoodRecordsConfirmCallback. Any
 * other kind submits a RatingDialog: it saves the rating under the "rating" key, hands it to
 * ratingCallback when set, and dismisses the dialog.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.MoodRecordsActivity;
import com.mitetfs.sweotes.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RatingDialogClickListener(Object owner, int kind)
    {
        this.kind=kind;
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {

        switch(kind)
        {
            case 0:
                final MoodRecordsActivity moodRecordsActivity = (MoodRecordsActivity) this.owner;
                if (moodRecordsActivity.moodRecords.isEmpty()) {
                    Toast.makeText(moodRecordsActivity.getBaseContext(), moodRecordsActivity.getString(R.string.no_data_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(moodRecordsActivity);
                confirmDialog.show();
                confirmDialog.onConfirm = new MoodRecordsConfirmCallback(moodRecordsActivity);
                return;

            default:
                final RatingDialog ratingDialog = (RatingDialog) this.owner;
                SharedPreferences.Editor editor = AppContext.Companion.getAppContext().getSp().edit();
                // apply writes the preference asynchronously, so the value is in memory at once
                // but may reach disk after the dialog closes. If the user never moved the bar, the
                // field's starting value is what gets stored.
                editor.putFloat("rating", ratingDialog.rating);
                editor.apply();
                Function1<Float, Unit> callback = ratingDialog.ratingCallback;
                if (callback != null) {
                    callback.invoke(ratingDialog.rating);
                }
                ratingDialog.dismiss();
        }
    }
}
