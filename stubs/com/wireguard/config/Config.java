// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A whole wg-quick configuration: one [Interface] and its [Peer]s. */
public final class Config {
    /**
     * Unlike the library's Config, this one has no equals, hashCode or toWgQuickString, so two
     * configs parsed from the same text compare by identity.
     */
    private final Interface anInterface;
    private final List<Peer> peers;

    private Config(Builder builder) {
        anInterface = builder.anInterface;
        peers = Collections.unmodifiableList(new ArrayList<>(builder.peers));
    }

    /** Reads wg-quick text: sections, "Key = value" lines, # comments. */
    public static Config parse(InputStream stream) throws IOException, BadConfigException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        List<String[]> interfaceLines = null;
        List<List<String[]>> peerSections = new ArrayList<>();
        List<String[]> section = null;
        for (String raw; (raw = reader.readLine()) != null; ) {
            int hash = raw.indexOf('#');
            String line = (hash < 0 ? raw : raw.substring(0, hash)).trim();
            if (line.isEmpty()) continue;
            if (line.equalsIgnoreCase("[Interface]")) {
                if (interfaceLines != null) throw new BadConfigException("More than one [Interface]");
                section = interfaceLines = new ArrayList<>();
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = new ArrayList<>();
                peerSections.add(section);
            } else {
                int equals = line.indexOf('=');
                if (section == null || equals < 0) throw new BadConfigException("Unexpected line: " + line);
                section.add(new String[]{line.substring(0, equals).trim().toLowerCase(), line.substring(equals + 1).trim()});
            }
        }
        if (interfaceLines == null) throw new BadConfigException("No [Interface] section");
        Builder builder = new Builder().setInterface(Interface.parse(interfaceLines));
        for (List<String[]> peer : peerSections) builder.peers.add(Peer.parse(peer));
        return builder.build();
    }

    static List<String> list(String value) {
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) if (!item.trim().isEmpty()) items.add(item.trim());
        return items;
    }

    public Interface getInterface() {
        return anInterface;
    }

    public List<Peer> getPeers() {
        return peers;
    }

    public static final class Builder {
        private Interface anInterface;
        private final List<Peer> peers = new ArrayList<>();

        public Builder setInterface(Interface anInterface) {
            this.anInterface = anInterface;
            return this;
        }

        public Builder addPeers(Collection<Peer> peers) {
            this.peers.addAll(peers);
            return this;
        }

        public Config build() {
            if (anInterface == null) throw new IllegalArgumentException("An [Interface] section is required");
            return new Config(this);
        }
    }
}
