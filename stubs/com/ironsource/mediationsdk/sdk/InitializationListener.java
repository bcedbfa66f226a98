// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
