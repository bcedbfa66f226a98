/*
 * Shows the tunnel list in a bottom sheet and renders what its view model sends. A list state
 * fills the recycler and hides the loading shimmer, a selected-tunnel state fills the header row,
 * and a switch event collapses the parent StatusFragment's sheet. Loading starts once per created
 * view, and an error also ends the shimmer.
 */
package app.tunnels

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.core.TaggedLambda
import app.main.DispatchLambda
import app.main.StatusFragment
import app.ui.ComponentResolver
import app.util.ViewUtils
import app.viewmodel.operation.LongOperationViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.appstudio8.vpn.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import databinding.TunnelListBinding

/**
 * The tunnel list in the status screen's bottom sheet: the chosen tunnel on top, every tunnel
 * below; a click on one switches to it.
 */
class TunnelsBottomSheetFragment : BaseFragment(R.layout.bottom_sheet_tunnels) {

    /**
     * Resolved on first read under a lock, so onViewCreated and getViewModel share one instance.
     */
    @JvmField
    val viewModel: Lazy<TunnelsViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentResolver(this, 21).invoke() as TunnelsViewModel }

    private val binding by viewBinding<TunnelsBottomSheetFragment, TunnelListBinding> {
        DispatchLambda(1).createBinding(it) as TunnelListBinding
    }

    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy { TaggedLambda(this, 7).invoke() as ListDelegationAdapter<List<Any>> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        // Every new view starts the config load again, so reopening the sheet reloads the list.
        viewModel.value.launchLongOperation(ConfigLoadCoroutine(viewModel.value))
    }

    override fun getViewModel(): LongOperationViewModel = viewModel.value

    override fun render(custom: Any) {
        when (custom) {
            is TunnelListState -> {
                ViewUtils.hide(binding.shimmer)
                adapter.items = custom.items
                // The whole list is redrawn for every state.
                adapter.notifyDataSetChanged()
            }
            is SelectedTunnelState -> {
                ViewUtils.setVisibleIf(binding.currentTunnel.root, custom.item != null)
                binding.currentTunnel.textName.text = custom.item?.tunnel?.displayName
                // The header row never shows its radio, whatever the item's state.
                ViewUtils.hide(binding.currentTunnel.radioSelected)
            }
            // When the parent is not a StatusFragment, nothing happens.
            TunnelSwitchedEvent -> (parentFragment as? StatusFragment)?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun showError(error: Throwable) {
        // Hiding the shimmer here keeps a failed load from leaving it running.
        ViewUtils.hide(binding.shimmer)
        ViewUtils.showSnackbar(requireView(), error.message ?: error.toString())
    }

    override fun setLoading(loading: Boolean) {}
}
