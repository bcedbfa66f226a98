/*
 * Wraps an IronSourceError so its code and message read as one line; for example, code 7 with
 * message x gives "7: x".
 */
package com.fast.kit.adv.exceptions;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** An IronSource load or show failure, as an exception. */
public final class IronSourceException extends Exception {
    public IronSourceException(IronSourceError error) {
        super(error.getErrorCode() + ": " + error.getErrorMessage());
    }
}
