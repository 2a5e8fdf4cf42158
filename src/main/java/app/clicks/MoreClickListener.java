/*
 * Kind 0 opens CollectedRecordsActivity from AppMoreActivity without finishing it; any other kind
 * forwards a bottle click to MainActivity. The activity given must be the type its kind casts to,
 * or the click throws ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.swtquotes.AppMoreActivity;
import com.zenmera.swtquotes.CollectedRecordsActivity;
import com.zenmera.swtquotes.MainActivity;

public final class MoreClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int kind;

    public MoreClickListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        switch(kind) {
            case 0:
                final AppMoreActivity appMoreActivity = (AppMoreActivity) this.activity;
                // AppMoreActivity is not finished, so it stays on the back stack under the new
                // screen.
                appMoreActivity.startActivity(new Intent(appMoreActivity, CollectedRecordsActivity.class));
                return;

            default:
                final MainActivity mainActivity = (MainActivity) this.activity;
                // Bottle index 2 goes with the data3 view; throws when viewBinding is unset.
                mainActivity.onBottleClicked(mainActivity.getViewBinding().data3, 2);
                return;
        }
    }
}
