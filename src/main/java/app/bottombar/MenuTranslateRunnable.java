package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Keeps the fab alignment mode and fabAttached flag from construction, so a posted run uses those
 * values, not later ones.
 */
public final class MenuTranslateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;

    public MenuTranslateRunnable(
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
    public void run() {

        // Only translationX changes; getActionMenuViewTranslationX gets the view, mode and flag
        // unchanged.
        menuView.setTranslationX(bottomAppBar.getActionMenuViewTranslationX(menuView, fabAlignmentMode, fabAttached));
    }
}
