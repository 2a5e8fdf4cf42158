/*
 * Kind 0 forwards the click to MainActivity.onBottleClicked; any other kind leaves
 * PersonalityResultActivity, setting the ad dismiss callback and showing an ad when actionCount is
 * exactly 1, then clearing its result state and finishing.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmera.AppContext;
import com.zenmera.swtquotes.MainActivity;
import com.zenmera.swtquotes.PersonalityResultActivity;

import ads.AppOpenAdManager;

public final class ResultClickListener implements View.OnClickListener {

    public final int kind;

    public final AppCompatActivity activity;

    public ResultClickListener(AppCompatActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
   switch(kind) {
       case 0:
           final MainActivity mainActivity = (MainActivity) this.activity;
           // Passes the clicked view itself as the bottle, with index 1.
           mainActivity.onBottleClicked(v, 1);
           return;

       default:
           final PersonalityResultActivity personalityResultActivity = (PersonalityResultActivity) this.activity;
           if (AppContext.Companion.getAppContext().getActionCount() == 1) {
               AppOpenAdManager.Companion.getInstance().setDismissCallback(FlushAction.INSTANCE);
               AppOpenAdManager.Companion.getInstance().showAd(personalityResultActivity);
           }
           // clearResultState runs for every actionCount and before finish, whether or not an ad
           // was shown.
           personalityResultActivity.clearResultState();
           personalityResultActivity.finish();
   }
    }
}
