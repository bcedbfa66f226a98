/*
 * Looks up a tunnel row's child views once by id, so each later use reads stored references
 * instead of searching the row again.
 */
package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.appstudio8.vpn.R;

/**
 * The views of a tunnel row (field_tunnel): its name, and whether it is the chosen one.
 */
public final class TunnelItemBinding implements ViewBinding {
    public final View root;
    public final TextView textName;
    public final RadioButton radioSelected;

    private TunnelItemBinding(View root) {
        this.root = root;
        // The lookups happen only here. If the inflated layout lacks an id, findViewById returns
        // null and the field stays null rather than failing.
        this.textName = root.findViewById(R.id.text_name);
        this.radioSelected = root.findViewById(R.id.radio_selected);
    }

    /**
     * bind is the only way to build one, because the constructor is private. The given view
     * becomes the root unchanged.
     */
    public static TunnelItemBinding bind(View root) {
        return new TunnelItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
