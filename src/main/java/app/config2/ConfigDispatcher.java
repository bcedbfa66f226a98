/*
 * Bundles many single-argument callbacks into one Kotlin Function1, where the int variant picks
 * the body that invoke runs. The bodies cover formatting a preference entry, adding Koin module
 * definitions, setting up the Ktor and OkHttp client, choosing JSON codec settings, setting a
 * remote config fetch interval and looking up fragment views. invoke casts its argument to the
 * type a variant expects, then handles it inline or passes it to bindViews, defineModule or
 * configureJson. The HTTP variants call each other through the shared static instances:
 * CLIENT_SETUP applies ENGINE_SETUP and CONTENT_NEGOTIATION, ENGINE_SETUP applies ENGINE_CONFIG,
 * and CONTENT_NEGOTIATION builds its codec with JSON_CONFIG. Besides its final variant an instance
 * holds no state, so every effect lands on the argument it is given.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.appstudio8.vpn.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.billing2.BillingManager;

import ads.ConsentManager;
import ads.IronSourceInterstitialAd;
import ads.IronSourceRewardedAd;

import app.core.ModuleDefinition;

import app.qiwi.payment.QiwiBillingClient;
import app.qiwi.payment.QiwiPaymentRepository;
import app.qiwi.payment.QiwiSubscriptionNavigator;
import app.qiwi.payment.SubscriptionStore;





import androidx.datastore.preferences.core.Preferences;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import providers.ViewModelFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.main.MainViewModel;
import network.NetworkModule;
import checkout.CheckoutCoordinator;
import billing.BillingService;
import app.ui.SubscriptionsViewModel;
import app.billing.SubscriptionProvider;
import analytics.AnalyticsTracker;
import analytics.AmplitudeTracker;
import analytics.CompositeTracker;
import analytics.FirebaseTracker;
import app.controller.NotificationController;
import app.controller.NotificationPermissionController;
import navigation.RootNavigator;
import app.controller.ServiceController;
import app.vpn.ResumeVpnUseCase;
import app.vpn.StopVpnUseCase;
import app.vpn.TunnelStatisticsUseCase;
import app.vpn.VpnStartupUseCase;
import brilalio.BrilaLioTextProvider;
import brilalio.SessionStore;
import app.navigation.Coordinator;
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
import mediation.AdController;
import common.ContextProvider;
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
public final class ConfigDispatcher extends Lambda implements Function1 {

    /**
     * Set once in the constructor and read by invoke and by all three helper methods. A value that
     * has no case of its own in a method falls to that method's default branch instead of failing,
     * so check every switch when adding a variant.
     */
    public final int variant;

    /**
     * Shared instances named by variant number. Numbers 6, 13, 14, 15, 24 and 28 have no constant
     * here and have to be built with the constructor.
     */
    public static final ConfigDispatcher EMPTY_MIGRATIONS = new ConfigDispatcher(0);
    public static final ConfigDispatcher ENTRY_FORMATTER = new ConfigDispatcher(1);
    public static final ConfigDispatcher STATE_VM_INITIALIZER = new ConfigDispatcher(2);
    public static final ConfigDispatcher IGNORE_BINDING = new ConfigDispatcher(3);
    public static final ConfigDispatcher LAUNCH_PLUGIN_JOB = new ConfigDispatcher(4);
    public static final ConfigDispatcher BILLING_MODULE = new ConfigDispatcher(5);
    /**
     * ENGINE_SETUP hands this instance to OkHttpConfig.config, so its retry setting ends up on the
     * OkHttpClient builder behind the Ktor engine.
     */
    public static final ConfigDispatcher ENGINE_CONFIG = new ConfigDispatcher(7);
    public static final ConfigDispatcher ENGINE_SETUP = new ConfigDispatcher(8);
    public static final ConfigDispatcher JSON_CONFIG = new ConfigDispatcher(9);
    public static final ConfigDispatcher CONTENT_NEGOTIATION = new ConfigDispatcher(10);
    /**
     * Top of the HTTP setup chain. Applying it to an HttpClient config brings in ENGINE_SETUP for
     * the engine and CONTENT_NEGOTIATION for the JSON codec, both through invoke.
     */
    public static final ConfigDispatcher CLIENT_SETUP = new ConfigDispatcher(11);
    public static final ConfigDispatcher QIWI_MODULE = new ConfigDispatcher(12);
    public static final ConfigDispatcher ADS_MODULE = new ConfigDispatcher(16);
    public static final ConfigDispatcher ANALYTICS_MODULE = new ConfigDispatcher(17);
    public static final ConfigDispatcher CONFIG_MODULE = new ConfigDispatcher(18);
    /**
     * When applied to a remote config settings builder, sets a minimum fetch interval of four
     * hours, which is 14400 seconds.
     */
    public static final ConfigDispatcher REMOTE_CONFIG_SETTINGS = new ConfigDispatcher(19);
    /**
     * PRODUCT_JSON_CONFIG (20) and TUNNEL_JSON_CONFIG (21) apply the same settings. JSON_CONFIG
     * (9) differs from both.
     */
    public static final ConfigDispatcher PRODUCT_JSON_CONFIG = new ConfigDispatcher(20);
    public static final ConfigDispatcher TUNNEL_JSON_CONFIG = new ConfigDispatcher(21);
    public static final ConfigDispatcher DATA_MODULE = new ConfigDispatcher(22);
    public static final ConfigDispatcher DEVICE_MODULE = new ConfigDispatcher(23);
    public static final ConfigDispatcher THEME_MODULE = new ConfigDispatcher(25);
    public static final ConfigDispatcher VPN_MODULE = new ConfigDispatcher(26);
    public static final ConfigDispatcher VIEW_MODEL_MODULE = new ConfigDispatcher(27);

    /**
     * Takes any int. The constructor does not check that the number has a case, so an unknown
     * number runs the default branches.
     */
    public ConfigDispatcher(int variant) {
        // An arity of 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.variant = variant;
    }

    /**
     * Looks up the child views one layout needs, starting from the fragment's view and going in a
     * fixed order, then wraps the found views in a holder object. The first lookup that returns
     * null ends the chain and throws NullPointerException naming that view's resource. requireView
     * throws if the fragment has no view yet, so call this only once the view exists. Some views
     * are only checked and not kept. Casting the root to its layout type throws ClassCastException
     * if the layout root is of a different type.
     */
    public final ViewBinding bindViews(Fragment fragment) {
        // Default ids for the error message. A case overwrites one of these with the id of the
        // view that failed, or leaves it as it is when it already names that view.
        int titleId = R.id.text_title;
        int statusId = R.id.text_status;
        int shimmerId = R.id.shimmer;
        switch (variant) {
            // Case 6 binds a close button, a list, a shimmer placeholder and an error text.
            // app_name and container_benefits must be present but are not passed to the holder.
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView = fragment.requireView();
                // id reported when a required child view is missing
                int missingId = R.id.app_name;
                // If app_name is absent, missingId still holds app_name, and the matching else
                // branch copies it into shimmerId for the message.
                if ((TextView) ViewBindings.findChildViewById(requireView, R.id.app_name) != null) {
                    missingId = R.id.button_close;
                    ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(requireView, R.id.button_close);
                    if (buttonClose != null) {
                        missingId = R.id.container_benefits;
                        if ((LinearLayout) ViewBindings.findChildViewById(requireView, R.id.container_benefits) != null) {
                            missingId = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.recycler);
                            if (recyclerView != null) {
                                // missingId is not updated before this lookup. On failure
                                // shimmerId keeps its first value, R.id.shimmer, which already
                                // names the missing view.
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(requireView, R.id.shimmer);
                                if (shimmerFrameLayout != null) {
                                    // Set ahead of the lookup so that a missing text_error reaches
                                    // the throw with shimmerId naming text_error.
                                    shimmerId = R.id.text_error;
                                    TextView textError = (TextView) ViewBindings.findChildViewById(requireView, R.id.text_error);
                                    if (textError != null) {
                                        // The cast only checks that the root is a
                                        // ConstraintLayout. The variable is not read afterwards.
                                        ConstraintLayout root = (ConstraintLayout) requireView;
                                        return new ShimmerListViews(buttonClose, recyclerView, shimmerFrameLayout, textError);
                                    }
                                }
                            } else {
                                // For example, when recycler is missing, missingId was set to
                                // recycler just before the lookup, and it is copied here for the
                                // message.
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
                // Every failure path arrives here with shimmerId holding the id that could not be
                // found. getResourceName turns it into the full package:type/entry name.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(shimmerId)));
            }
            // Case 13 binds a bill status layout: a shimmer placeholder and three text views under
            // a LinearLayout root.
            case 13: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView2 = fragment.requireView();
                // The shimmer is looked up first. A miss here sets statusId to shimmer in the
                // final else branch.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(requireView2, R.id.shimmer);
                if (shimmerFrameLayout != null) {
                    int missingId = R.id.text_bill;
                    TextView textBill = (TextView) ViewBindings.findChildViewById(requireView2, R.id.text_bill);
                    if (textBill != null) {
                        missingId = R.id.text_expire;
                        TextView textExpire = (TextView) ViewBindings.findChildViewById(requireView2, R.id.text_expire);
                        if (textExpire != null) {
                            // text_status is already the first value of statusId, so a missing
                            // text_status needs no assignment before the throw.
                            TextView textStatus = (TextView) ViewBindings.findChildViewById(requireView2, R.id.text_status);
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
                // statusId names the failed lookup on every path that gets here: shimmer,
                // text_bill, text_expire or the untouched text_status.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView2.getResources().getResourceName(statusId)));
            }
            // Case 14 binds a notification layout with a close icon, message row, progress bar,
            // title and web view under a ConstraintLayout root.
            case 14: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView3 = fragment.requireView();
                // Each missingId assignment runs before its lookup, and the else branches below
                // copy it into titleId, the variable the message reads.
                int missingId = R.id.close;
                ImageView closeView = (ImageView) ViewBindings.findChildViewById(requireView3, R.id.close);
                if (closeView != null) {
                    missingId = R.id.notification_icon;
                    ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(requireView3, R.id.notification_icon);
                    if (notificationIcon != null) {
                        missingId = R.id.notification_message;
                        TextView notificationMessage = (TextView) ViewBindings.findChildViewById(requireView3, R.id.notification_message);
                        if (notificationMessage != null) {
                            missingId = R.id.notify_container;
                            LinearLayout notifyContainer = (LinearLayout) ViewBindings.findChildViewById(requireView3, R.id.notify_container);
                            if (notifyContainer != null) {
                                missingId = R.id.progressBar;
                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(requireView3, R.id.progressBar);
                                if (linearProgressIndicator != null) {
                                    // titleId already names text_title, so a miss here leaves it
                                    // as it is. Only a web view miss, below, rewrites it first.
                                    TextView textTitle = (TextView) ViewBindings.findChildViewById(requireView3, R.id.text_title);
                                    if (textTitle != null) {
                                        // Changed before the web view lookup so that a missing
                                        // webview is reported by its own name.
                                        titleId = R.id.webview;
                                        WebView webView = (WebView) ViewBindings.findChildViewById(requireView3, R.id.webview);
                                        if (webView != null) {
                                            ConstraintLayout root = (ConstraintLayout) requireView3;
                                            return new NotificationViews(closeView, notificationIcon, notificationMessage, notifyContainer, linearProgressIndicator, textTitle, webView);
                                        }
                                    }
                                } else {
                                    // For example, a missing progressBar leaves missingId at
                                    // progressBar, and it is copied into titleId here.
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
                // A single throw serves all seven lookups. titleId holds whichever id failed
                // first.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView3.getResources().getResourceName(titleId)));
            }
            // Case 15 binds a bill entry form. text_input_layout_bill and text_title must be
            // present but are not kept. text_error is optional.
            case 15: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView4 = fragment.requireView();
                int missingId = R.id.button_check;
                ImageView buttonCheck = (ImageView) ViewBindings.findChildViewById(requireView4, R.id.button_check);
                if (buttonCheck != null) {
                    missingId = R.id.edit_text_bill;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(requireView4, R.id.edit_text_bill);
                    if (textInputEditText != null) {
                        missingId = R.id.progress_circular;
                        // The argument is wrapped onto the next line but is still a single lookup.
                        // A miss there reports progress_circular.
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(requireView4,
                                R.id.progress_circular);
                        if (circularProgressIndicator != null) {
                            missingId = R.id.text_input_layout_bill;
                            // If this lookup fails, missingId already holds
                            // text_input_layout_bill, and the else branch further down copies it
                            // into titleId.
                            if ((TextInputLayout) ViewBindings.findChildViewById(requireView4, R.id.text_input_layout_bill) != null) {
                                TextView textStatus = (TextView) ViewBindings.findChildViewById(requireView4, R.id.text_status);
                                if (textStatus != null) {
                                    // A missing text_title leaves titleId at its first value,
                                    // which names that view.
                                    if ((TextView) ViewBindings.findChildViewById(requireView4, R.id.text_title) != null) {
                                        ConstraintLayout root = (ConstraintLayout) requireView4;
                                        // text_error is looked up inside the constructor call
                                        // without a null check, so BillInputViews can receive null
                                        // for it and binding still succeeds.
                                        return new BillInputViews(buttonCheck, textInputEditText, circularProgressIndicator, textStatus, (TextView) ViewBindings.findChildViewById(requireView4, R.id.text_error));
                                    }
                                } else {
                                    // Set directly rather than from missingId, which at this point
                                    // still names text_input_layout_bill.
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
            // Case 24 binds an onboarding pager with next and skip buttons and a dots indicator
            // under a CoordinatorLayout root.
            case 24: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView5 = fragment.requireView();
                // Nested ifs without else branches: missingId is updated before each lookup, so it
                // always names the lookup that failed when control reaches the throw.
                int missingId = R.id.btnNext;
                MaterialButton buttonNext = (MaterialButton) ViewBindings.findChildViewById(requireView5, R.id.btnNext);
                if (buttonNext != null) {
                    missingId = R.id.btnSkip;
                    MaterialButton buttonSkip = (MaterialButton) ViewBindings.findChildViewById(requireView5, R.id.btnSkip);
                    if (buttonSkip != null) {
                        missingId = R.id.dotsIndicator;
                        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(requireView5, R.id.dotsIndicator);
                        if (dotsIndicator != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(requireView5, R.id.viewPager);
                            if (viewPager2 != null) {
                                CoordinatorLayout root = (CoordinatorLayout) requireView5;
                                return new OnboardingViews(buttonNext, buttonSkip, dotsIndicator, viewPager2);
                            }
                        }
                    }
                }
                // For example, if dotsIndicator is missing, missingId was last set to
                // dotsIndicator, and that is the name in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView5.getResources().getResourceName(missingId)));
            }
            // Case 28 binds the free and pro option cards and one description text under a
            // LinearLayout root.
            case 28: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView6 = fragment.requireView();
                int missingId = R.id.card_free;
                MaterialCardView cardFree = (MaterialCardView) ViewBindings.findChildViewById(requireView6, R.id.card_free);
                if (cardFree != null) {
                    missingId = R.id.card_pro;
                    MaterialCardView cardPro = (MaterialCardView) ViewBindings.findChildViewById(requireView6, R.id.card_pro);
                    if (cardPro != null) {
                        missingId = R.id.option_free_session_desc;
                        // The local name differs from the resource name, option_free_session_desc.
                        // The error message uses the resource name.
                        TextView brilaLioDesc = (TextView) ViewBindings.findChildViewById(requireView6, R.id.option_free_session_desc);
                        if (brilaLioDesc != null) {
                            LinearLayout root = (LinearLayout) requireView6;
                            return new OptionCardViews(cardFree, cardPro, brilaLioDesc);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView6.getResources().getResourceName(missingId)));
            }
            // Any variant without a case above reaches this branch and binds eight settings views
            // under a ScrollView root.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View requireView7 = fragment.requireView();
                // Starts the same chain as case 24: missingId is advanced before each of the eight
                // lookups, and the first null ends the nesting.
                int missingId = R.id.image_close;
                ImageView imageClose = (ImageView) ViewBindings.findChildViewById(requireView7, R.id.image_close);
                if (imageClose != null) {
                    missingId = R.id.text_active_subs;
                    TextView textActiveSubs = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_active_subs);
                    if (textActiveSubs != null) {
                        missingId = R.id.text_ads;
                        TextView textAds = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_ads);
                        if (textAds != null) {
                            missingId = R.id.text_feedback;
                            TextView textFeedback = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_feedback);
                            if (textFeedback != null) {
                                missingId = R.id.text_privacy;
                                TextView textPrivacy = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_privacy);
                                if (textPrivacy != null) {
                                    missingId = R.id.text_rate;
                                    TextView textRate = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_rate);
                                    if (textRate != null) {
                                        missingId = R.id.text_recover_subs;
                                        TextView textRecoverSubs = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_recover_subs);
                                        if (textRecoverSubs != null) {
                                            missingId = R.id.text_version;
                                            TextView textVersion = (TextView) ViewBindings.findChildViewById(requireView7, R.id.text_version);
                                            if (textVersion != null) {
                                                // The root must be a ScrollView, or this cast throws
                                                // ClassCastException even though every child was
                                                // found.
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
                // missingId names the first of the eight settings views that was not found, from
                // image_close through text_version.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView7.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Adds one group of definitions to the module, all under the root qualifier. Singletons are
     * added to eagerInstances only when the module's _createdAtStart is set. Factories, and the
     * singletons bound to a second type, are never added to it.
     */
    public final void defineModule(Module module) {
        // Every definition goes to the root scope with a null qualifier, so each one is looked up
        // by its class alone.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        switch (variant) {
            // Case 5 is the billing group. Through includes it also brings in
            // NetworkModule.module, so loading this module loads that one's definitions too.
            case 5: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Each ModuleDefinition or ViewModelFactory instance fills BeanDefinition's
                // definition argument, which is the function Koin calls to build the instance.
                ModuleDefinition definition = new ModuleDefinition(2);
                // The Factory kind makes a new BillingManager on every request. The same factory
                // also answers requests for SubscriptionProvider.
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BillingManager.class), null, definition, factoryKind, CollectionsKt.emptyList());
                FactoryInstanceFactory factoryDefinition = new FactoryInstanceFactory(beanDefinition);
                List boundTypes = CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(SubscriptionProvider.class));
                Collection secondaryTypes = beanDefinition.getSecondaryTypes();
                // The extra types are attached before indexPrimaryType and indexSecondaryTypes
                // receive the factory, so the binding is in place when the definition is
                // registered.
                beanDefinition.setSecondaryTypes(CollectionsKt.plus(secondaryTypes, (Iterable) boundTypes));
                module.indexPrimaryType(factoryDefinition);
                module.indexSecondaryTypes(factoryDefinition);
                // Called between definitions. Its position does not change which definitions this
                // module adds.
                Module[] includes = {NetworkModule.module};
                module.includes(includes);
                ModuleDefinition definition2 = new ModuleDefinition(3);
                Kind singletonKind = Kind.Singleton;
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CheckoutCoordinator.class), null, definition2, singletonKind, CollectionsKt.emptyList());
                // The Singleton kind builds one CheckoutCoordinator on first request and returns
                // that same object after that, both as CheckoutCoordinator and as BillingService.
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(beanDefinition2);
                Collection secondaryTypes2 = beanDefinition2.getSecondaryTypes();
                // The CheckoutCoordinator singleton is also resolvable as BillingService. It is
                // not added to eagerInstances even when createdAtStart is set.
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus(secondaryTypes2, Reflection.getOrCreateKotlinClass(BillingService.class)));
                module.indexPrimaryType(definitionHandle);
                module.indexSecondaryTypes(definitionHandle);
                // The number passed here differs from the earlier two, so each class has its own
                // builder function.
                ModuleDefinition definition3 = new ModuleDefinition(4);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionsViewModel.class), null, definition3, factoryKind, CollectionsKt.emptyList());
                // SubscriptionsViewModel is indexed under its own type only, unlike the two
                // definitions above.
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                return;
            }
            // Case 12 is the Qiwi group: four singletons, each added to eagerInstances right after
            // indexing when createdAtStart is set, then three view model factories.
            case 12: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(5);
                Kind singletonKind = Kind.Singleton;
                // Indexing runs before the eager check, so the definition can be found by type
                // whether or not it is created at start.
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QiwiBillingClient.class), null, definition, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                // The eager set and the flag are read once and reused by the later singletons in
                // this case. Changes to the flag during this call are not seen.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                // The second singleton follows the same rule: indexed, then added to the shared
                // eagerInstances set only if the flag read above is true.
                ModuleDefinition definition2 = new ModuleDefinition(6);
                SingleInstanceFactory definitionHandle2 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionStore.class), null, definition2, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle2);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ModuleDefinition definition3 = new ModuleDefinition(7);
                SingleInstanceFactory definitionHandle3 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QiwiPaymentRepository.class), null, definition3, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle3);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                ModuleDefinition definition4 = new ModuleDefinition(8);
                SingleInstanceFactory definitionHandle4 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QiwiSubscriptionNavigator.class), null, definition4, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle4);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle4);
                }
                ModuleDefinition definition5 = new ModuleDefinition(9);
                // The three view models below are factories. They are indexed only and never
                // queued for eager creation, so each request builds a new one.
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QiwiPayViewModel.class), null, definition5, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                ModuleDefinition definition6 = new ModuleDefinition(10);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SubInfoViewModel.class), null, definition6, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                ModuleDefinition definition7 = new ModuleDefinition(11);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QiwiRecoverViewModel.class), null, definition7, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                return;
            }
            // Case 16 is the ads group: consent, rewarded and interstitial as factories, then one
            // singleton bound to a second type.
            case 16: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(13);
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ConsentManager.class), null, definition, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                ModuleDefinition definition2 = new ModuleDefinition(14);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(IronSourceRewardedAd.class), null, definition2, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                ModuleDefinition definition3 = new ModuleDefinition(15);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(IronSourceInterstitialAd.class), null, definition3, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                // The only singleton in this case. The comment below covers its second binding and
                // eager status.
                ModuleDefinition definition4 = new ModuleDefinition(16);
                Kind singletonKind = Kind.Singleton;
                // IronSourceAdapter is a singleton that is also bound as AdController. It is never
                // added to eagerInstances.
                BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(IronSourceAdapter.class), null, definition4, singletonKind, CollectionsKt.emptyList());
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(beanDefinition4);
                Collection secondaryTypes = beanDefinition4.getSecondaryTypes();
                beanDefinition4.setSecondaryTypes(CollectionsKt.plus(secondaryTypes, Reflection.getOrCreateKotlinClass(AdController.class)));
                // Indexing by primary type and then by secondary types makes the same singleton
                // available as IronSourceAdapter and as AdController.
                module.indexPrimaryType(definitionHandle);
                module.indexSecondaryTypes(definitionHandle);
                return;
            }
            // Case 17 is the analytics group: two tracker singletons that follow the
            // createdAtStart rule, then CompositeTracker bound as AnalyticsTracker.
            case 17: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(17);
                Kind singletonKind = Kind.Singleton;
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseTracker.class), null, definition, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                // Only FirebaseTracker and AmplitudeTracker use this set. The composite below is
                // never added.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ModuleDefinition definition2 = new ModuleDefinition(18);
                SingleInstanceFactory definitionHandle2 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AmplitudeTracker.class), null, definition2, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle2);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                // CompositeTracker is a singleton like the two above, but the code after it only
                // binds AnalyticsTracker and skips the eager check.
                ModuleDefinition definition3 = new ModuleDefinition(19);
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CompositeTracker.class), null, definition3, singletonKind, CollectionsKt.emptyList());
                SingleInstanceFactory definitionHandle3 = new SingleInstanceFactory(beanDefinition);
                Collection secondaryTypes = beanDefinition.getSecondaryTypes();
                beanDefinition.setSecondaryTypes(CollectionsKt.plus(secondaryTypes, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class)));
                // A request for AnalyticsTracker returns this one CompositeTracker, not either of
                // the single trackers.
                module.indexPrimaryType(definitionHandle3);
                module.indexSecondaryTypes(definitionHandle3);
                return;
            }
            // Case 18 adds a single ContextProvider factory.
            case 18: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // A shared static ModuleDefinition is used here instead of a new instance, so
                // other code that registers it uses the same builder.
                ModuleDefinition definition = ModuleDefinition.CONFIG_STORE;
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ContextProvider.class), null, definition, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                return;
            }
            // Case 22 is the data group: TunnelConfigParser and ProductConfigStore as factories,
            // then three singletons under the createdAtStart rule.
            case 22: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(21);
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TunnelConfigParser.class), null, definition, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                ModuleDefinition definition2 = new ModuleDefinition(22);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProductConfigStore.class), null, definition2, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                // The factories above are indexed only. From here on each singleton is checked
                // against the flag read once below.
                ModuleDefinition definition3 = new ModuleDefinition(23);
                Kind singletonKind = Kind.Singleton;
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DeprecationController.class), null, definition3, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                // One read of the flag serves DeprecationController, SubscriptionRepository and
                // RateController alike.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ModuleDefinition definition4 = new ModuleDefinition(24);
                SingleInstanceFactory definitionHandle2 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, definition4, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle2);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ModuleDefinition definition5 = new ModuleDefinition(25);
                SingleInstanceFactory definitionHandle3 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RateController.class), null, definition5, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle3);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                return;
            }
            // Case 23 adds the decoder factory and DeviceIdProvider as a singleton.
            case 23: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Like CONFIG_STORE in case 18, this is a shared static ModuleDefinition, not a
                // new one.
                ModuleDefinition definition = ModuleDefinition.DECODER;
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GzipBase64Decoder.class), null, definition, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                ModuleDefinition definition2 = new ModuleDefinition(27);
                Kind singletonKind = Kind.Singleton;
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DeviceIdProvider.class), null, definition2, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                // The flag is read inline because only one singleton in this case needs it.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(definitionHandle);
                }
                return;
            }
            // Case 25 adds only ColorScheme, as a singleton that follows the createdAtStart rule.
            case 25: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(28);
                Kind singletonKind = Kind.Singleton;
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ColorScheme.class), null, definition, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(definitionHandle);
                }
                return;
            }
            // Case 26 is the VPN and controller group. NotificationController uses a
            // ModuleDefinition, and the next seven singletons take their builders from
            // ViewModelFactory numbers 0 through 6, in order.
            case 26: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ModuleDefinition definition = new ModuleDefinition(29);
                Kind singletonKind = Kind.Singleton;
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationController.class), null, definition, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                // All eight singletons in this case share this set and flag. With createdAtStart
                // set, all eight are created when Koin starts.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                // The factory number decides which builder produces the bean on the next line.
                // When moving lines, keep each number with its class.
                ViewModelFactory factory = new ViewModelFactory(0);
                SingleInstanceFactory definitionHandle2 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ServiceController.class), null, factory, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle2);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                // Number 1 builds RootNavigator. The numbers go up by one down to
                // NotificationPermissionController at 6.
                ViewModelFactory factory2 = new ViewModelFactory(1);
                SingleInstanceFactory definitionHandle3 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RootNavigator.class), null, factory2, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle3);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                ViewModelFactory factory3 = new ViewModelFactory(2);
                SingleInstanceFactory definitionHandle4 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VpnStartupUseCase.class), null, factory3, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle4);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle4);
                }
                ViewModelFactory factory4 = new ViewModelFactory(3);
                SingleInstanceFactory definitionHandle5 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ResumeVpnUseCase.class), null, factory4, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle5);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle5);
                }
                ViewModelFactory factory5 = new ViewModelFactory(4);
                SingleInstanceFactory definitionHandle6 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(StopVpnUseCase.class), null, factory5, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle6);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle6);
                }
                ViewModelFactory factory6 = new ViewModelFactory(5);
                SingleInstanceFactory definitionHandle7 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TunnelStatisticsUseCase.class), null, factory6, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle7);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle7);
                }
                ViewModelFactory factory7 = new ViewModelFactory(6);
                SingleInstanceFactory definitionHandle8 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationPermissionController.class), null, factory7, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle8);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle8);
                }
                return;
            }
            // The default covers VIEW_MODEL_MODULE (27) and any other variant without a case:
            // three view model factories from ViewModelFactory 10 to 12, then three singletons
            // from 7 to 9.
            default: {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // The view model numbers 10 to 12 come before the singleton numbers 7 to 9 in the
                // code, so the order of the numbers does not match the order of registration.
                ViewModelFactory factory = new ViewModelFactory(10);
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, factory, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                ViewModelFactory factory2 = new ViewModelFactory(11);
                BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, factory2, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                ViewModelFactory factory3 = new ViewModelFactory(12);
                BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TunnelsViewModel.class), null, factory3, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                ViewModelFactory factory4 = new ViewModelFactory(7);
                Kind singletonKind = Kind.Singleton;
                SingleInstanceFactory definitionHandle = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BrilaLioTextProvider.class), null, factory4, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle);
                // Applies only to BrilaLioTextProvider, Coordinator and SessionStore. The three
                // view model factories above are never created at start.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle);
                }
                ViewModelFactory factory5 = new ViewModelFactory(8);
                SingleInstanceFactory definitionHandle2 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Coordinator.class), null, factory5, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle2);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle2);
                }
                ViewModelFactory factory6 = new ViewModelFactory(9);
                SingleInstanceFactory definitionHandle3 = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionStore.class), null, factory6, singletonKind, CollectionsKt.emptyList())); module.indexPrimaryType(definitionHandle3);
                if (createdAtStart) {
                    eagerInstances.add(definitionHandle3);
                }
                return;
            }
        }
    }

    /**
     * Applies kotlinx.serialization settings for the JSON variants. Every branch ignores unknown
     * keys, so extra fields in the input do not fail decoding. Variant 9 also writes properties
     * that hold their default values and turns invalid input, such as null for a non-null property
     * that has a default, into that default. Variant 20 and any other variant instead leave null
     * properties out when encoding.
     */
    public final void configureJson(JsonBuilder builder) {
        switch (variant) {
            // Variant 9 is the codec CONTENT_NEGOTIATION builds for the Ktor client.
            case 9:
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setEncodeDefaults(true);
                builder.setCoerceInputValues(true);
                return;
            // Variant 20 has its own case, but its settings match the default branch, which
            // variant 21 uses.
            case 20:
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setExplicitNulls(false);
                return;
            // Reached by TUNNEL_JSON_CONFIG (21) and by any variant with no case above.
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setExplicitNulls(false);
                return;
        }
    }

    /**
     * Casts obj to the type the variant expects, so passing the wrong type throws
     * ClassCastException. A null argument fails checkNotNullParameter. Variants that act only by
     * side effect return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every side-effect variant returns this same Unit value. Kotlin callers expecting Unit
        // rely on it.
        Unit unit = Unit.INSTANCE;
        // Some cases return a value (a list, a string or a view holder). The rest act on their
        // argument and return Unit.
        switch (this.variant) {
            // Case 0 accepts a Context and returns an empty list. It uses the context only for the
            // null check.
            case 0:
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                return CollectionsKt.emptyList();
            case 1: {
                // The key must be a Preferences.Key, or the cast inside the append throws
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Example: a key named theme with the value true gives "  theme = true". A null
                // value is appended as the text null.
                StringBuilder builder = new StringBuilder("  ");
                builder.append(((Preferences.Key) entry.getKey()).getName());
                builder.append(" = ");
                // append(Object) uses the value's toString, so how a set or number prints depends
                // on its own class.
                builder.append(entry.getValue());
                return builder.toString();
            }
            // Case 3 is a callback that does nothing except check that its ViewBinding argument is
            // not null.
            case 3:
                Intrinsics.checkNotNullParameter((ViewBinding) obj, "<anonymous parameter 0>");
                return unit;
            // Module variants pass the cast Module to defineModule, which adds definitions to it
            // and returns nothing.
            case 5:
                defineModule((Module) obj);
                return unit;
            // Case 6 returns the view holder built by bindViews, not Unit.
            case 6:
                return bindViews((Fragment) obj);
            // Case 7 runs as ENGINE_CONFIG inside the engine setup of case 8 and receives the
            // OkHttpClient builder from there.
            case 7: {
                OkHttpClient.Builder configBuilder = (OkHttpClient.Builder) obj;
                Intrinsics.checkNotNullParameter(configBuilder, "$this$config");
                // Lets OkHttp retry a request after a connection failure instead of failing it at
                // once.
                configBuilder.retryOnConnectionFailure(true);
                return unit;
            }
            // Case 8 runs as ENGINE_SETUP when CLIENT_SETUP configures the engine.
            case 8: {
                OkHttpConfig engineConfig = (OkHttpConfig) obj;
                Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
                // The current config is handed to the wrapper instead of being overwritten.
                // ENGINE_CONFIG is wrapped first and the logging interceptor is added after it.
                engineConfig.config(ENGINE_CONFIG);
                // A new interceptor is made on every call, so applying this variant twice adds two
                // loggers.
                HttpLoggingInterceptor loggingConfig = new HttpLoggingInterceptor();
                // The BODY level logs the request and response lines, the headers and the full
                // bodies.
                loggingConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
                engineConfig.addInterceptor(loggingConfig);
                return unit;
            }
            case 9:
                configureJson((JsonBuilder) obj);
                return unit;
            // Case 10 runs as CONTENT_NEGOTIATION when CLIENT_SETUP installs the plugin.
            case 10: {
                ContentNegotiation.Config contentNegotiationBuilder = (ContentNegotiation.Config) obj;
                Intrinsics.checkNotNullParameter(contentNegotiationBuilder, "$this$install");
                // Builds a codec from Json.Default with variant 9's settings: ignoreUnknownKeys,
                // encodeDefaults and coerceInputValues.
                Json jsonCodec = JsonKt.Json(Json.Default, JSON_CONFIG);
                // Registers the codec for application/json only. Responses of other content types
                // do not go through it.
                JsonSupportKt.json(contentNegotiationBuilder, jsonCodec, ContentType.Application.INSTANCE.getJson());
                return unit;
            }
            // Case 11 sets up the whole Ktor client: engine first, then the JSON plugin.
            case 11: {
                HttpClientConfig httpClientBuilder = (HttpClientConfig) obj;
                Intrinsics.checkNotNullParameter(httpClientBuilder, "$this$HttpClient");
                // Engine settings made earlier are handed on rather than dropped.
                httpClientBuilder.engine(ENGINE_SETUP);
                // The plugin install takes CONTENT_NEGOTIATION as its configuration, so invoke
                // runs again with variant 10 on the plugin's config.
                httpClientBuilder.install(ContentNegotiation.Plugin, CONTENT_NEGOTIATION);
                return unit;
            }
            case 12:
                defineModule((Module) obj);
                return unit;
            case 13:
                return bindViews((Fragment) obj);
            case 14:
                return bindViews((Fragment) obj);
            case 15:
                return bindViews((Fragment) obj);
            case 16:
                defineModule((Module) obj);
                return unit;
            case 17:
                defineModule((Module) obj);
                return unit;
            case 18:
                defineModule((Module) obj);
                return unit;
            // Case 19 fills a Firebase remote config settings builder.
            case 19: {
                FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) obj;
                Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
                // Four hours converts to 14400 seconds, which passes the check below and becomes
                // the minimum fetch interval.
                long hours = TimeUnit.HOURS.toSeconds(4L);
                if (hours >= 0) {
                    settings.setMinimumFetchIntervalInSeconds(hours);
                    return unit;
                }
                // Reached only with a negative interval. The message contains the rejected value.
                StringBuilder message = new StringBuilder("Minimum interval between fetches has to be a non-negative number. ");
                message.append(hours);
                message.append(" is an invalid argument");
                throw new IllegalArgumentException(message.toString());
            }
            // Variants 20 and 21 reach the same settings through configureJson, one by its own
            // case and one by its default.
            case 20:
                configureJson((JsonBuilder) obj);
                return unit;
            case 21:
                configureJson((JsonBuilder) obj);
                return unit;
            // Each of the module variants from here down only casts its argument and defers to
            // defineModule.
            case 22:
                defineModule((Module) obj);
                return unit;
            case 23:
                defineModule((Module) obj);
                return unit;
            // Binding variants return the holder from bindViews, or throw there when a required
            // view is missing.
            case 24:
                return bindViews((Fragment) obj);
            case 25:
                defineModule((Module) obj);
                return unit;
            case 26:
                defineModule((Module) obj);
                return unit;
            case 27:
                defineModule((Module) obj);
                return unit;
            case 28:
                return bindViews((Fragment) obj);
            // Any variant without a case here goes to bindViews and its default branch, so the
            // argument must be a Fragment with the settings layout.
            default:
                return bindViews((Fragment) obj);
        }
    }
}
