/*
 * A row-click callback shared by two screens; kind picks the view model and how the action is
 * used.
 */
package app.continuation;

import actions.SelectAction;
import app.tunnels.Action;
import app.tunnels.SwitchServerCoroutine;
import app.tunnels.TunnelsViewModel;
import app.ui.SubscriptionsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a row click to its screen's view model: 3 a Play plan and 4 a Qiwi plan to the
 * subscriptions sheet, 5 a tunnel to the tunnel list.
 */
public final class ViewModelCallback extends Lambda implements Function1 {
    public final Object viewModel;
    public final int kind;

    public ViewModelCallback(Object viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object action) {
        // Kinds 3 and 4 take the same path. Every other kind, not only 5, is treated as the tunnel
        // list, so the view model and action must have the matching types or the casts throw.
        switch (kind) {
            case 3:
            case 4:
                ((SubscriptionsViewModel) viewModel).select(((SelectAction) action).subscription);
                break;
            default:
                TunnelsViewModel tunnels = (TunnelsViewModel) viewModel;
                tunnels.launchBusyOperation(new SwitchServerCoroutine((Action) action, tunnels));
                break;
        }
        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
