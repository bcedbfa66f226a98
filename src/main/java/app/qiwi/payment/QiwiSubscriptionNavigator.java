package app.qiwi.payment;

import androidx.fragment.app.r0_2;

import app.navigation.RootNavigator;
import cytelio.QiwiSubInfoSheet;

public final class QiwiSubscriptionNavigator {
    public final RootNavigator rootNavigator;


    public QiwiSubscriptionNavigator(
            RootNavigator rootNavigator) {
       ec.a_2.o(rootNavigator, "rootNavigator");
        this.rootNavigator = rootNavigator;
    }

    /**
     * Returns without showing anything when there is no current activity or activity.f() gives
     * null. The sheet is shown under the tag "QiwiSubscriptionInfo".
     */
    public final void showSubscriptionInfo(String billId) {
        ec.a_2.o(billId, "billId");

        androidx.fragment.app.a0_2 activity
                = rootNavigator.currentActivity();

        if (activity == null) {
            return;
        }

        r0_2 transaction = activity.f();
        if (transaction == null) {
            return;
        }

        QiwiSubInfoSheet.Companion.getClass();
        QiwiSubInfoSheet fragment = new QiwiSubInfoSheet();

        // pass the bill id to the sheet
        ng.h_2 prop = QiwiSubInfoSheet.PROPERTIES[0];
        fragment.billIdStore.getClass();

        // billId is stored on the sheet through the first PROPERTIES entry before it is shown.
        com.google.android.gms.internal.play_billing.z_2.O(fragment, prop, billId);

        fragment.Q(transaction, "QiwiSubscriptionInfo");
    }


}
