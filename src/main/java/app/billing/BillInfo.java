/*
 * Immutable pair of a required, non-null bill id and the expiry moment stored as a long.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class BillInfo {

    public final String id;

    public final long expiresAt;

    public BillInfo(String billId, long expiresAt) {
        super();
        Intrinsics.checkNotNullParameter(billId, "billId");
        this.id = billId;
        this.expiresAt = expiresAt;
    }
}
