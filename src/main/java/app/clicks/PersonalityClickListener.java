/*
 * Kind 0 confirms a ConfirmDialog: it invokes the dialog's onConfirm function when one is set and
 * then dismisses the dialog. Any other kind starts PersonalityActivity2, shows an ad without
 * checking actionCount, and finishes PersonalityActivity3.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.zenmera.swtquotes.PersonalityActivity2;
import com.zenmera.swtquotes.PersonalityActivity3;

import ads.AppOpenAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PersonalityClickListener(Object owner, int kind)
    {
        this.kind=kind;
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {

        switch(kind)
        {
            case 0:
                final ConfirmDialog confirmDialog = (ConfirmDialog) this.owner;
                Function0<Unit> onConfirm = confirmDialog.onConfirm;
                // A null onConfirm, as when the button is clicked before a caller assigns it, is
                // skipped and the dialog still closes.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.dismiss();
                return;

            default:
                final PersonalityActivity3 personalityActivity3 = (PersonalityActivity3) this.owner;
                personalityActivity3.startActivity(new Intent(personalityActivity3, PersonalityActivity2.class));
                AppOpenAdManager.Companion.getInstance().showAd(personalityActivity3);
                personalityActivity3.finish();
        }
    }
}
