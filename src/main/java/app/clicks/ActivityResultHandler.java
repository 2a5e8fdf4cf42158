/*
 * On an activity result, if the activity was waiting for a return and adRequestState is below 2,
 * it counts one more request, clears the waiting flag and asks the ad manager to load an ad.
 */
package app.clicks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenmera.swtquotes.MainActivity;

import ads.AppOpenAdManager;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity)
    {

        this.activity=activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int index = activity.adRequestState;
        // For example, 0 becomes 1 and 1 becomes 2; at 2 this handler loads nothing more.
        if (index < 2 && activity.awaitingReturn) {
            activity.adRequestState = index + 1;
            activity.awaitingReturn = false;
            AppOpenAdManager.Companion.getInstance().loadAd(null);
        }

    }
}
