// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.config;

import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;
import java.util.ArrayList;
import java.util.List;

/** A [Peer] section: its public key, allowed IPs and endpoint. */
public final class Peer {
    private final Key publicKey;
    private final List<InetNetwork> allowedIps = new ArrayList<>();
    private String endpoint;

    private Peer(Key publicKey) {
        this.publicKey = publicKey;
    }

    static Peer parse(List<String[]> lines) throws BadConfigException {
        Key publicKey = null;
        List<InetNetwork> allowedIps = new ArrayList<>();
        String endpoint = null;
        try {
            for (String[] line : lines) {
                // PresharedKey and PersistentKeepalive are only checked and then dropped, and
                // Endpoint is kept unparsed with no getter. The library's Peer parses all three
                // and exposes them.
                switch (line[0]) {
                    case "publickey": publicKey = Key.fromBase64(line[1]); break;
                    case "presharedkey": Key.fromBase64(line[1]); break;
                    case "allowedips": for (String ip : Config.list(line[1])) allowedIps.add(InetNetwork.parse(ip)); break;
                    case "endpoint": endpoint = line[1]; break;
                    case "persistentkeepalive": Integer.parseInt(line[1]); break;
                    default: throw new BadConfigException("Unknown [Peer] attribute " + line[0]);
                }
            }
        } catch (KeyFormatException | ParseException | NumberFormatException e) {
            throw new BadConfigException(e);
        }
        if (publicKey == null) throw new BadConfigException("[Peer] has no PublicKey");
        Peer peer = new Peer(publicKey);
        peer.allowedIps.addAll(allowedIps);
        peer.endpoint = endpoint;
        return peer;
    }

    public Key getPublicKey() {
        return publicKey;
    }
}
