// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.config;

/** A value in a wg-quick file that cannot be read. */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
