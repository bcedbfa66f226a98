// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves.
package com.wireguard.android.backend;

/** A tunnel that a backend brings up and down. */
public interface Tunnel {
    String getName();

    void onStateChange(State newState);

    enum State {
        DOWN,
        TOGGLE,
        UP
    }
}
