package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Keeps the menu size and animated flag from construction, so a posted run uses those values, not
 * later ones.
 */
public final class MenuTranslateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int menuSize;
    public final boolean animated;

    public MenuTranslateRunnable(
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
    public void run() {

        // Only translationX changes; C gets the view, size and flag unchanged.
        menuView.setTranslationX(bottomAppBar.C(menuView, menuSize, animated));
    }
}
