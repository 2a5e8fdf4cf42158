package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Clears the bar's modeAnimator when an animation it listens to finishes.
 */
public final class BottomAppBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarEndListener(final BottomAppBar bottomAppBar) {

        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
    }

    /**
     * An Animator calls onAnimationEnd after a cancel too, so modeAnimator is cleared either way.
     */
    @Override
    public void onAnimationEnd(final Animator animator) {

        this.bottomAppBar.modeAnimator = null;
    }
}
