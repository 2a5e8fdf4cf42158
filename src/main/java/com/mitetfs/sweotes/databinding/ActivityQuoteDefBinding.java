/* Hand-written in the shape of a generated view binding (no generator runs here): R.layout.activity_quote_def. */
package com.mitetfs.sweotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mitetfs.sweotes.R;

/**
 * Handles for the quote screen: two cards, each with title, author, a collect text view and a
 * button. It also holds a content panel, a failed panel with tryAgain, and three ad slots.
 */
public final class ActivityQuoteDefBinding {
    private final View rootView;

    public final Button back;
    public final Button getMore;
    public final FrameLayout nativeTop;
    public final LinearLayout quoteContent;
    public final LinearLayout firstCard;
    public final TextView firstTitle;
    public final TextView firstAuthor;
    public final TextView collect1;
    public final Button firstButton;
    public final LinearLayout secondCard;
    public final TextView secondTitle;
    public final TextView secondAuthor;
    public final TextView collect2;
    public final Button secondButton;
    /**
     * nativeLayout and nativeFaLayout are separate TemplateViews; the binding itself puts no ad in
     * either.
     */
    public final TemplateView nativeLayout;
    /**
     * failed and quoteContent are the panels RetryClickListener swaps: it hides failed and shows
     * quoteContent before reloading.
     */
    public final LinearLayout failed;
    public final Button tryAgain;
    public final TemplateView nativeFaLayout;

    /**
     * Seventeen lookups run once; the fields are final, so they keep these references for the
     * binding's life, and a missing id stays null.
     */
    private ActivityQuoteDefBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        getMore = rootView.findViewById(R.id.getMore);
        nativeTop = rootView.findViewById(R.id.nativeTop);
        quoteContent = rootView.findViewById(R.id.quoteContent);
        firstCard = rootView.findViewById(R.id.firstCard);
        firstTitle = rootView.findViewById(R.id.firstTitle);
        firstAuthor = rootView.findViewById(R.id.firstAuthor);
        collect1 = rootView.findViewById(R.id.collect1);
        firstButton = rootView.findViewById(R.id.firstButton);
        secondCard = rootView.findViewById(R.id.secondCard);
        secondTitle = rootView.findViewById(R.id.secondTitle);
        secondAuthor = rootView.findViewById(R.id.secondAuthor);
        collect2 = rootView.findViewById(R.id.collect2);
        secondButton = rootView.findViewById(R.id.secondButton);
        nativeLayout = rootView.findViewById(R.id.nativeLayout);
        failed = rootView.findViewById(R.id.failed);
        tryAgain = rootView.findViewById(R.id.tryAgain);
        nativeFaLayout = rootView.findViewById(R.id.nativeFaLayout);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityQuoteDefBinding inflate(LayoutInflater inflater) {
        // inflate passes no parent, so the root's layout_ attributes are not applied and the
        // caller must attach the returned root.
        return bind(inflater.inflate(R.layout.activity_quote_def, null, false));
    }

    /**
     * Both inflate and outside callers reach the constructor only through bind.
     */
    public static ActivityQuoteDefBinding bind(View rootView) {
        return new ActivityQuoteDefBinding(rootView);
    }
}
