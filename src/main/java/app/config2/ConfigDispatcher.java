package app.config2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.appstudio8.vpn.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import runtime.LambdaBase;
import runtime.React;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import viewbinding.ViewFinder;

import app.billing2.BillingManager;

import ads.ConsentManager;
import ads.IronSourceInterstitialAd;
import ads.IronSourceRewardedAd;

import factories.LogPlugin;
import app.core.ModuleDefinition;

import app.qiwi.payment.QiwiBillingClient;
import app.qiwi.payment.QiwiPaymentRepository;
import app.qiwi.payment.QiwiSubscriptionNavigator;
import app.qiwi.payment.SubscriptionStore;

import values.UnitValue;

import collections.ArrayOps;
import collections.EmptyLists;
import collections.ListOps;

import functions.Transform;

import binding.ViewBinding;

import checks.Checks;
import modules.ModuleBuilder;
import qualifier.Qualifier;
import registry.Qualifiers;
import definition.BeanDefinition;
import definition.BeanKind;
import instance.DefinitionHandle;
import instance.FactoryDefinition;
import dsl.Definitions;
import initializer.InitializerScope;
import preferences.ConfigKey;
import providers.ViewModelFactory;
import coroutines.Launcher;
import app.helpers.StatsPreferenceHelper;
import serialization.Logger2;
import priority.Priorities;
import contenttype.ContentType;
import contenttype.ContentTypes;
import contenttype.TypeMatcher;
import negotiation.ContentNegotiationBuilder;
import negotiation.ContentNegotiationEntry;
import negotiation.ContentNegotiationFeature;
import negotiation.ContentTypeMatcher;
import converter.JsonConfiguration;
import app.main.DispatchLambda;
import main.MainViewModel;
import http.EngineWrapper;
import http.HttpClientBuilder;
import engine.EngineConfig;
import logging.LogLevel;
import logging.LoggingConfig;
import json.JsonBuilder;
import json.JsonCodec;
import remoteconfig.RemoteConfigSettings;
import client.ConfigBuilder;
import network.NetworkModule;
import billingrepo.BillingRepository;
import billingservice.BillingService;
import ui.UiScreen;
import subscription.SubscriptionProvider;
import analytics.AnalyticsTracker;
import analytics.AmplitudeTracker;
import analytics.CompositeTracker;
import analytics.FirebaseTracker;
import service.NotificationController;
import service.NotificationPermissionController;
import service.PermissionFlow;
import service.ServiceController;
import app.vpn.ResumeVpnUseCase;
import app.vpn.StopVpnUseCase;
import app.vpn.TunnelStatisticsUseCase;
import app.vpn.VpnStartupUseCase;
import brilalio.BrilaLioTextProvider;
import brilalio.SessionStore;
import state.AppStateStore;
import app.subscription2.StatusViewModel;
import app.tunnels.TunnelsViewModel;
import app.subscriptions.ProductConfigStore;
import app.subscriptions.SubscriptionRepository;
import app.subscriptions.TunnelConfigParser;
import app.cache.DeprecationController;
import app.cache.RateController;
import cytelio.SubInfoViewModel;
import app.billing.qiwi.QiwiPayViewModel;
import app.qiwi.recover.QiwiRecoverViewModel;
import app.codec.flow.DeviceIdProvider;
import app.codec.flow.GzipBase64Decoder;
import theme.ColorScheme;
import app.state.IronSourceAdapter;
import adcontrol.AdController;
import config.ConfigStore;
import app.analytics.BasePlugin;
import app.analytics.Plugin;
import plugins.amplitude.AmplitudeEventPlugin;
import amplitude.AmplitudeTrackingJob;
import app.shimmer.ShimmerListViews;
import bill.BillInputViews;
import bill.BillStatusViews;
import bill.NotificationViews;
import onboarding.OnboardingViews;
import settings.OptionCardViews;
import settings.SettingsViews;

/**
 * One function object for many small lambdas; {@code variant} selects which body runs.
 */
public final class ConfigDispatcher extends LambdaBase implements Transform {

    /**
     * Selects which body runs. invoke sends 5, 12, 16, 17, 18, 22, 23, 25, 26 and 27 to
     * defineModule. It sends 6, 13, 14, 15, 24, 28 and every value without its own case to
     * bindViews. It sends 9, 20 and 21 to configureJson and handles the rest inline. An unknown
     * variant therefore binds the settings screen instead of failing, so a new variant needs a
     * case in invoke and in the method it reaches.
     */
    public final int variant;

