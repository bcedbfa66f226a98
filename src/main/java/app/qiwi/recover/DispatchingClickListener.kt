/*
 * A click on the bill input clears the error text and starts a retry check on the fragment's view
 * model with the entered text. It then hides the soft keyboard.
 */
package app.qiwi.recover

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import bill.BillInputViews

// One listener shared by several views; kind selects the action that runs.
class DispatchingClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // No branch matches a specific kind, so every value runs the else branch.
        when (kind) {
            else -> {
                val binding = target as BillInputViews
                val fragment = payload as QiwiRecoverFragment
                binding.textError.text = null
                val text = binding.input.text?.toString()
                val vm = fragment.createViewModel() as QiwiRecoverViewModel
                // A null text starts no check, but the keyboard below is still hidden.
                if (text != null) vm.launchBusyOperation(ReportRetryCoroutine(vm, text))
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }

        }
    }
}
