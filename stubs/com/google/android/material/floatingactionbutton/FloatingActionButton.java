/* Stand-in for Material Components' FloatingActionButton, beside the BottomAppBar stand-in (see there): only the members this app calls. */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the button, then tells the listener. */
    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        // There is no animation, and fromUser is ignored. The library can animate first, then
        // calls onShown.
        setVisibility(VISIBLE);
        if (listener != null) listener.onShown(this);
    }

    public abstract static class OnVisibilityChangedListener {
        public void onShown(FloatingActionButton fab) {
        }

        public void onHidden(FloatingActionButton fab) {
        }
    }
}
