/*
 * Holds the free-session sheet's two choice cards and the description text, as the caller found
 * them.
 */
package settings;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of the free-session agreement sheet (bottom_sheet_free_session_agreement).
 * The root is the parent of the views.
 */
public final class OptionCardViews implements ViewBinding {
    public final MaterialCardView freeOption;
    public final MaterialCardView proOption;
    public final TextView freeSessionDesc;

    public OptionCardViews(MaterialCardView freeOption, MaterialCardView proOption, TextView freeSessionDesc) {
        this.freeOption = freeOption;
        this.proOption = proOption;
        this.freeSessionDesc = freeSessionDesc;
    }

    @Override
    public View getRoot() {
        // Derived on each call from the free card's parent, so the cards are assumed to share one
        // parent. Before attachment the result is null.
        return (View) freeOption.getParent();
    }
}