    /**
     * These instances keep no state except the final variant, so one instance can be handed to any
     * number of callers. Variants 6, 13, 14, 15, 24 and 28 have no constant here and are built
     * with new ConfigDispatcher(n).
     */
    public static final ConfigDispatcher EMPTY_MIGRATIONS = new ConfigDispatcher(0);
    public static final ConfigDispatcher ENTRY_FORMATTER = new ConfigDispatcher(1);
    public static final ConfigDispatcher STATE_VM_INITIALIZER = new ConfigDispatcher(2);
    public static final ConfigDispatcher IGNORE_BINDING = new ConfigDispatcher(3);
    public static final ConfigDispatcher LAUNCH_PLUGIN_JOB = new ConfigDispatcher(4);
    public static final ConfigDispatcher BILLING_MODULE = new ConfigDispatcher(5);
    public static final ConfigDispatcher ENGINE_CONFIG = new ConfigDispatcher(7);
    public static final ConfigDispatcher ENGINE_SETUP = new ConfigDispatcher(8);
    public static final ConfigDispatcher JSON_CONFIG = new ConfigDispatcher(9);
    public static final ConfigDispatcher CONTENT_NEGOTIATION = new ConfigDispatcher(10);
    /**
     * This is the root of the HTTP setup. Variant 11 wraps the engine with ENGINE_SETUP (8), which
     * wraps ENGINE_CONFIG (7). Variant 11 also installs CONTENT_NEGOTIATION (10), which builds its
     * codec from JSON_CONFIG (9).
     */
    public static final ConfigDispatcher HTTP_CLIENT_CONFIG = new ConfigDispatcher(11);
    public static final ConfigDispatcher QIWI_MODULE = new ConfigDispatcher(12);
    public static final ConfigDispatcher ADS_MODULE = new ConfigDispatcher(16);
    public static final ConfigDispatcher ANALYTICS_MODULE = new ConfigDispatcher(17);
    public static final ConfigDispatcher CONFIG_MODULE = new ConfigDispatcher(18);
    public static final ConfigDispatcher REMOTE_CONFIG_SETTINGS = new ConfigDispatcher(19);
    /**
     * JSON_CONFIG_PRIMARY (20) and JSON_CONFIG_SECONDARY (21) apply the same settings. JSON_CONFIG
     * (9) differs from both.
     */
    public static final ConfigDispatcher JSON_CONFIG_PRIMARY = new ConfigDispatcher(20);
    public static final ConfigDispatcher JSON_CONFIG_SECONDARY = new ConfigDispatcher(21);
    public static final ConfigDispatcher DATA_MODULE = new ConfigDispatcher(22);
    public static final ConfigDispatcher DEVICE_MODULE = new ConfigDispatcher(23);
    public static final ConfigDispatcher THEME_MODULE = new ConfigDispatcher(25);
    public static final ConfigDispatcher VPN_MODULE = new ConfigDispatcher(26);
    public static final ConfigDispatcher VIEW_MODEL_MODULE = new ConfigDispatcher(27);

