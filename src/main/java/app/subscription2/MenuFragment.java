package app.subscription2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import ads.AdController;
import base.LazyMode;
import base.LazyValue;
import binding.BindingDelegates;
import callbacks.FragmentCallback;
import databinding.MenuBinding;
import extensions.BackPressExtensions;
import extensions.ViewExtensions;
import lambdas.SwitchLambda;
import media.CodecInfoProvider;
import property.PropertyDescriptor;
import reflection.PropertyRef;
import screen.BaseFragment;
import app.viewmodel.operation.LongOperationViewModel;
import app.ui.ComponentResolver;

import by.kirich1409.viewbindingdelegate.d_2;

import com.appstudio8.vpn.R;
import com.google.android.gms.internal.measurement.q4_2;

/**
 * The menu screen. It wires each row to a MenuClickListener by index and updates rows from the
 * subscription and rate states delivered to onCustomState.
 */
public final class MenuFragment extends BaseFragment {
    public static final PropertyDescriptor[] delegatedProperties = {new PropertyRef(MenuFragment.class, "bidding", "getBidding()Lcom/fast/userstory/main/databinding/FragmentMenuBinding;")};
    public static final CodecInfoProvider Companion = new CodecInfoProvider(15, 0);
    public final LazyValue viewModel;
    public final d_2 binding;
    public final LazyValue restoreService;
    public final LazyValue analytics;
    public final LazyValue adsManager;

    public MenuFragment() {
        super(R.layout.fragment_menu);
        LazyMode syncMode = LazyMode.SYNCHRONIZED;
        // Each dependency is resolved on its first getValue() and is synchronized across threads.
        this.viewModel = q4_2.n(syncMode, new ComponentResolver(this, 14));
        this.binding = BindingDelegates.fragmentBinding(this, new SwitchLambda(29));
        this.restoreService = q4_2.n(syncMode, new ComponentResolver(this, 15));
        this.analytics = q4_2.n(syncMode, new ComponentResolver(this, 16));
        this.adsManager = q4_2.n(syncMode, new ComponentResolver(this, 17));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MenuBinding menuBinding = getBinding();
        menuBinding.textVersion.setText(getVersionText());
        // These indices must match the cases in MenuClickListener.onClick; 6 reaches its default
        // branch.
        menuBinding.textActiveSubs.setOnClickListener(new MenuClickListener(this, 0));
        menuBinding.textRecoverSubs.setOnClickListener(new MenuClickListener(this, 1));
        menuBinding.textPrivacy.setOnClickListener(new MenuClickListener(this, 2));
        menuBinding.textNavigation.setOnClickListener(new MenuClickListener(this, 3));
        menuBinding.textFeedback.setOnClickListener(new MenuClickListener(this, 4));
        View textAds = menuBinding.textAds;
        ((AdController) this.adsManager.getValue()).getClass();
        // The ads row is always hidden here, although its listener is still attached.
        ViewExtensions.setVisible(textAds, false);
        textAds.setOnClickListener(new MenuClickListener(this, 5));
        menuBinding.textRate.setOnClickListener(new MenuClickListener(this, 6));
        StatusViewModel statusViewModel = (StatusViewModel) this.viewModel.getValue();
        statusViewModel.getClass();
        // Requests fresh state every time the view is created, so the rows are filled again after
        // recreation.
        statusViewModel.launchLongOperation(new RefreshAllCoroutine(statusViewModel, null));
    }

    @Override
    public final LongOperationViewModel createViewModel() {
        return (StatusViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCustomState(Object obj) {
        // Unrecognized state objects are ignored.
        if (obj instanceof RecoverSubsState) {
            MenuBinding menuBinding = getBinding();
            TextView textView = menuBinding.textRecoverSubs;
            ViewExtensions.setVisible(textView, ((RecoverSubsState) obj).visible);
        } else if (obj instanceof ActiveSubsState) {
            MenuBinding menuBinding = getBinding();
            boolean active = ((ActiveSubsState) obj).active;
            // The text is rebuilt from getVersionText each time, so repeated updates never stack
            // the suffix. For example, "1.2" while active shows "V1.2 Pro".
            menuBinding.textVersion.setText(getVersionText().concat(active ? " Pro" : ""));
            TextView textView = menuBinding.textActiveSubs;
            ViewExtensions.setVisible(textView, active);
        } else if (obj instanceof RateState) {
            MenuBinding menuBinding = getBinding();
            TextView textView = menuBinding.textRate;
            RateState rateState = (RateState) obj;
            ViewExtensions.setVisible(textView, rateState.visible);
            if (rateState.highlighted) {
                // The single space is a placeholder that the image span replaces. The result is
                // the offer text, a space, then the icon.
                SpannableStringBuilder icon = new SpannableStringBuilder(" ");
                // The span covers only index 0 to 1, which is the placeholder character.
                icon.setSpan(new ImageSpan(requireContext(), R.drawable.circle_primary_green_12, 2), 0, 1, 17);
                SpannableStringBuilder spannable = new SpannableStringBuilder(requireContext().getResources().getString(R.string.offer_rate)).append((CharSequence) " ").append((CharSequence) icon);
                menuBinding.textRate.setText(spannable);
            } else {
                menuBinding.textRate.setText(R.string.offer_rate);
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        View view = this.G;
        if (view != null) {
            String message = error.getMessage();
            // A throwable without a message is shown as "Error".
            if (message == null) {
                message = "Error";
            }
            ViewExtensions.showMessage(view, message);
        }
    }

    public final MenuBinding getBinding() {
        return (MenuBinding) this.binding.i(this, delegatedProperties[0]);
    }

    /**
     * Version "1.2" gives "V1.2". A failed lookup rethrows the original exception unchecked
     * instead of wrapping it.
     */
    public final String getVersionText() {
        try {
            Context context = requireContext();
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            Integer.valueOf(packageInfo.versionCode).intValue();
            return "V" + versionName;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity throws if there is no activity, so the callback is registered only after
        // super.onAttach.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressExtensions.addBackCallback(onBackPressedDispatcher, this, new FragmentCallback(this, 3));
    }

    // Lets a checked exception pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
