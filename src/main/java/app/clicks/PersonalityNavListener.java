/*
 * On any click, starts PersonalityActivity from the MainActivity given at construction;
 * MainActivity is not finished and stays underneath.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.zenmera.swtquotes.MainActivity;
import com.zenmera.swtquotes.PersonalityActivity;

public final class PersonalityNavListener implements View.OnClickListener {
    public final MainActivity activity;

    public PersonalityNavListener(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PersonalityActivity.class));
    }
}
