/*
 * Runs one UI action on its target, with kind choosing both the action and the type target is cast
 * to, so the two must match. Kinds 1, 3 and 5 reveal a close control, 0 notifies a close listener,
 * 2 dismisses an interstitial, 4 only logs an OM ad session, and any other kind re-evaluates a
 * PromoPresenter's close rule.
 */
package ads2;

import android.view.View;

import com.iab.omid.library.corpmailru.adsession.AdSession;

import logging.Logger2;

public final class UiDispatchTask implements Runnable {

    /**
     * Not final, so kind may be changed after construction to pick a different branch.
     */
    public int kind;
    public final Object target;

    /**
     * Wraps an ad session with kind 4, whose run only logs it.
     */
    public UiDispatchTask(AdSession state) {
        this((Object) state, 4);
    }

    public UiDispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CloseListener closeListener = ((BannerPresenter) target).listener;
                if (closeListener != null) {
                    closeListener.onClosed(((BannerPresenter) target).view.getContext());
                }
                return;
            }
            case 1: {
                Logger2.log(null, "InterstitialHtmlPresenter: Banner became just closeable");
                ((CloseButtonView) target).setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // Dismisses only while the presenter state is 2 or 0; other states leave it as is.
                if (((InterstitialPresenter) target).state == 2 || ((InterstitialPresenter) target).state == 0) {
                    ((InterstitialPresenter) target).dismiss();
                }
                return;
            }
            case 3: {
                Logger2.log(null, "InterstitialMraidPresenter$ShowCloseButtonRunnable: Banner became just closeable");
                ((CloseControl) target).setCloseVisible(true);
                return;
            }
            case 4: {
                Logger2.log(null, "OmTracker: keep adSession " + (AdSession) target);
                return;
            }
            case 5: {
                Logger2.log(null, "InterstitialPromoPresenter$ShowCloseButtonRunnable: Banner became just closeable");
                ((CloseableView) target).showCloseButton();
                return;
            }
            default: {
                final PromoPresenter presenter = (PromoPresenter) target;
                boolean actualCloseable;
                if (presenter.rule == CloseRule.DISABLED) {
                    actualCloseable = true;
                } else {
                    if (presenter.rule == CloseRule.RULED_BY_POST) {
                        // Each run under RULED_BY_POST subtracts 200 ms, so a delayMs of 500
                        // becomes 300, 100, then -100, and controls first show on the third run.
                        presenter.delayMs -= 200L;
                    }
                    actualCloseable = presenter.delayMs <= 0;
                }
                if (actualCloseable) {
                    presenter.showCloseControls();
                } else {
                    presenter.hideCloseControls();
                }
            }
        }
    }
}
