// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.config;

/** A wg-quick file that is not a valid configuration. */
public class BadConfigException extends Exception {
    public BadConfigException(String message) {
        super(message);
    }

    public BadConfigException(Throwable cause) {
        super(cause);
    }
}
