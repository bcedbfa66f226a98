package app.billing;

import checks.NullChecks;

public final class BillInfo {

    public final String id;

    public final long expiresAt;

    public BillInfo(String billId, long expiresAt) {
        super();
        // billId goes through the null check; expiresAt is stored without any check.
        NullChecks.checkParameter(billId, "billId");
        this.id = billId;
        this.expiresAt = expiresAt;
    }
}
