/*
 * A Slide fixed to Gravity.END, which follows layout direction, so in right-to-left layouts the
 * menu slides from the left.
 */
package transition;

import android.view.Gravity;

import androidx.transition.Slide;

/** The menu slides in from the end edge. */
public final class MenuTransition extends Slide {
    public MenuTransition() {
        super(Gravity.END);
    }
}
