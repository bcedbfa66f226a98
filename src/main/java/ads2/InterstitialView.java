/*
 * Contract for an interstitial view exposing its close button, content and lifecycle.
 */
package ads2;

import android.view.View;

public interface InterstitialView
{

    View getCloseButton();

    View getContentView();

    void destroy();

    void pause();

    void resume();

    void stop();

}
