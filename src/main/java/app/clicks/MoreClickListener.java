package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenmera.swtquotes.AppMoreActivity;
import com.zenmera.swtquotes.CollectedRecordsActivity;
import com.zenmera.swtquotes.MainActivity;

import com.mitetfs.sweotes.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 needs an AppMoreActivity; any other value needs a MainActivity, else the cast throws.
 */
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
                // AppMoreActivity is not finished, so Back returns to it.
                appMoreActivity.startActivity(new Intent(appMoreActivity, CollectedRecordsActivity.class));
                return;

            default:
                final MainActivity mainActivity = (MainActivity) this.activity;
                ActivityMainBinding activityMainBinding = mainActivity.viewBinding;
                if (activityMainBinding != null) {
                    AppCompatImageView appCompatImageView = activityMainBinding.data3;
                    // Bottle index 2 goes with the data3 view.
                    mainActivity.onBottleClicked(appCompatImageView, 2);
                    return;
                }
                // Throws when viewBinding is unset; throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
        }
    }
}
