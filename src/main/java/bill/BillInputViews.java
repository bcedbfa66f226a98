/*
 * Holds the views of the Qiwi recover sheet for the code that fills them in. It keeps no root of
 * its own and takes one from the check button's parent on each getRoot call.
 */
package bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the Qiwi recover sheet (bottom_sheet_qiwi_recover).
 * The root is the parent of the views.
 */
public final class BillInputViews implements ViewBinding {
    public final ImageView buttonCheck;
    public final TextInputEditText input;
    public final CircularProgressIndicator progressCircular;
    public final TextView textStatus;
    public final TextView textError;

    public BillInputViews(ImageView buttonCheck, TextInputEditText input, CircularProgressIndicator progressCircular, TextView textStatus, TextView textError) {
        this.buttonCheck = buttonCheck;
        this.input = input;
        this.progressCircular = progressCircular;
        this.textStatus = textStatus;
        this.textError = textError;
    }

    @Override
    public View getRoot() {
        // Returns null until buttonCheck has a parent, so the views must be attached before
        // getRoot is used.
        return (View) buttonCheck.getParent();
    }
}
