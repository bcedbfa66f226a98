package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.mvi.MviView
import app.viewmodel.operation.BusyFlag
import app.viewmodel.operation.ErrorResult
import app.viewmodel.operation.EventResult

/**
 * A screen over a LongOperationViewModel: while its view exists it renders each event, shows each
 * error, and follows the busy state.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), MviView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            getViewModel().eventFlow.collect { result ->
                when (result) {
                    is EventResult -> render(result.event)
                    is ErrorResult -> showError(result.error)
                    is BusyFlag -> setLoading(result.busy)
                }
            }
        }
    }
}
