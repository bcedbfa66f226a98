// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.crypto;

import java.util.Arrays;
import java.util.Base64;

/** A 32-byte Curve25519 key. */
public final class Key {
    public static final int LENGTH = 32;
    private final byte[] key;

    private Key(byte[] key) {
        this.key = key;
    }

    public static Key fromBase64(String text) throws KeyFormatException {
        byte[] bytes;
        try {
            // The text is trimmed first here, so surrounding whitespace passes, while WireGuard's
            // fromBase64 rejects any text that is not exactly 44 characters.
            bytes = Base64.getDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            throw new KeyFormatException("Key is not Base64: " + e.getMessage());
        }
        if (bytes.length != LENGTH) {
            throw new KeyFormatException("Key is " + bytes.length + " bytes, not " + LENGTH);
        }
        return new Key(bytes);
    }

    static Key fromBytes(byte[] bytes) {
        return new Key(bytes.clone());
    }

    public byte[] getBytes() {
        return key.clone();
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && Arrays.equals(key, ((Key) other).key);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(key);
    }
}
