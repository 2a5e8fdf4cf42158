/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.item_quote. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mitetfs.sweotes.R;

/**
 * Wraps one inflated item_quote view: both text views are looked up once in the constructor, so a
 * holder reads the fields instead of searching the tree on every bind.
 */
public final class ItemQuoteBinding {
    private final View rootView;

    public final TextView text;
    public final TextView author;

    private ItemQuoteBinding(View rootView) {
        this.rootView = rootView;
        text = rootView.findViewById(R.id.text);
        author = rootView.findViewById(R.id.author);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the new row, so
     * the lookups then search the whole parent tree.
     */
    public static ItemQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_quote, parent, attachToParent));
    }

    public static ItemQuoteBinding bind(View rootView) {
        return new ItemQuoteBinding(rootView);
    }
}
