/* Stand-in for Material Components' BottomAppBar: app/bottombar/ reaches members that the served library keeps private, so it is not a dependency. Only the members this app calls. */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    /** Running fab alignment animation. */
    public Animator modeAnimator;
    /** Running menu animation. */
    public Animator menuAnimator;
    /** Menu waiting to replace the current one, 0 for none. */
    public int pendingMenuResId;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Translation of the menu view: to the start edge when the fab sits at the end (mode 1). */
    public float getActionMenuViewTranslationX(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != 1 || !fabAttached) return 0f;
        return getPaddingLeft() - menuView.getLeft();
    }

    /** Translation of the fab: centre (mode 0) or the end edge (mode 1). */
    public float getFabTranslationX(int fabAlignmentMode) {
        // Left-to-right only here. The library's version also flips the sign for right-to-left
        // layouts and takes off the fab's end offset.
        return fabAlignmentMode == 1 ? getMeasuredWidth() / 2f - getPaddingRight() : 0f;
    }
}