    /**
     * The value is not range-checked. Any number without a case falls to each method's default
     * branch.
     */
    public ConfigDispatcher(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * Finds the required child views of the fragment's root for one screen and returns them in a
     * holder. Lookups run in a fixed order. The first missing view ends the search with a
     * NullPointerException that names its resource. requireView throws IllegalStateException when
     * the fragment has no view, so call this only while the fragment's view exists.
     */
    public final ViewBinding bindViews(Fragment fragment) {
        int titleId = R.id.text_title;
        int statusId = R.id.text_status;
        // Each case reports one of these three ids without assigning it, so each must start at the
        // id that case checks last. Example: in case 13 a missing text_status is reported through
        // statusId's starting value.
        int shimmerId = R.id.shimmer;
        switch (variant) {
            case 6: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView = fragment.requireView();
                // id reported when a required child view is missing
                int missingId = R.id.app_name;
                // app_name must be present even though the holder does not keep it.
                if ((TextView) ViewFinder.findChildViewById(R.id.app_name, requireView) != null) {
                    missingId = R.id.button_close;
                    ImageView buttonClose = (ImageView) ViewFinder.findChildViewById(R.id.button_close, requireView);
                    if (buttonClose != null) {
                        missingId = R.id.container_benefits;
                        // container_benefits is required in the same way: it is checked but not
                        // stored.
                        if ((LinearLayout) ViewFinder.findChildViewById(R.id.container_benefits, requireView) != null) {
                            missingId = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler, requireView);
                            if (recyclerView != null) {
                                // A missing shimmer reports shimmerId's starting value,
                                // R.id.shimmer, because no branch assigns it first.
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer, requireView);
                                if (shimmerFrameLayout != null) {
                                    shimmerId = R.id.text_error;
                                    TextView textError = (TextView) ViewFinder.findChildViewById(R.id.text_error, requireView);
                                    if (textError != null) {
                                        // The root must be a ConstraintLayout. Otherwise this cast
                                        // throws ClassCastException even when every child was
                                        // found. The cases below cast their roots in the same way.
                                        ConstraintLayout root = (ConstraintLayout) requireView;
                                        return new ShimmerListViews(buttonClose, recyclerView, shimmerFrameLayout, textError);
                                    }
                                }
                            } else {
                                shimmerId = missingId;
                            }
                        } else {
                            shimmerId = missingId;
                        }
                    } else {
                        shimmerId = missingId;
                    }
                } else {
                    shimmerId = missingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(shimmerId)));
            }
            case 13: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView2 = fragment.requireView();
                // In this case shimmer is looked up first, before missingId is set. The shimmer
                // branch therefore assigns R.id.shimmer directly.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer, requireView2);
                if (shimmerFrameLayout != null) {
                    int missingId = R.id.text_bill;
                    TextView textBill = (TextView) ViewFinder.findChildViewById(R.id.text_bill, requireView2);
                    if (textBill != null) {
                        missingId = R.id.text_expire;
                        TextView textExpire = (TextView) ViewFinder.findChildViewById(R.id.text_expire, requireView2);
                        if (textExpire != null) {
                            // If text_status is missing, statusId keeps its starting value, which
                            // is the id being reported.
                            TextView textStatus = (TextView) ViewFinder.findChildViewById(R.id.text_status, requireView2);
                            if (textStatus != null) {
                                LinearLayout root = (LinearLayout) requireView2;
                                return new BillStatusViews(shimmerFrameLayout, textBill, textExpire, textStatus);
                            }
                        } else {
                            statusId = missingId;
                        }
                    } else {
                        statusId = missingId;
                    }
                } else {
                    statusId = R.id.shimmer;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView2.getResources().getResourceName(statusId)));
            }
            case 14: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView3 = fragment.requireView();
                // Every id assignment comes before its lookup, so missingId always names the view
                // whose lookup just returned null.
                int missingId = R.id.close;
                ImageView closeView = (ImageView) ViewFinder.findChildViewById(R.id.close, requireView3);
                if (closeView != null) {
                    missingId = R.id.notification_icon;
                    ImageView notificationIcon = (ImageView) ViewFinder.findChildViewById(R.id.notification_icon, requireView3);
                    if (notificationIcon != null) {
                        missingId = R.id.notification_message;
                        TextView notificationMessage = (TextView) ViewFinder.findChildViewById(R.id.notification_message, requireView3);
                        if (notificationMessage != null) {
                            missingId = R.id.notify_container;
                            LinearLayout notifyContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.notify_container, requireView3);
                            if (notifyContainer != null) {
                                missingId = R.id.progressBar;
                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(R.id.progressBar, requireView3);
                                if (linearProgressIndicator != null) {
                                    // titleId becomes webview only after text_title is found. A
                                    // missing title keeps the starting value R.id.text_title.
                                    TextView textTitle = (TextView) ViewFinder.findChildViewById(R.id.text_title, requireView3);
                                    if (textTitle != null) {
                                        titleId = R.id.webview;
                                        WebView webView = (WebView) ViewFinder.findChildViewById(R.id.webview, requireView3);
                                        if (webView != null) {
                                            ConstraintLayout root = (ConstraintLayout) requireView3;
                                            return new NotificationViews(closeView, notificationIcon, notificationMessage, notifyContainer, linearProgressIndicator, textTitle, webView);
                                        }
                                    }
                                } else {
                                    titleId = missingId;
                                }
                            } else {
                                titleId = missingId;
                            }
                        } else {
                            titleId = missingId;
                        }
                    } else {
                        titleId = missingId;
                    }
                } else {
                    titleId = missingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView3.getResources().getResourceName(titleId)));
            }
            case 15: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView4 = fragment.requireView();
                int missingId = R.id.button_check;
                ImageView buttonCheck = (ImageView) ViewFinder.findChildViewById(R.id.button_check, requireView4);
                if (buttonCheck != null) {
                    missingId = R.id.edit_text_bill;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(R.id.edit_text_bill, requireView4);
                    if (textInputEditText != null) {
                        // This id comes from com.applovin.sdk.R, not the app's R. The layout must
                        // use that id for the progress indicator.
                        missingId = com.applovin.sdk.R.id.progress_circular;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(com.applovin.sdk.R.id.progress_circular,
                                requireView4);
                        if (circularProgressIndicator != null) {
                            missingId = R.id.text_input_layout_bill;
                            // text_input_layout_bill is required but not stored in BillInputViews.
                            if ((TextInputLayout) ViewFinder.findChildViewById(R.id.text_input_layout_bill, requireView4) != null) {
                                TextView textStatus = (TextView) ViewFinder.findChildViewById(R.id.text_status, requireView4);
                                if (textStatus != null) {
                                    // text_title is also required but not stored. If it is
                                    // missing, titleId keeps its starting value R.id.text_title.
                                    if ((TextView) ViewFinder.findChildViewById(R.id.text_title, requireView4) != null) {
                                        ConstraintLayout root = (ConstraintLayout) requireView4;
                                        return new BillInputViews(buttonCheck, textInputEditText, circularProgressIndicator, textStatus);
                                    }
                                } else {
                                    // text_status is assigned directly because missingId still
                                    // holds text_input_layout_bill at this point.
                                    titleId = R.id.text_status;
                                }
                            } else {
                                titleId = missingId;
                            }
                        } else {
                            titleId = missingId;
                        }
                    } else {
                        titleId = missingId;
                    }
                } else {
                    titleId = missingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView4.getResources().getResourceName(titleId)));
            }
            case 24: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView5 = fragment.requireView();
                // This case and the ones after it throw missingId directly. Each assignment comes
                // right before its lookup, so no separate reported-id variable is needed.
                int missingId = R.id.btnNext;
                MaterialButton buttonNext = (MaterialButton) ViewFinder.findChildViewById(R.id.btnNext, requireView5);
                if (buttonNext != null) {
                    missingId = R.id.btnSkip;
                    MaterialButton buttonSkip = (MaterialButton) ViewFinder.findChildViewById(R.id.btnSkip, requireView5);
                    if (buttonSkip != null) {
                        missingId = R.id.dotsIndicator;
                        DotsIndicator dotsIndicator = (DotsIndicator) ViewFinder.findChildViewById(R.id.dotsIndicator, requireView5);
                        if (dotsIndicator != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, requireView5);
                            if (viewPager2 != null) {
                                CoordinatorLayout root = (CoordinatorLayout) requireView5;
                                return new OnboardingViews(buttonNext, buttonSkip, dotsIndicator, viewPager2);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView5.getResources().getResourceName(missingId)));
            }
            case 28: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView6 = fragment.requireView();
                // The root must be a LinearLayout for the cast at the end to succeed.
                int missingId = R.id.card_free;
                MaterialCardView cardFree = (MaterialCardView) ViewFinder.findChildViewById(R.id.card_free, requireView6);
                if (cardFree != null) {
                    missingId = R.id.card_pro;
                    MaterialCardView cardPro = (MaterialCardView) ViewFinder.findChildViewById(R.id.card_pro, requireView6);
                    if (cardPro != null) {
                        missingId = R.id.option_free_session_desc;
                        TextView brilaLioDesc = (TextView) ViewFinder.findChildViewById(R.id.option_free_session_desc, requireView6);
                        if (brilaLioDesc != null) {
                            LinearLayout root = (LinearLayout) requireView6;
                            return new OptionCardViews(cardFree, cardPro, brilaLioDesc);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView6.getResources().getResourceName(missingId)));
            }
            default: {
                Checks.checkNotNull(fragment, "fragment");
                View requireView7 = fragment.requireView();
                // Default branch: the settings screen. Eight views are required, and the root must
                // be a ScrollView.
                int missingId = R.id.image_close;
                ImageView imageClose = (ImageView) ViewFinder.findChildViewById(R.id.image_close, requireView7);
                if (imageClose != null) {
                    missingId = R.id.text_active_subs;
                    TextView textActiveSubs = (TextView) ViewFinder.findChildViewById(R.id.text_active_subs, requireView7);
                    if (textActiveSubs != null) {
                        missingId = R.id.text_ads;
                        TextView textAds = (TextView) ViewFinder.findChildViewById(R.id.text_ads, requireView7);
                        if (textAds != null) {
                            missingId = R.id.text_feedback;
                            TextView textFeedback = (TextView) ViewFinder.findChildViewById(R.id.text_feedback, requireView7);
                            if (textFeedback != null) {
                                missingId = R.id.text_privacy;
                                TextView textPrivacy = (TextView) ViewFinder.findChildViewById(R.id.text_privacy, requireView7);
                                if (textPrivacy != null) {
                                    missingId = R.id.text_rate;
                                    TextView textRate = (TextView) ViewFinder.findChildViewById(R.id.text_rate, requireView7);
                                    if (textRate != null) {
                                        missingId = R.id.text_recover_subs;
                                        TextView textRecoverSubs = (TextView) ViewFinder.findChildViewById(R.id.text_recover_subs, requireView7);
                                        if (textRecoverSubs != null) {
                                            missingId = R.id.text_version;
                                            TextView textVersion = (TextView) ViewFinder.findChildViewById(R.id.text_version, requireView7);
                                            if (textVersion != null) {
                                                ScrollView root = (ScrollView) requireView7;
                                                return new SettingsViews(imageClose, textActiveSubs, textAds, textFeedback, textPrivacy, textRate, textRecoverSubs,
                                                        textVersion);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView7.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Adds one group of definitions to the module, all under the root qualifier. Singletons
     * registered through Definitions.define are added to eagerInstances only when
     * module.createdAtStart is set. Factories, and handles built directly with new
     * DefinitionHandle, are never added to it.
     */
    public final void defineModule(ModuleBuilder module) {
        Qualifier qualifier = Qualifiers.ROOT;
        switch (variant) {
            case 5: {
                Checks.checkNotNull(module, "$this$module");
                // BillingManager is a factory. It is also bound as SubscriptionProvider, so a
                // lookup by either type reaches this definition.
                ModuleDefinition definition = new ModuleDefinition(2);
                BeanKind factoryKind = BeanKind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(BillingManager.class), definition, factoryKind);
                FactoryDefinition factoryDefinition = new FactoryDefinition(beanDefinition);
                List boundTypes = q4_2.p(React.classRef(SubscriptionProvider.class));
                Collection secondaryTypes = (Collection) beanDefinition.secondaryTypes;
                // The extra types are attached before declare and declareExposed receive the
                // handle, so the binding is in place when the definition is registered.
                beanDefinition.secondaryTypes = ListOps.plusAll((Iterable) boundTypes, secondaryTypes);
                module.declare(factoryDefinition);
                module.declareExposed(factoryDefinition);
                // NetworkModule.module is appended to this module's definitions, so its
                // definitions come along with billing.
                ModuleBuilder[] includes = {NetworkModule.module};
                ArrayOps.addAll(module.definitions, includes);
                ModuleDefinition definition2 = new ModuleDefinition(3);
                BeanKind singletonKind = BeanKind.Singleton;
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, React.classRef(BillingRepository.class), definition2, singletonKind);
                DefinitionHandle definitionHandle = new DefinitionHandle(beanDefinition2);
                Collection secondaryTypes2 = (Collection) beanDefinition2.secondaryTypes;
                // The BillingRepository singleton is also resolvable as BillingService. Because it
                // is built with new DefinitionHandle, it is not added to eagerInstances even when
                // createdAtStart is set.
                beanDefinition2.secondaryTypes = ListOps.plusElement(React.classRef(BillingService.class), secondaryTypes2);
                module.declare(definitionHandle);
                module.declareExposed(definitionHandle);
                ModuleDefinition definition3 = new ModuleDefinition(4);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, React.classRef(UiScreen.class), definition3, factoryKind);
                // UiScreen is only declared, not passed to declareExposed, unlike the two
                // definitions above.
                module.declare(new FactoryDefinition(beanDefinition3));
                return;
            }
            case 12: {
                Checks.checkNotNull(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(5);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(QiwiBillingClient.class), definition, singletonKind), module);
                HashSet eagerInstances = module.eagerInstances;
                // createdAtStart is read once per case. Every singleton below follows that one
                // value.
                boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ModuleDefinition definition2 = new ModuleDefinition(6);
                DefinitionHandle definitionHandle2 = Definitions.define(new BeanDefinition(qualifier, React.classRef(SubscriptionStore.class), definition2, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ModuleDefinition definition3 = new ModuleDefinition(7);
                DefinitionHandle definitionHandle3 = Definitions.define(new BeanDefinition(qualifier, React.classRef(QiwiPaymentRepository.class), definition3, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                ModuleDefinition definition4 = new ModuleDefinition(8);
                DefinitionHandle definitionHandle4 = Definitions.define(new BeanDefinition(qualifier, React.classRef(QiwiSubscriptionNavigator.class), definition4, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle4);
                }
                ModuleDefinition definition5 = new ModuleDefinition(9);
                BeanKind factoryKind = BeanKind.Factory;
                // The three Qiwi view models are factories, so a new instance is created per
                // request and none are eager.
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(QiwiPayViewModel.class), definition5, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition));
                ModuleDefinition definition6 = new ModuleDefinition(10);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, React.classRef(SubInfoViewModel.class), definition6, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition2));
                ModuleDefinition definition7 = new ModuleDefinition(11);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, React.classRef(QiwiRecoverViewModel.class), definition7, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition3));
                return;
            }
            case 16: {
                Checks.checkNotNull(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(13);
                BeanKind factoryKind = BeanKind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(ConsentManager.class), definition, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition));
                ModuleDefinition definition2 = new ModuleDefinition(14);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, React.classRef(IronSourceRewardedAd.class), definition2, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition2));
                ModuleDefinition definition3 = new ModuleDefinition(15);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, React.classRef(IronSourceInterstitialAd.class), definition3, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition3));
                ModuleDefinition definition4 = new ModuleDefinition(16);
                BeanKind singletonKind = BeanKind.Singleton;
                // IronSourceAdapter is a singleton that is also bound as AdController. It is built
                // with new DefinitionHandle, so it is never added to eagerInstances.
                BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, React.classRef(IronSourceAdapter.class), definition4, singletonKind);
                DefinitionHandle definitionHandle = new DefinitionHandle(beanDefinition4);
                Collection secondaryTypes = (Collection) beanDefinition4.secondaryTypes;
                beanDefinition4.secondaryTypes = ListOps.plusElement(React.classRef(AdController.class), secondaryTypes);
                module.declare(definitionHandle);
                module.declareExposed(definitionHandle);
                return;
            }
            case 17: {
                Checks.checkNotNull(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(17);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(FirebaseTracker.class), definition, singletonKind), module);
                HashSet eagerInstances = module.eagerInstances;
                boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ModuleDefinition definition2 = new ModuleDefinition(18);
                DefinitionHandle definitionHandle2 = Definitions.define(new BeanDefinition(qualifier, React.classRef(AmplitudeTracker.class), definition2, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ModuleDefinition definition3 = new ModuleDefinition(19);
                // CompositeTracker is exposed as AnalyticsTracker. The Firebase and Amplitude
                // trackers above stay registered under their own types only.
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(CompositeTracker.class), definition3, singletonKind);
                DefinitionHandle definitionHandle3 = new DefinitionHandle(beanDefinition);
                Collection secondaryTypes = (Collection) beanDefinition.secondaryTypes;
                beanDefinition.secondaryTypes = ListOps.plusElement(React.classRef(AnalyticsTracker.class), secondaryTypes);
                module.declare(definitionHandle3);
                module.declareExposed(definitionHandle3);
                return;
            }
            case 18: {
                Checks.checkNotNull(module, "$this$module");
                // This case uses the shared CONFIG_STORE definition instead of a new
                // ModuleDefinition.
                ModuleDefinition definition = ModuleDefinition.CONFIG_STORE;
                BeanKind factoryKind = BeanKind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(ConfigStore.class), definition, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition));
                return;
            }
            case 22: {
                Checks.checkNotNull(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(21);
                BeanKind factoryKind = BeanKind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(TunnelConfigParser.class), definition, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition));
                ModuleDefinition definition2 = new ModuleDefinition(22);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, React.classRef(ProductConfigStore.class), definition2, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition2));
                ModuleDefinition definition3 = new ModuleDefinition(23);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(DeprecationController.class), definition3, singletonKind), module);
                HashSet eagerInstances = module.eagerInstances;
                boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ModuleDefinition definition4 = new ModuleDefinition(24);
                DefinitionHandle definitionHandle2 = Definitions.define(new BeanDefinition(qualifier, React.classRef(SubscriptionRepository.class), definition4, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ModuleDefinition definition5 = new ModuleDefinition(25);
                DefinitionHandle definitionHandle3 = Definitions.define(new BeanDefinition(qualifier, React.classRef(RateController.class), definition5, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                return;
            }
            case 23: {
                Checks.checkNotNull(module, "$this$module");
                // The decoder is a factory built from the shared DECODER definition.
                // DeviceIdProvider below is a singleton and is eager only when createdAtStart is
                // set.
                ModuleDefinition definition = ModuleDefinition.DECODER;
                BeanKind factoryKind = BeanKind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(GzipBase64Decoder.class), definition, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition));
                ModuleDefinition definition2 = new ModuleDefinition(27);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(DeviceIdProvider.class), definition2, singletonKind), module);
                if (module.createdAtStart) {
                    module.eagerInstances.add(definitionHandle);
                }
                return;
            }
            case 25: {
                Checks.checkNotNull(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(28);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(ColorScheme.class), definition, singletonKind), module);
                if (module.createdAtStart) {
                    module.eagerInstances.add(definitionHandle);
                }
                return;
            }
            case 26: {
                Checks.checkNotNull(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(29);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(NotificationController.class), definition, singletonKind), module);
                HashSet eagerInstances = module.eagerInstances;
                boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                // From here on, singletons are built by ViewModelFactory instances rather than
                // ModuleDefinition. Each one is eager only when createdAtStart is set.
                ViewModelFactory factory = new ViewModelFactory(0);
                DefinitionHandle definitionHandle2 = Definitions.define(new BeanDefinition(qualifier, React.classRef(ServiceController.class), factory, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ViewModelFactory factory2 = new ViewModelFactory(1);
                DefinitionHandle definitionHandle3 = Definitions.define(new BeanDefinition(qualifier, React.classRef(PermissionFlow.class), factory2, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                ViewModelFactory factory3 = new ViewModelFactory(2);
                DefinitionHandle definitionHandle4 = Definitions.define(new BeanDefinition(qualifier, React.classRef(VpnStartupUseCase.class), factory3, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle4);
                }
                ViewModelFactory factory4 = new ViewModelFactory(3);
                DefinitionHandle definitionHandle5 = Definitions.define(new BeanDefinition(qualifier, React.classRef(ResumeVpnUseCase.class), factory4, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle5);
                }
                ViewModelFactory factory5 = new ViewModelFactory(4);
                DefinitionHandle definitionHandle6 = Definitions.define(new BeanDefinition(qualifier, React.classRef(StopVpnUseCase.class), factory5, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle6);
                }
                ViewModelFactory factory6 = new ViewModelFactory(5);
                DefinitionHandle definitionHandle7 = Definitions.define(new BeanDefinition(qualifier, React.classRef(TunnelStatisticsUseCase.class), factory6, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle7);
                }
                ViewModelFactory factory7 = new ViewModelFactory(6);
                DefinitionHandle definitionHandle8 = Definitions.define(new BeanDefinition(qualifier, React.classRef(NotificationPermissionController.class), factory7, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle8);
                }
                return;
            }
            // Handles 27 and any variant without its own case. The three view models are
            // factories, while the three stores are singletons.
            default: {
                Checks.checkNotNull(module, "$this$module");
                ViewModelFactory factory = new ViewModelFactory(10);
                BeanKind factoryKind = BeanKind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, React.classRef(MainViewModel.class), factory, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition));
                ViewModelFactory factory2 = new ViewModelFactory(11);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, React.classRef(StatusViewModel.class), factory2, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition2));
                ViewModelFactory factory3 = new ViewModelFactory(12);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, React.classRef(TunnelsViewModel.class), factory3, factoryKind);
                module.declare(new FactoryDefinition(beanDefinition3));
                ViewModelFactory factory4 = new ViewModelFactory(7);
                BeanKind singletonKind = BeanKind.Singleton;
                DefinitionHandle definitionHandle = Definitions.define(new BeanDefinition(qualifier, React.classRef(BrilaLioTextProvider.class), factory4, singletonKind), module);
                HashSet eagerInstances = module.eagerInstances;
                boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ViewModelFactory factory5 = new ViewModelFactory(8);
                DefinitionHandle definitionHandle2 = Definitions.define(new BeanDefinition(qualifier, React.classRef(AppStateStore.class), factory5, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ViewModelFactory factory6 = new ViewModelFactory(9);
                DefinitionHandle definitionHandle3 = Definitions.define(new BeanDefinition(qualifier, React.classRef(SessionStore.class), factory6, singletonKind), module);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                return;
            }
        }
    }

    /**
     * All three settings ignore unknown keys. Variant 9 is the one the HTTP content negotiation
     * uses (through JSON_CONFIG in case 10), and it also sets encodeDefaults and
     * coerceInputValues. Variants 20 and 21 instead turn explicitNulls off.
     */
    public final void configureJson(JsonBuilder builder) {
        switch (variant) {
            case 9:
                Checks.checkNotNull(builder, "$this$Json");
                builder.ignoreUnknownKeys = true;
                builder.encodeDefaults = true;
                builder.coerceInputValues = true;
                return;
            case 20:
                Checks.checkNotNull(builder, "$this$Json");
                builder.ignoreUnknownKeys = true;
                builder.explicitNulls = false;
                return;
            default:
                Checks.checkNotNull(builder, "$this$Json");
                builder.ignoreUnknownKeys = true;
                builder.explicitNulls = false;
                return;
        }
    }

    /**
     * Casts obj to the type the variant expects, so passing the wrong type throws
     * ClassCastException. A null argument fails the Checks call. Variants that act only by side
     * effect return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                // For any non-null context, the result is the shared empty list.
                Checks.checkNotNull((Context) obj, "it");
                return EmptyLists.INSTANCE;
            case 1: {
                // The key must be a ConfigKey, or the cast inside the append throws
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                Checks.checkNotNull(entry, "entry");
                // Produces an indented line. Example: a key named "timeout" with value 30 gives "
                // timeout = 30". A null value is appended as "null".
                StringBuilder builder = new StringBuilder("  ");
                builder.append(((ConfigKey) entry.getKey()).name);
                builder.append(" = ");
                builder.append(entry.getValue());
                return builder.toString();
            }
            case 2:
                Checks.checkNotNull((InitializerScope) obj, "$this$initializer");
                // Each call returns a new instance; nothing is cached.
                return new a1_2();
            case 3:
                // The binding is checked for null and otherwise ignored.
                Checks.checkNotNull((ViewBinding) obj, "<anonymous parameter 0>");
                return unit;
            case 4: {
                Plugin plugin = (Plugin) obj;
                Checks.checkNotNull(plugin, "it");
                // Plugins that are not a BasePlugin are skipped. Unit is returned either way.
                BasePlugin basePlugin = (BasePlugin) (!(plugin instanceof BasePlugin) ? null : plugin);
                if (basePlugin != null) {
                    AmplitudeEventPlugin amplitudeEventPlugin = (AmplitudeEventPlugin) basePlugin;
                    Launcher.launch(amplitudeEventPlugin.getAmplitude().coroutineScope, amplitudeEventPlugin.getAmplitude().coroutineDispatcher, new AmplitudeTrackingJob(amplitudeEventPlugin, null), 2);
                }
                return unit;
            }
            case 5:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 6:
                return bindViews((Fragment) obj);
            case 7: {
                ConfigBuilder configBuilder = (ConfigBuilder) obj;
                Checks.checkNotNull(configBuilder, "$this$config");
                // This is the body of ENGINE_CONFIG, which case 8 wraps into the engine
                // configuration.
                configBuilder.enabled = true;
                return unit;
            }
            case 8: {
                EngineConfig engineConfig = (EngineConfig) obj;
                Checks.checkNotNull(engineConfig, "$this$engine");
                ConfigDispatcher transform = ENGINE_CONFIG;
                // The current config is handed to the wrapper instead of being overwritten.
                // ENGINE_CONFIG is wrapped first and the logging plugin is wrapped around it
                // second.
                LambdaBase previousConfig = engineConfig.config;
                engineConfig.config = new EngineWrapper(2, (Transform) previousConfig, transform);
                LoggingConfig loggingConfig = new LoggingConfig();
                // Logging is set to the BODY level.
                LogLevel logLevel = LogLevel.BODY;
                Checks.checkNotNull(logLevel, "level");
                loggingConfig.level = logLevel;
                LogPlugin logPlugin = new LogPlugin(loggingConfig, 9);
                LambdaBase previousConfig2 = engineConfig.config;
                engineConfig.config = new EngineWrapper(2, (Transform) previousConfig2, logPlugin);
                return unit;
            }
            case 9:
                configureJson((JsonBuilder) obj);
                return unit;
            case 10: {
                ContentNegotiationBuilder contentNegotiationBuilder = (ContentNegotiationBuilder) obj;
                Checks.checkNotNull(contentNegotiationBuilder, "$this$install");
                // The codec is built from JSON_CONFIG (variant 9). To change JSON settings for
                // HTTP, edit case 9, not cases 20 or 21.
                JsonCodec jsonCodec = Logger2.createJson(JSON_CONFIG);
                int priority = Priorities.DEFAULT;
                ContentType contentType = ContentTypes.APPLICATION_JSON;
                Checks.checkNotNull(contentType, "contentType");
                JsonConfiguration jsonConfiguration = new JsonConfiguration(jsonCodec);
                DispatchLambda dispatchLambda = DispatchLambda.CONFIGURER;
                TypeMatcher matcher = Checks.equal(contentType, contentType) ? StatsPreferenceHelper.JSON_MATCHER : new ContentTypeMatcher(contentType);
                // The configurer runs on jsonConfiguration before the entry is built, so the entry
                // receives the configured object.
                dispatchLambda.invoke(jsonConfiguration);
                ContentNegotiationEntry entry = new ContentNegotiationEntry(jsonConfiguration, contentType, matcher);
                // Every call appends another converter entry. Running this twice on one builder
                // registers JSON twice.
                contentNegotiationBuilder.converters.add(entry);
                return unit;
            }
            case 11: {
                HttpClientBuilder httpClientBuilder = (HttpClientBuilder) obj;
                Checks.checkNotNull(httpClientBuilder, "$this$HttpClient");
                ConfigDispatcher transform2 = ENGINE_SETUP;
                LambdaBase engine = httpClientBuilder.engine;
                // The previous engine value is passed into the wrapper, so engine settings made
                // earlier are handed on rather than dropped.
                httpClientBuilder.engine = new EngineWrapper(0, (Transform) engine, transform2);
                // Content negotiation uses CONTENT_NEGOTIATION (variant 10), which registers the
                // JSON converter for application/json.
                httpClientBuilder.install(ContentNegotiationFeature.INSTANCE, CONTENT_NEGOTIATION);
                return unit;
            }
            case 12:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 13:
                return bindViews((Fragment) obj);
            case 14:
                return bindViews((Fragment) obj);
            case 15:
                return bindViews((Fragment) obj);
            case 16:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 17:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 18:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 19: {
                RemoteConfigSettings settings = (RemoteConfigSettings) obj;
                Checks.checkNotNull(settings, "$this$remoteConfigSettings");
                // 4 hours converts to 4 × 3600 = 14400 seconds. The check below only throws for a
                // negative value, and this constant never is negative.
                long hours = TimeUnit.HOURS.toSeconds(4L);
                if (hours >= 0) {
                    settings.minimumFetchIntervalInSeconds = hours;
                    return unit;
                }
                // Message for a negative interval, ending in the rejected value, for example "-1
                // is an invalid argument".
                StringBuilder message = new StringBuilder("Minimum interval between fetches has to be a non-negative number. ");
                message.append(hours);
                message.append(" is an invalid argument");
                throw new IllegalArgumentException(message.toString());
            }
            case 20:
                configureJson((JsonBuilder) obj);
                return unit;
            case 21:
                configureJson((JsonBuilder) obj);
                return unit;
            case 22:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 23:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 24:
                return bindViews((Fragment) obj);
            case 25:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 26:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 27:
                defineModule((ModuleBuilder) obj);
                return unit;
            case 28:
                return bindViews((Fragment) obj);
            default:
                // Unlisted variants also land here and bind the settings screen through bindViews'
                // default branch.
                return bindViews((Fragment) obj);
        }
    }
}
