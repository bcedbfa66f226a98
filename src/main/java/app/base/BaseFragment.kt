/*
 * Base for screens that collect their view model's output for as long as the view lives.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.mvi.MviView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * A screen over a LongOperationViewModel: while its view exists it renders each event, shows each
 * error, and follows the busy state.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), MviView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scope belongs to the view, so collection stops when the view is destroyed and starts
        // again with the next onViewCreated; UNDISPATCHED runs up to the first suspension at once,
        // before onViewCreated returns.
        viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            getViewModel().collectResults(::render, ::showError, ::setLoading)
        }
    }
}
