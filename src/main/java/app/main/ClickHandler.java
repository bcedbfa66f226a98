/*
 * Routes clicks on the status screen by the index fixed at construction: 0 starts the view model's
 * flow unless the fragment's animator is still running, 1 logs an analytics event and adds the
 * menu fragment to the navigator's container, 2 launches a coroutine in the view model's scope,
 * and any other index shows a long toast. Each branch reads the owning StatusFragment only when
 * the click happens, so the handler keeps no state beyond its two fields.
 */
package app.main;

import android.animation.Animator;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import brilalio.BrilaLioTextProvider;
import app.subscription2.MenuFragment;
import navigation.RootNavigator;
import transition.MenuTransition;
import kotlin.jvm.internal.Intrinsics;

/** Click listener of the status screen; {@code kind} selects which control was clicked. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given instance always runs the same branch of onClick.
     */
    public final int kind;
    public final StatusFragment owner;

    public ClickHandler(StatusFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean running = true;
        StatusFragment owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Animator animator = owner.animatorSet;
                // running starts true and is cleared only when there is no animator or it has
                // stopped, so a click during an animation does nothing.
                if (animator == null || !animator.isRunning()) {
                    running = false;
                }
                if (!running) {
                    MainViewModel viewModel = owner.getViewModel();
                    viewModel.launchBusyOperation(new LaunchFlowCoroutine(viewModel));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MainViewModel viewModel2 = owner.getViewModel();
                viewModel2.analytics.logEvent(AnalyticsEvent.Main__Menu_clicked);
                RootNavigator rootNavigator = viewModel2.coordinator.navigator;
                FragmentActivity activity = rootNavigator.currentActivity();
                // Without a current activity or fragment manager the menu is not shown, although
                // the analytics event above has already been logged.
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        int containerId = rootNavigator.containerId;
                        Fragment fragment = new MenuFragment();
                        MenuTransition enterTransition = new MenuTransition();
                        fragment.setEnterTransition(enterTransition);
                        // The menu is added on top of the container rather than replacing it, so
                        // the status screen's fragment stays underneath.
                        transaction.add(containerId, fragment);
                        // When the transaction disallows the back stack, the click throws
                        // IllegalStateException instead of skipping the menu.
                        transaction.addToBackStack(null);
                        // commitAllowingStateLoss lets the click work even after the activity has
                        // saved its state, at the cost that the menu may be lost if the activity
                        // is later restored.
                        transaction.commitAllowingStateLoss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MainViewModel viewModel3 = owner.getViewModel();
                // Launched in the view model's scope, so the coroutine is cancelled when the view
                // model is cleared, and the click returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProClickedLambda(viewModel3, null));
                return;
            // Any unexpected kind lands here.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached; the
                // toast text comes from a provider created lazily on the fragment.
                Toast.makeText(owner.requireContext(), ((BrilaLioTextProvider) owner.freeSessionText$delegate.getValue()).getBrilaLioDescription(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
