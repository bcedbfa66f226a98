package app.main;

import android.animation.Animator;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.r0_2;

import analytics.AnalyticsEvent;
import builders.CoroutineBuilders;
import brilalio.BrilaLioTextProvider;
import lifecycle.ViewModelScopes;
import app.subscription2.MenuFragment;
import navigation.RootNavigator;
import transition.MenuTransition;
import util.KtRuntime;

/** Click listener of the status screen; {@code kind} selects which control was clicked. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final StatusFragment owner;

    public ClickHandler(StatusFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Dispatches on kind: 0 starts the flow, 1 opens the menu, 2 starts the pro action, and every
     * other value shows the free-session toast.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean running = true;
        StatusFragment owner = this.owner;
        switch (kind) {
            case 0:
                com.google.android.gms.internal.ads.g_2 companion = StatusFragment.COMPANION;
                KtRuntime.checkNotNullParameter(owner, "this$0");
                Animator animator = owner.animatorSet;
                // A click while the animator is still running is dropped silently. With no
                // animator yet, or a finished one, the flow starts.
                if (animator == null || !animator.isRunning()) {
                    running = false;
                }
                if (!running) {
                    MainViewModel viewModel = owner.getViewModel();
                    viewModel.getClass();
                    viewModel.launchBusyOperation(new LaunchFlowCoroutine(viewModel, null));
                    return;
                }
                return;
            case 1:
                com.google.android.gms.internal.ads.g_2 companion2 = StatusFragment.COMPANION;
                KtRuntime.checkNotNullParameter(owner, "this$0");
                MainViewModel viewModel2 = owner.getViewModel();
                viewModel2.analytics.logEvent(AnalyticsEvent.Main__Menu_clicked);
                // The menu-click event is already logged here, even if no activity is attached and
                // nothing opens below.
                RootNavigator rootNavigator = viewModel2.coordinator.navigator;
                a0_2 activity = rootNavigator.getActivity();
                // With no activity, or a null fragment manager, the click ends quietly without
                // opening the menu.
                if (activity != null) {
                    r0_2 fragmentManager = activity.f();
                    if (fragmentManager != null) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        int containerId = rootNavigator.containerId;
                        MenuFragment.COMPANION.getClass();
                        androidx.fragment.app.x_2 fragment = new MenuFragment();
                        MenuTransition enterTransition = new MenuTransition();
                        fragment.f().i = enterTransition;
                        transaction.e(containerId, fragment, null, 1);
                        // When h is unset, the click throws IllegalStateException instead of
                        // skipping the menu.
                        if (transaction.h) {
                            transaction.g = true;
                            transaction.i = null;
                            transaction.d(true);
                            return;
                        }
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    return;
                }
                return;
            case 2:
                com.google.android.gms.internal.ads.g_2 companion3 = StatusFragment.COMPANION;
                KtRuntime.checkNotNullParameter(owner, "this$0");
                MainViewModel viewModel3 = owner.getViewModel();
                viewModel3.getClass();
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel3), null, new ProClickedLambda(viewModel3, null), 3);
                return;
            // Any unexpected kind lands here. Toast length 1 is Toast.LENGTH_LONG.
            default:
                com.google.android.gms.internal.ads.g_2 companion4 = StatusFragment.COMPANION;
                KtRuntime.checkNotNullParameter(owner, "this$0");
                Toast.makeText(owner.H(), ((BrilaLioTextProvider) owner.analytics.getValue()).getBrilaLioDescription(), 1).show();
                return;
        }
    }
}
