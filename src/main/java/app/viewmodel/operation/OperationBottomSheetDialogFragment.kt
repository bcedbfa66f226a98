/*
 * Base for bottom sheets backed by a LongOperationViewModel. Subclasses supply a layout, a view
 * model and render hooks. This class inflates the layout, subscribes the hooks for the view's
 * lifetime, and sets the sheet's behaviour from the is-flags each time the dialog starts.
 */
package app.viewmodel.operation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * A bottom sheet over a LongOperationViewModel: while its view exists it passes each event to
 * onCustomEvent, each error to showError, and the busy state to showLoading.
 */
abstract class OperationBottomSheetDialogFragment(private val layoutId: Int) : BottomSheetDialogFragment() {

    /** The sheet's view model; a sheet without one shows no operations. */
    open fun createViewModel(): LongOperationViewModel? = null

    open fun onCustomEvent(event: Any) {}

    open fun showError(throwable: Throwable) {}

    open fun showLoading(loading: Boolean) {}

    open fun isDraggable() = true

    open fun isFullHeight() = false

    open fun isSkipCollapsed() = false

    open fun isTransparentBackground() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, no collection starts and the hooks are never called.
        val viewModel = createViewModel() ?: return
        // UNDISPATCHED starts collecting before onViewCreated returns, and the view lifecycle
        // scope cancels the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.collectResults(::onCustomEvent, ::showError, ::showLoading)
        }
    }

    override fun onStart() {
        super.onStart()
        // A dialog that is not a BottomSheetDialog keeps its default behaviour.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        behavior.isDraggable = isDraggable()
        behavior.skipCollapsed = isSkipCollapsed()
        // This only expands the sheet; a false isFullHeight leaves the state unchanged.
        if (isFullHeight()) behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (isTransparentBackground()) dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
