// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), which no registry here
// serves: the members the app calls, doing their real work.
package com.wireguard.config;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

/** An address with a prefix length, such as 10.8.0.7/32. */
public final class InetNetwork {
    private final InetAddress address;
    private final int mask;

    private InetNetwork(InetAddress address, int mask) {
        this.address = address;
        this.mask = mask;
    }

    public static InetNetwork parse(String network) throws ParseException {
        String text = network.trim();
        int slash = text.indexOf('/');
        InetAddress address = parseAddress(slash < 0 ? text : text.substring(0, slash));
        int max = address.getAddress().length * 8;
        int mask = max;
        if (slash >= 0) {
            try {
                mask = Integer.parseInt(text.substring(slash + 1));
            } catch (NumberFormatException e) {
                throw new ParseException("Bad prefix length in " + network);
            }
            if (mask < 0 || mask > max) throw new ParseException("Bad prefix length in " + network);
        }
        return new InetNetwork(address, mask);
    }

    /** A numeric address only: a host name would need a lookup. */
    static InetAddress parseAddress(String text) throws ParseException {
        String literal = text.startsWith("[") && text.endsWith("]") ? text.substring(1, text.length() - 1) : text;
        if (literal.isEmpty() || !literal.matches("[0-9a-fA-F.:]+") || !(literal.contains(":") || literal.matches("\\d+(\\.\\d+){3}"))) {
            throw new ParseException("Not a numeric address: " + text);
        }
        try {
            return InetAddress.getByName(literal);
        } catch (UnknownHostException e) {
            throw new ParseException("Not a numeric address: " + text);
        }
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getMask() {
        return mask;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InetNetwork && ((InetNetwork) other).address.equals(address) && ((InetNetwork) other).mask == mask;
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, mask);
    }

    @Override
    public String toString() {
        return address.getHostAddress() + "/" + mask;
    }
}
