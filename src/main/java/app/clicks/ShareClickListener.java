/*
 * Routes clicks by kind across three activities: 0 finishes CollectedRecordsActivity; 1 starts
 * PersonalityActivity, shows an ad without checking actionCount and finishes PersonalityActivity2;
 * any other kind, for ShareRecordsActivity, shows a toast when quoteList is empty and otherwise
 * opens a ConfirmDialog wired to ShareRecordsConfirmCallback. Each branch casts the activity, so
 * it must match kind.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.swtquotes.CollectedRecordsActivity;
import com.zenmera.swtquotes.PersonalityActivity;
import com.zenmera.swtquotes.PersonalityActivity2;
import com.zenmera.swtquotes.ShareRecordsActivity;
import com.mitetfs.sweotes.R;

import ads.AppOpenAdManager;

public final class ShareClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int kind;

    public ShareClickListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        switch(kind){
            case 0:
                CollectedRecordsActivity collectedRecordsActivity = (CollectedRecordsActivity) this.activity;
                collectedRecordsActivity.finish();
                return;
            case 1:
                PersonalityActivity2 personalityActivity2 = (PersonalityActivity2) this.activity;
                personalityActivity2.startActivity(new Intent(personalityActivity2, PersonalityActivity.class));
                AppOpenAdManager.Companion.getInstance().showAd(personalityActivity2);
                personalityActivity2.finish();
                return;

            default:
                final ShareRecordsActivity shareRecordsActivity = (ShareRecordsActivity) this.activity;
                // An empty list stops here with no dialog; for example, zero quotes gives only the
                // no-data toast.
                if (shareRecordsActivity.quoteList.isEmpty()) {
                    Toast.makeText(shareRecordsActivity.getBaseContext(), shareRecordsActivity.getString(R.string.no_data_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(shareRecordsActivity);
                confirmDialog.show();
                // onConfirm is assigned after show returns; show does not block, so the callback
                // is in place before a click on the same thread can be handled.
                confirmDialog.onConfirm = new ShareRecordsConfirmCallback(shareRecordsActivity);
                return;
        }
    }
}
