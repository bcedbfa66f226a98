package app.qiwi.recover

import adlog.AdLogger
import adoptions.AdOption
import ads2.NativeAdData
import ads2.NativeAdOptions
import ads2.OptionsMenuView
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import formbinding.FormBinding
import pagerbinding.PagerBinding
import pages.PagesFragment

// One listener shared by several views; kind selects the action that runs.
class DispatchingClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : View.OnClickListener {
    /**
     * target and payload are cast by kind, so each kind must be built with the matching pair or
     * the click throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = target as FormBinding
                val fragment = payload as RecoverFragment
                binding.errorText.text = null
                // A null input text skips the request, but the error is still cleared and the
                // keyboard still hidden.
                val text = binding.input.text?.toString()
                val vm = fragment.viewModel
                if (text != null) vm.launchTask(ReportRetryCoroutine(vm, text))
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }

            1 -> {
                val binding = target as PagerBinding
                val fragment = payload as PagesFragment
                val pager = binding.pager
                val pos = pager.currentItem
                // With 3 pages, position 2 calls M(false, false), positions 0 and 1 advance one
                // page, and any other position does nothing.
                if (pos == fragment.pages.size - 1) fragment.M(false, false)
                else if (pos < 0 || pos > fragment.pages.size - 2) return
                else pager.setCurrentItem(pager.currentItem + 1)
            }

            2 -> {
                val manager = target as com.ironsource.sdk.k.e_2
                val info = payload as com.ironsource.sdk.k.e_2.b_2
                // If a is null, the click does nothing.
                manager.a?.a(info)
            }

            3 -> {
                val ad = target as OptionsMenuView
                val option = payload as AdOption
                // get() can return null, so the click is logged instead of dispatched.
                val listener = ad.listenerRef.get()
                if (listener == null) {
                    AdLogger.log(null, "AdChoicesOptionsView: listener is null, can't call on action click.")
                } else {
                    listener.onOptionClick(option)
                }
            }

            else -> {
                val options = target as NativeAdOptions
                val nativeData = payload as NativeAdData
                options.clickHandler.handleClick(nativeData, null, v.context)
            }
        }
    }
}
