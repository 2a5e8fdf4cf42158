/* Stand-in for Material Components' BottomAppBar internals, under the obfuscated names app/bottombar/ calls, which no registry here serves: only the members this app calls. */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the button, then tells the listener. */
    public void m(a_2 listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) listener.a(this);
    }

    /** Visibility listener: a on shown, b on hidden. */
    public abstract static class a_2 {
        public void a(FloatingActionButton fab) {
        }

        public void b() {
        }
    }
}
