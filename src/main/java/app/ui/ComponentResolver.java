package app.ui;

import android.content.ComponentCallbacks;

import ads.AdController;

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

import functions.NoArgFunction;

import jvmsupport.LambdaBase;
import jvmsupport.ReflectionSupport;

import navigation.RootNavigator;

import notifications.NotificationController;
import notifications.NotificationSettings;

import cytelio.SubInfoViewModel;

import support.RuntimeSupport;

import theme.ColorScheme;

/**
 * The kind fixed at construction selects which type invoke() requests from the Koin container
 * reached through callbacks.
 */
public final class ComponentResolver extends LambdaBase implements NoArgFunction {
  public final int kind;
  public final ComponentCallbacks callbacks;

  /**
   * The same callbacks object is queried on every invoke(). Nothing is cached here, so each call
   * repeats the container lookup.
   */
  public ComponentResolver(ComponentCallbacks callbacks, int i) {
    super(0);
    this.kind = i;
    this.callbacks = callbacks;
  }

  @Override
  public final Object invoke() {
    // Several kinds request the same type. For example, 1, 12, 16, 22 and 28 all ask for
    // AnalyticsTracker. Because each number is chosen by whoever constructs the resolver,
    // renumbering a case means updating those constructors too. Any kind outside 0 to 28 falls to
    // the default and resolves DeviceIdProvider rather than failing.
    switch (kind) {
      case 0:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(SubscriptionsViewModel.class), null);
      case 1:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AnalyticsTracker.class), null);
      case 2:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(SubInfoViewModel.class), null);
      case 3:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(RootNavigator.class), null);
      case 4:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(QiwiPayViewModel.class), null);
      case 5:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(QiwiRecoverViewModel.class), null);
      case 6:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(TunnelManager.class), null);
      case 7:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(TunnelStore.class), null);
      case 8:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(NotificationController.class), null);
      case 9:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(StopVpnUseCase.class), null);
      case 10:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(NotificationSettings.class), null);
      case 11:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(BillingService.class), null);
      case 12:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AnalyticsTracker.class), null);
      case 13:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(BrilaLioTextProvider.class), null);
      case 14:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(StatusViewModel.class), null);
      case 15:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(RootNavigator.class), null);
      case 16:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AnalyticsTracker.class), null);
      case 17:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AdController.class), null);
      case 18:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(MainViewModel.class), null);
      case 19:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(ColorScheme.class), null);
      case 20:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(BrilaLioTextProvider.class), null);
      case 21:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(TunnelsViewModel.class), null);
      case 22:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AnalyticsTracker.class), null);
      case 23:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(TunnelManager.class), null);
      case 24:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(BillingService.class), null);
      case 25:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(RootNavigator.class), null);
      case 26:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AdController.class), null);
      case 27:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(NotificationController.class), null);
      case 28:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(AnalyticsTracker.class), null);
      default:
        return RuntimeSupport.getKoin(callbacks).get(null, ReflectionSupport.classOf(DeviceIdProvider.class), null);
    }
  }
}
