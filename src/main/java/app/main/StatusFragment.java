/*
 * Main status screen. It wires four click handlers, adds the tunnels bottom sheet once, launches
 * three long operations on the shared view model, and refreshes subscriptions on each resume.
 * render gets state objects from the view model and updates views by runtime type. PlanState
 * animates the circle tint and shadow. StatisticsState fills traffic and timer text, and other
 * types toggle the go-pro button, loading shimmer and highlight. animatorSet is the only state
 * kept between renders, so each new plan animation can cancel the last one.
 */
package app.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
import app.checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.core.BackPressedCallback;
import app.databinding.FragmentStatusBinding;
import app.databinding.LayoutButtonBinding;
import app.mvi.MviView;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import fenlevex.VpnStatistics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import theme.ColorScheme;
import app.tunnels.TunnelsBottomSheetFragment;
import app.ui.ComponentResolver;
import app.util.ViewUtils;

import com.appstudio8.vpn.R;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.LazyKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;


public final class StatusFragment extends BaseFragment implements MviView {
    /**
     * Holds the property reference passed as the key to binding$delegate.getValue. Index 0 is the
     * binding.
     */
    public static final KProperty[] DELEGATES;

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException if the bottom sheet view has no
     * BottomSheetBehavior in its layout params.
     */
    public final BottomSheetBehavior getBottomSheetBehavior() {
        BottomSheetBehavior from = BottomSheetBehavior.from(getBinding().bottomSheet);
        Intrinsics.checkNotNullExpressionValue(from, "from(binding.bottomSheet)");
        return from;
    }

