/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.dialog_confirm. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.mitetfs.sweotes.R;

/**
 * ConfirmDialog inflates this with its own layoutInflater and wires confirm and cancel to its
 * listeners.
 */
public final class DialogConfirmBinding {
    private final View rootView;

    public final Button cancel;
    public final Button confirm;

    /**
     * Both lookups run once here; a missing id leaves its field null.
     */
    private DialogConfirmBinding(View rootView) {
        this.rootView = rootView;
        cancel = rootView.findViewById(R.id.cancel);
        confirm = rootView.findViewById(R.id.confirm);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached and without layout_ attributes, for ConfirmDialog to
        // pass to setContentView.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    public static DialogConfirmBinding bind(View rootView) {
        return new DialogConfirmBinding(rootView);
    }
}
