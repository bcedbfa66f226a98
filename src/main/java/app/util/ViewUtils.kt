/*
 * Small visibility and snackbar helpers, made static so Java callers reach them without the object
 * instance.
 */
package app.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** View helpers of the screens. */
object ViewUtils {
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
