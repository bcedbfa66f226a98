/*
 * Opens a QiwiSubInfoSheet for one bill on the activity that the RootNavigator reports as current.
 * showSubscriptionInfo rejects a null billId and quietly does nothing when there is no current
 * activity or fragment manager. It sets the sheet's bill id before showing the sheet.
 */
package app.qiwi.payment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import navigation.RootNavigator;
import cytelio.QiwiSubInfoSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class QiwiSubscriptionNavigator {
    public final RootNavigator rootNavigator;


    public QiwiSubscriptionNavigator(
            RootNavigator rootNavigator) {
       // This throws at once when the navigator is null, so the field is never null afterwards.
       Intrinsics.checkNotNullParameter(rootNavigator, "rootNavigator");
        this.rootNavigator = rootNavigator;
    }

    public final void showSubscriptionInfo(String billId) {
        Intrinsics.checkNotNullParameter(billId, "billId");

        FragmentActivity activity
                = rootNavigator.currentActivity();

        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        QiwiSubInfoSheet fragment = new QiwiSubInfoSheet();

        // pass the bill id to the sheet
        KProperty prop = QiwiSubInfoSheet.$$delegatedProperties[0];

        fragment.billIdStore.setValue(fragment, prop, billId);

        fragment.show(fragmentManager, "QiwiSubscriptionInfo");
    }


}
