/*
 * Unchecked, so decoding code can throw it without declaring it; the cause is kept.
 */
package com.fast.kit.remoteconfig.data;

/** A remote config value that could not be decoded. */
public final class ParserException extends RuntimeException {
    public ParserException(Throwable cause) {
        super(cause);
    }
}
