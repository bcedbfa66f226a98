/*
 * A back-press handler that is enabled from creation; kind chooses between the menu and the status
 * screen.
 */
package app.core;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.main.StatusFragment;
import app.subscription2.MenuFragment;
import navigation.RootNavigator;

/**
 * Back press on a screen: kind 3 closes the menu; kind 4, on the status screen, collapses the
 * tunnel list when it is open and otherwise leaves the app.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Fragment owner;
    public final int kind;

    public BackPressedCallback(Fragment owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // Only kind 3 means the menu; every other kind treats the owner as StatusFragment.
        if (kind == 3) {
            ((RootNavigator) ((MenuFragment) owner).navigator.getValue()).goBack();
            return;
        }
        StatusFragment status = (StatusFragment) owner;
        // Without a view there is no sheet to check, so the press falls through to leaving.
        if (status.getView() != null && status.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
            status.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        // Disabling first lets the re-dispatched press reach the next callback or the activity's
        // default. Otherwise it would come back to this callback and loop. Nothing here enables it
        // again.
        setEnabled(false);
        status.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
