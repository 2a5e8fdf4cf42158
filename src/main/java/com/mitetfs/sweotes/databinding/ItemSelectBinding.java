/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.item_select. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mitetfs.sweotes.R;

/**
 * Wraps one item_select row with its letter and text views, found once in the constructor so later
 * binds only read fields.
 */
public final class ItemSelectBinding {
    private final View rootView;

    public final TextView letter;
    public final TextView text;

    private ItemSelectBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the bound view holds no such id; the field then stays
        // null.
        letter = rootView.findViewById(R.id.letter);
        text = rootView.findViewById(R.id.text);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_select, parent, attachToParent));
    }

    public static ItemSelectBinding bind(View rootView) {
        return new ItemSelectBinding(rootView);
    }
}
