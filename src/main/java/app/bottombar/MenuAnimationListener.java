package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Single use: canceled is set on cancel and never reset, so a reused instance would skip every
 * later end.
 */
public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int menuSize;
    public final boolean animated;
    public boolean canceled;

    public MenuAnimationListener(
            final BottomAppBar bottomAppBar,
            final ActionMenuView menuView,
            final int menuSize,
            final boolean animated) {

        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.menuSize = menuSize;
        this.animated = animated;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {

        canceled = true;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // onAnimationEnd also runs after onAnimationCancel, so this check keeps a canceled
        // animation from touching the menu.
        if (!canceled) {
            // Swap in the pending menu, if any, before positioning the menu view.
            final int pendingMenu = bottomAppBar.t0;
            final boolean shouldReplaceMenu = pendingMenu != 0;
            if (pendingMenu != 0) {
                // Zeroed before n runs, so a pending menu is applied only once.
                bottomAppBar.t0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(pendingMenu);
            }
            final MenuTranslateRunnable menuTranslateRunnable = new MenuTranslateRunnable(
                    bottomAppBar,
                    menuView,
                    menuSize,
                    animated
            );
            // After a menu swap the translation is posted to a later UI-thread pass; otherwise it
            // is applied right away.
            if (shouldReplaceMenu) {
                menuView.post(menuTranslateRunnable);
            } else {
                menuTranslateRunnable.run();
            }
        }
    }
}
