/*
 * Runs when a menu animation on the bottom bar ends: unless the animation was canceled, it
 * inflates any pending menu resource and then sets the menu view's horizontal offset through
 * MenuTranslateRunnable. The alignment mode and fabAttached flag are fixed at construction and
 * passed on unchanged. An Animator calls onAnimationCancel before onAnimationEnd, so a canceled
 * run skips both steps.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;
    /**
     * Starts false and is never reset, so after one cancel this listener ignores every later end.
     */
    public boolean canceled;

    public MenuAnimationListener(
            final BottomAppBar bottomAppBar,
            final ActionMenuView menuView,
            final int fabAlignmentMode,
            final boolean fabAttached) {

        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {

        canceled = true;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        if (!canceled) {
            // Swap in the pending menu, if any, before positioning the menu view.
            final int pendingMenu = bottomAppBar.pendingMenuResId;
            // Read before pendingMenuResId is zeroed, so the choice between posting and running at
            // once still knows a menu was replaced.
            final boolean shouldReplaceMenu = pendingMenu != 0;
            if (pendingMenu != 0) {
                // Zeroed before inflateMenu runs, so a pending menu is applied only once.
                bottomAppBar.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(pendingMenu);
            }
            final MenuTranslateRunnable menuTranslateRunnable = new MenuTranslateRunnable(
                    bottomAppBar,
                    menuView,
                    fabAlignmentMode,
                    fabAttached
            );
            // With a new menu inflated, the translation is posted to the menu view's message queue
            // and runs after this callback returns; with no new menu it runs at once.
            if (shouldReplaceMenu) {
                menuView.post(menuTranslateRunnable);
            } else {
                menuTranslateRunnable.run();
            }
        }
    }
}
