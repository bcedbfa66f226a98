/*
 * Routes a click on the subscriptions sheet to closing it.
 */
package app.ui;

import android.view.View;

/**
 * Click on the subscriptions sheet: mode 0 is its close button.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final SubscriptionsBottomSheet sheet;
    public final int mode;

    public SheetClickListener(SubscriptionsBottomSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every click dismisses the sheet, whatever the mode.
        sheet.dismiss();
    }
}
