// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.crypto;

/** A key that is not 32 bytes of Base64. */
public class KeyFormatException extends Exception {
    public KeyFormatException(String message) {
        super(message);
    }
}
