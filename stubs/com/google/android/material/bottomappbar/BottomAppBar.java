/* Stand-in for Material Components' BottomAppBar internals, under the obfuscated names app/bottombar/ calls, which no registry here serves: only the members this app calls. */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    /** Running menu animation. */
    public Animator l0;
    /** Running fab animation. */
    public Animator m0_3;
    /** Menu waiting to replace the current one, 0 for none. */
    public int t0;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Replaces the menu with the menu resource. */
    public void n(int menuRes) {
        inflateMenu(menuRes);
    }

    /** Translation of the menu view: to the start edge when the fab sits at the end (mode 1). */
    public float C(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != 1 || !fabAttached) return 0f;
        return getPaddingLeft() - menuView.getLeft();
    }

    /** Translation of the fab: centre (mode 0) or the end edge (mode 1). */
    public float D(int fabAlignmentMode) {
        return fabAlignmentMode == 1 ? getMeasuredWidth() / 2f - getPaddingRight() : 0f;
    }
}
