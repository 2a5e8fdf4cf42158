package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Moves the button horizontally to the offset D gives for translationMode, then calls m with a
 * callback that does nothing.
 */
public final class FabTranslationCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int translationMode;

    /**
     * translationMode is passed unchanged to D every time a runs.
     */
    public FabTranslationCallback(final BottomAppBar bottomAppBar, final int translationMode) {

        this.bottomAppBar = bottomAppBar;
        this.translationMode = translationMode;
    }

    @Override
    public void a(final FloatingActionButton floatingActionButton) {

        floatingActionButton.setTranslationX(this.bottomAppBar.D(this.translationMode));
        floatingActionButton.m(new FloatingActionButton.a_2() {

            @Override
            public void b() {
                // No further action once the button has been moved.
            }
        }, true);
    }
}
