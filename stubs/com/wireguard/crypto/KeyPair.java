// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.crypto;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import javax.crypto.KeyAgreement;

/** A private key and the X25519 public key that it gives, computed with the JDK's XDH. */
public final class KeyPair {
    private final Key privateKey;
    private final Key publicKey;

    public KeyPair(Key privateKey) {
        this.privateKey = privateKey;
        this.publicKey = publicOf(privateKey);
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public Key getPublicKey() {
        return publicKey;
    }

    /** X25519(private, 9): the agreement with the curve's base point is the public key. */
    private static Key publicOf(Key privateKey) {
        try {
            KeyFactory factory = KeyFactory.getInstance("XDH");
            PrivateKey priv = factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey.getBytes()));
            PublicKey base = factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger.valueOf(9)));
            KeyAgreement agreement = KeyAgreement.getInstance("XDH");
            agreement.init(priv);
            agreement.doPhase(base, true);
            return Key.fromBytes(agreement.generateSecret());
        } catch (Exception e) {
            throw new IllegalStateException("X25519 is not available", e);
        }
    }
}
