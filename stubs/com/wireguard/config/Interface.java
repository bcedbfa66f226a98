// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.config;

import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;
import com.wireguard.crypto.KeyPair;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The [Interface] section: addresses, DNS, and the key pair. */
public final class Interface {
    private final Set<InetNetwork> addresses;
    private final Set<InetAddress> dnsServers;
    private final Set<String> dnsSearchDomains;
    private final KeyPair keyPair;

    private Interface(Builder builder) {
        addresses = Collections.unmodifiableSet(new LinkedHashSet<>(builder.addresses));
        dnsServers = Collections.unmodifiableSet(new LinkedHashSet<>(builder.dnsServers));
        dnsSearchDomains = Collections.unmodifiableSet(new LinkedHashSet<>(builder.dnsSearchDomains));
        keyPair = builder.keyPair;
    }

    static Interface parse(List<String[]> lines) throws BadConfigException {
        Builder builder = new Builder();
        try {
            for (String[] line : lines) {
                switch (line[0]) {
                    case "privatekey": builder.setKeyPair(new KeyPair(Key.fromBase64(line[1]))); break;
                    case "address": for (String a : Config.list(line[1])) builder.addAddress(InetNetwork.parse(a)); break;
                    case "dns":
                        for (String dns : Config.list(line[1])) {
                            try {
                                builder.dnsServers.add(InetNetwork.parseAddress(dns));
                            } catch (ParseException notAnAddress) {
                                builder.dnsSearchDomains.add(dns);
                            }
                        }
                        break;
                    // ListenPort and MTU are only checked as integers and then dropped here,
                    // unlike the library's Interface, which keeps them for getListenPort and
                    // getMtu.
                    case "listenport": case "mtu": Integer.parseInt(line[1]); break;
                    // Excluded and included applications are dropped unread here, while the
                    // library's Interface keeps them as sets of package names.
                    case "excludedapplications": case "includedapplications": break;
                    default: throw new BadConfigException("Unknown [Interface] attribute " + line[0]);
                }
            }
        } catch (KeyFormatException | ParseException | NumberFormatException e) {
            throw new BadConfigException(e);
        }
        return builder.build();
    }

    public Set<InetNetwork> getAddresses() {
        return addresses;
    }

    public Set<InetAddress> getDnsServers() {
        return dnsServers;
    }

    public Set<String> getDnsSearchDomains() {
        return dnsSearchDomains;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public static final class Builder {
        private final Set<InetNetwork> addresses = new LinkedHashSet<>();
        private final Set<InetAddress> dnsServers = new LinkedHashSet<>();
        private final Set<String> dnsSearchDomains = new LinkedHashSet<>();
        private KeyPair keyPair;

        public Builder addAddress(InetNetwork address) {
            addresses.add(address);
            return this;
        }

        public Builder addDnsServers(Collection<? extends InetAddress> servers) {
            dnsServers.addAll(servers);
            return this;
        }

        public Builder addDnsSearchDomains(Collection<String> domains) {
            dnsSearchDomains.addAll(domains);
            return this;
        }

        public Builder setKeyPair(KeyPair keyPair) {
            this.keyPair = keyPair;
            return this;
        }

        public Interface build() throws BadConfigException {
            if (keyPair == null) throw new BadConfigException("[Interface] has no PrivateKey");
            return new Interface(this);
        }
    }
}
