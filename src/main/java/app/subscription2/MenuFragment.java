/*
 * Shows the app's menu screen: it sets the version label, wires each entry to a MenuClickListener,
 * and starts a full state refresh as soon as the view exists. Results come back through render,
 * which picks a UI update by the type of the state object; errors go to showError as a snackbar.
 * The view model, navigator, analytics tracker and ad controller are resolved lazily and shared
 * with the click listener. Back presses are intercepted from onAttach for as long as the
 * fragment's lifecycle lasts.
 */
package app.subscription2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import mediation.AdController;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.config2.ConfigDispatcher;
import app.core.BackPressedCallback;
import settings.SettingsViews;
import app.util.ViewUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.base.BaseFragment;
import app.viewmodel.operation.LongOperationViewModel;
import app.ui.ComponentResolver;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.appstudio8.vpn.R;
import kotlin.LazyKt;

public final class MenuFragment extends BaseFragment {
    /**
     * Property descriptor handed to the view-binding delegate in getBinding.
     */
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(MenuFragment.class, "binding", "getBinding()Lsettings/SettingsViews;", 0)};
    public final Lazy viewModel;
    public final ViewBindingProperty binding;
    public final Lazy navigator;
    public final Lazy analytics;
    public final Lazy adsManager;

    public MenuFragment() {
        super(R.layout.fragment_menu);
        // SYNCHRONIZED makes each lazy value computed once, even if first read from several
        // threads.
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModel = LazyKt.lazy(syncMode, new ComponentResolver(this, 14));
        this.binding = FragmentViewBindings.viewBindingFragment(this, new ConfigDispatcher(29));
        this.navigator = LazyKt.lazy(syncMode, new ComponentResolver(this, 15));
        this.analytics = LazyKt.lazy(syncMode, new ComponentResolver(this, 16));
        this.adsManager = LazyKt.lazy(syncMode, new ComponentResolver(this, 17));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SettingsViews menuBinding = getBinding();
        // The version is shown before any subscription state arrives; render appends " Pro" later
        // when it applies.
        menuBinding.textVersion.setText(getVersionText());
        // The indexes 0 to 6 must line up with the switch in MenuClickListener.onClick.
        menuBinding.textActiveSubs.setOnClickListener(new MenuClickListener(this, 0));
        menuBinding.textRecoverSubs.setOnClickListener(new MenuClickListener(this, 1));
        menuBinding.textPrivacy.setOnClickListener(new MenuClickListener(this, 2));
        menuBinding.imageClose.setOnClickListener(new MenuClickListener(this, 3));
        menuBinding.textFeedback.setOnClickListener(new MenuClickListener(this, 4));
        View textAds = menuBinding.textAds;
        ((AdController) this.adsManager.getValue()).getClass();
        // The ads entry is hidden here, although a listener is still attached to it.
        ViewUtils.setVisibleIf(textAds, false);
        textAds.setOnClickListener(new MenuClickListener(this, 5));
        menuBinding.textRate.setOnClickListener(new MenuClickListener(this, 6));
        StatusViewModel statusViewModel = (StatusViewModel) this.viewModel.getValue();
        // Started on every view creation, so returning to the menu refreshes its states again.
        statusViewModel.launchLongOperation(new RefreshAllCoroutine(statusViewModel));
    }

    @Override
    public final LongOperationViewModel getViewModel() {
        return (StatusViewModel) this.viewModel.getValue();
    }

    @Override
    public final void render(Object obj) {
        // States of other types are ignored.
        if (obj instanceof RecoverSubsState) {
            SettingsViews menuBinding = getBinding();
            TextView textView = menuBinding.textRecoverSubs;
            ViewUtils.setVisibleIf(textView, ((RecoverSubsState) obj).visible);
        } else if (obj instanceof ActiveSubsState) {
            SettingsViews menuBinding = getBinding();
            boolean active = ((ActiveSubsState) obj).active;
            // For example, "V2.3" becomes "V2.3 Pro" when active and stays "V2.3" otherwise.
            menuBinding.textVersion.setText(getVersionText().concat(active ? " Pro" : ""));
            TextView textView = menuBinding.textActiveSubs;
            ViewUtils.setVisibleIf(textView, active);
        } else if (obj instanceof RateState) {
            SettingsViews menuBinding = getBinding();
            TextView textView = menuBinding.textRate;
            RateState rateState = (RateState) obj;
            ViewUtils.setVisibleIf(textView, rateState.visible);
            if (rateState.highlighted) {
                // A single space that the image span replaces with a small dot icon, since a span
                // needs characters to cover.
                SpannableStringBuilder icon = new SpannableStringBuilder(" ");
                icon.setSpan(new ImageSpan(requireContext(), R.drawable.circle_primary_green_12, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Yields the offer text, a space, then the icon.
                SpannableStringBuilder spannable = new SpannableStringBuilder(requireContext().getResources().getString(R.string.offer_rate)).append((CharSequence) " ").append((CharSequence) icon);
                menuBinding.textRate.setText(spannable);
            } else {
                menuBinding.textRate.setText(R.string.offer_rate);
            }
        }
    }

    @Override
    public final void showError(Throwable error) {
        View view = getView();
        if (view != null) {
            String message = error.getMessage();
            // A throwable without a message still gets the generic text "Error".
            if (message == null) {
                message = "Error";
            }
            // No snackbar appears when the view is already gone.
            ViewUtils.showSnackbar(view, message);
        }
    }

    @Override
    public final void setLoading(boolean loading) {
    }

    public final SettingsViews getBinding() {
        return (SettingsViews) this.binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * Returns "V" plus the package version name, e.g. "2.3" gives "V2.3"; a failed lookup is
     * rethrown unchecked, not swallowed.
     */
    public final String getVersionText() {
        try {
            Context context = requireContext();
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            return "V" + versionName;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // Passing the fragment as lifecycle owner ties the callback's registration to the
        // fragment's lifecycle.
        onBackPressedDispatcher.addCallback(this, new BackPressedCallback(this, 3));
    }

    // Lets a checked exception pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }
}
