/*
 * Resolves one dependency from the Koin container of the given Android component each time invoke
 * is called, with the type picked by kind. Kinds 0 to 28 each name a type, several of them
 * repeated, and any other kind resolves DeviceIdProvider. Nothing is cached here, so callers that
 * need one instance wrap this in a lazy, as the subscriptions sheet does for kinds 0 and 1.
 */
package app.ui;

import android.content.ComponentCallbacks;

import mediation.AdController;

import analytics.AnalyticsTracker;

import app.tunnel.TunnelManager;
import app.tunnel.TunnelStore;
import app.billing.qiwi.QiwiPayViewModel;
import app.qiwi.recover.QiwiRecoverViewModel;
import app.vpn.StopVpnUseCase;
import app.subscription2.StatusViewModel;
import app.main.MainViewModel;
import app.codec.flow.DeviceIdProvider;
import app.tunnels.TunnelsViewModel;

import billing.BillingService;

import brilalio.BrilaLioTextProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.RootNavigator;

import app.controller.NotificationController;
import notifications.NotificationSettings;

import cytelio.SubInfoViewModel;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import theme.ColorScheme;

public final class ComponentResolver extends Lambda implements Function0 {
  /**
   * Picks the resolved type. Values 0 to 28 have their own case, and every other value, negatives
   * included, lands on the default branch.
   */
  public final int kind;
  /**
   * The component whose Koin instance is looked up on every invoke. It stays referenced for as
   * long as this resolver lives.
   */
  public final ComponentCallbacks callbacks;

  /**
   * The component comes first and the kind second, the reverse of the field order.
   */
  public ComponentResolver(ComponentCallbacks callbacks, int kind) {
    super(0);
    this.kind = kind;
    this.callbacks = callbacks;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // A null qualifier and null parameters ask Koin for the unnamed definition of the class.
        // Whether that yields a shared or a new object depends on how the definition was
        // registered, and Koin throws when no definition matches.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SubscriptionsViewModel.class), null, null);
      case 1:
        // AnalyticsTracker is also resolved by kinds 12, 16, 22 and 28.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      case 2:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SubInfoViewModel.class), null, null);
      case 3:
        // RootNavigator is also resolved by kinds 15 and 25.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null);
      case 4:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(QiwiPayViewModel.class), null, null);
      case 5:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(QiwiRecoverViewModel.class), null, null);
      case 6:
        // TunnelManager is also resolved by kind 23, and NotificationController by kinds 8 and 27.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(TunnelManager.class), null, null);
      case 7:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(TunnelStore.class), null, null);
      case 8:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
      case 9:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(StopVpnUseCase.class), null, null);
      case 10:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(NotificationSettings.class), null, null);
      case 11:
        // BillingService is also resolved by kind 24, AdController by kinds 17 and 26, and
        // BrilaLioTextProvider by kinds 13 and 20.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(BillingService.class), null, null);
      case 12:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      case 13:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(BrilaLioTextProvider.class), null, null);
      case 14:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, null);
      case 15:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null);
      case 16:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      case 17:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AdController.class), null, null);
      case 18:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null);
      case 19:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null);
      case 20:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(BrilaLioTextProvider.class), null, null);
      case 21:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(TunnelsViewModel.class), null, null);
      case 22:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      case 23:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(TunnelManager.class), null, null);
      case 24:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(BillingService.class), null, null);
      case 25:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null);
      case 26:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AdController.class), null, null);
      case 27:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
      case 28:
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
      default:
        // Reached for kind 29 and above and for any negative kind.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(DeviceIdProvider.class), null, null);
    }
  }
}
