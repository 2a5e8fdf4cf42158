package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Once the button is hidden, moves it horizontally to the offset getFabTranslationX gives for
 * translationMode, then shows it with a callback that does nothing.
 */
public final class FabTranslationCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int translationMode;

    /**
     * translationMode is passed unchanged to getFabTranslationX every time onHidden runs.
     */
    public FabTranslationCallback(final BottomAppBar bottomAppBar, final int translationMode) {

        this.bottomAppBar = bottomAppBar;
        this.translationMode = translationMode;
    }

    @Override
    public void onHidden(final FloatingActionButton floatingActionButton) {

        floatingActionButton.setTranslationX(this.bottomAppBar.getFabTranslationX(this.translationMode));
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {

            @Override
            public void onShown(final FloatingActionButton shownButton) {
                // No further action once the button has been moved.
            }
        }, true);
    }
}
