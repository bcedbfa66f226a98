/*
 * The contract BaseFragment relies on: it passes render, showError and setLoading to
 * getViewModel's collectResults.
 */
package app.mvi

import app.viewmodel.operation.LongOperationViewModel

/** A screen that shows what its view model sends: events, errors and the busy state. */
interface MviView {
    fun getViewModel(): LongOperationViewModel

    fun render(custom: Any)

    fun showError(error: Throwable)

    fun setLoading(loading: Boolean)
}