    public final Lazy viewModel$delegate;
    /**
     * Last tint and shadow animation, or null before the first PlanState. It is kept only so the
     * next PlanState can cancel it.
     */
    public AnimatorSet animatorSet;
    public final ViewBindingProperty binding$delegate;
    public final Lazy colorScheme$delegate;
    public final Lazy freeSessionText$delegate;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(StatusFragment.class, "binding", "getBinding()Lapp/databinding/FragmentStatusBinding;", 0);
        DELEGATES = new KProperty[]{bindingProperty};
    }

    public StatusFragment() {
        super(R.layout.fragment_status);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // These three delegates each resolve once, on first access, under a lock. They differ only
        // in the number given to ComponentResolver.
        this.viewModel$delegate = LazyKt.lazy(mode, new ComponentResolver(this, 18));
        this.colorScheme$delegate = LazyKt.lazy(mode, new ComponentResolver(this, 19));
        this.freeSessionText$delegate = LazyKt.lazy(mode, new ComponentResolver(this, 20));
        // The binding is read through getBinding and belongs to the fragment's view, so use it
        // only between view creation and destruction.
        this.binding$delegate = FragmentViewBindings.viewBindingFragment(this, new DispatchLambda(0));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // Passing this fragment as lifecycle owner ties the callback to its lifecycle. The
        // dispatcher drops the callback when the fragment is destroyed.
        onBackPressedDispatcher.addCallback(this, new BackPressedCallback(this, 4));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentStatusBinding binding = getBinding();
        // The four handlers share one class and differ by index: 0 is the circle button, 1 the
        // menu, 2 go-pro and 3 the free label.
        binding.layoutButton.imageButtonCircle.setOnClickListener(new ClickHandler(this, 0));
        LayoutButtonBinding layoutButtonBinding = binding.layoutButton;
        layoutButtonBinding.imageButtonCircle.setFocusable(true);
        // Focus goes to the circle button first, so key or D-pad input starts there.
        layoutButtonBinding.imageButtonCircle.requestFocus();
        binding.menu.setOnClickListener(new ClickHandler(this, 1));
        binding.buttonGoPro.setOnClickListener(new ClickHandler(this, 2));
        binding.textFree.setOnClickListener(new ClickHandler(this, 3));
        // The lookup skips the add when the child manager already holds a sheet fragment, such as
        // after the view is recreated with restored state. Without it, a second sheet would stack
        // on the first.
        if (getChildFragmentManager().findFragmentById(R.id.bottom_sheet) == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The add runs at once, stays off the back stack and does not throw after state is
            // saved.
            childFragmentManager.beginTransaction().add(R.id.bottom_sheet, new TunnelsBottomSheetFragment()).commitNowAllowingStateLoss();
        }
        MainViewModel viewModel = getViewModel();
        // All three operations are started again each time the view is created.
        viewModel.launchLongOperation(new StatusCheckCoroutine(viewModel));
        viewModel.launchLongOperation(new PurchaseCheckCoroutine(viewModel));
        viewModel.launchLongOperation(new OnboardingFlow(viewModel));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the subscriptions screen picks up a changed
        // purchase state.
        getViewModel().subscriptionsController.refresh(true);
    }

    @Override
    public final void render(Object obj) {
        // Each branch matches one state class. An object of any other type changes nothing.
        Intrinsics.checkNotNullParameter(obj, "custom");
        boolean isPlanState = obj instanceof PlanState;
        if (isPlanState) {
            PlanState planState = (PlanState) obj;
            ImageView imageView = getBinding().layoutButton.imageButtonCircle;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutButton.imageButtonCircle");
            View view = getBinding().imageShadow;
            Intrinsics.checkNotNullExpressionValue(view, "binding.imageShadow");
            Lazy colorScheme = this.colorScheme$delegate;
            // A running tunnel gets a green tint and a fully shown shadow. Otherwise the tint is
            // orange and the shadow hidden.
            boolean connected = planState.connected;
            int color;
            if (connected) {
                color = ((ColorScheme) colorScheme.getValue()).resources.getColor(R.color.primary_green);
            } else {
                color = ((ColorScheme) colorScheme.getValue()).resources.getColor(R.color.orange);
            }
            ColorStateList imageTintList = imageView.getImageTintList();
            // With no tint set yet, the start color equals the target. On the first render the
            // tint jumps straight to its color, and only the shadow fades.
            int currentColor = imageTintList != null ? imageTintList.getDefaultColor() : color;
            float alpha = view.getAlpha();
            float targetAlpha;
            if (connected) {
                targetAlpha = 1.0f;
            } else {
                targetAlpha = 0.0f;
            }
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet != null) {
                // Cancelling first keeps two animations from writing the same tint and alpha at
                // once. The new one starts from the values read above.
                animatorSet.cancel();
            }
            ValueAnimator ofArgb = ValueAnimator.ofArgb(currentColor, color);
            ofArgb.addUpdateListener(animation -> imageView.setImageTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue())));
            ofArgb.setInterpolator(new AccelerateDecelerateInterpolator());
            ofArgb.setDuration(500L);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", alpha, targetAlpha);
            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            ofFloat.setDuration(500L);
            AnimatorSet animatorSet2 = new AnimatorSet();
            // Both animations run 500 ms with the same ease curve and start together, so tint and
            // shadow change in step.
            animatorSet2.playTogether(ofArgb, ofFloat);
            animatorSet2.start();
            this.animatorSet = animatorSet2;
            TextView textView = getBinding().textFree;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.textFree");
            // Visible only while showFreeText is true.
            ViewUtils.setVisibleIf(textView, planState.showFreeText);
        } else if (obj instanceof StatisticsState) {
            FragmentStatusBinding binding = getBinding();
            TextView textView2 = binding.textTx;
            VpnStatistics vpnStatistics = ((StatisticsState) obj).statistics;
            // Sent and received counts are formatted by the same byte formatter.
            textView2.setText(Checks.formatBytes(vpnStatistics.tx));
            binding.textRx.setText(Checks.formatBytes(vpnStatistics.rx));
            // Duration is divided into whole seconds, dropping the remainder. For example, 3725000
            // gives 3725 s, which is 1 h, then 125 s left gives 2 min, and 3725 % 60 gives 5 s,
            // shown as 1:02:05.
            long seconds = vpnStatistics.duration / 1000;
            Object[] args = new Object[3];
            // Hours do not wrap. 90000 s shows as 25:00:00.
            args[0] = seconds / 3600;
            long remainder = seconds % 3600;
            args[1] = remainder / 60;
            args[2] = seconds % 60;
            // Minutes and seconds are padded to two digits. Hours are not padded.
            String formatted = String.format("%d:%02d:%02d", Arrays.copyOf(args, 3));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            TextView textView3 = binding.textTimer;
            textView3.setText(formatted);
        } else if (obj instanceof GoProButtonState) {
            MaterialButton materialButton = getBinding().buttonGoPro;
            Intrinsics.checkNotNullExpressionValue(materialButton, "buttonGoPro");
            // The go-pro button shows only while the state's flag is true.
            ViewUtils.setVisibleIf(materialButton, ((GoProButtonState) obj).visible);
        } else if (obj instanceof LoadingState) {
            FragmentStatusBinding binding = getBinding();
            TextView textView4 = binding.textFree;
            Intrinsics.checkNotNullExpressionValue(textView4, "textFree");
            // The free label hides while the shimmer placeholder shows.
            textView4.setVisibility(View.GONE);
            ShimmerFrameLayout shimmerFrameLayout = binding.loadingFreeSession;
            Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "loadingFreeSession");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            // Starts the shimmer unless it is already running.
            shimmerFrameLayout.startShimmer();
        } else if (obj instanceof HighlightState) {
            ImageView imageView2 = getBinding().highlight;
            Intrinsics.checkNotNullExpressionValue(imageView2, "highlight");
            // The highlight image shows only while the state's flag is true.
            ViewUtils.setVisibleIf(imageView2, ((HighlightState) obj).visible);
        }
    }

    @Override
    public final void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        View view = getView();
        // An error that arrives with no view, before creation or after destruction, is dropped
        // without any message.
        if (view != null) {
            String message = th.getMessage();
            if (message == null) {
                // Falls back to a fixed text when the throwable has no message.
                message = "Unknown error";
            }
            ViewUtils.showSnackbar(view, message);
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        // Only false does anything. The shimmer shows only through a LoadingState render, and the
        // free label it hid stays hidden until a PlanState shows it again.
        if (!loading) {
            FragmentStatusBinding binding = getBinding();
            binding.loadingFreeSession.stopShimmer();
            ShimmerFrameLayout shimmerFrameLayout = binding.loadingFreeSession;
            Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "loadingFreeSession");
            ViewUtils.hide(shimmerFrameLayout);
        }
    }

    public final FragmentStatusBinding getBinding() {
        // The delegate is keyed by the stored property reference and yields the view's binding.
        KProperty property = DELEGATES[0];
        return (FragmentStatusBinding) this.binding$delegate.getValue(this, property);
    }

    @Override
    public final MainViewModel getViewModel() {
        // The first call resolves the view model through its lazy delegate. Later calls reuse that
        // value.
        return (MainViewModel) this.viewModel$delegate.getValue();
    }
}
