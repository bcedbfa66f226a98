/*
 * Bridges IronSource's init callback to the app's ad controllers by signalling each controller's
 * init state.
 */
package callbacks;

import ads.AdController;

import app.state.IronSourceAdapter;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * IronSource's init listener: once the SDK is ready, each ad format may load.
 */
public final class IronSourceInitListener implements InitializationListener {
    public final IronSourceAdapter adapter;

    public IronSourceInitListener(IronSourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInitializationComplete() {
        // Each element is cast to AdController, so the list may hold only those; tryEmit never
        // suspends inside this callback.
        for (Object controller : adapter.adControllers) {
            ((AdController) controller).getInitState().tryEmit(Boolean.TRUE);
        }
    }
}
