/*
 * Packs many one-argument Kotlin function objects into one class, each instance picking its
 * behaviour by a fixed kind. invoke dispatches on that kind: 0 and 1 build view bindings from a
 * fragment's view through createBinding, 2 fills a Koin module with three root-scope singletons,
 * and every other kind hands a kotlinx.serialization JsonBuilder to configureJson. The static
 * instances cover kinds 2 to 29 and hold no state, so they can be shared; kinds 0 and 1 have no
 * static instance here and need the public constructor. createBinding and configureJson switch on
 * the same kind again, so they give the intended result only when reached from the matching branch
 * of invoke.
 */
package app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appstudio8.vpn.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.databinding.FragmentStatusBinding;
import app.databinding.LayoutButtonBinding;
import app.tunnel.AnalyticsReporter;
import app.tunnel.TunnelManager;
import app.tunnel.TunnelStore;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.TunnelItemBinding;
import databinding.TunnelListBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.json.JsonBuilder;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import providers.TunnelDefinitions;

import java.util.HashSet;

/** Shared implementation of several one-argument lambdas; {@code kind} selects the behaviour. */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Whatever the field name says, every instance from kind 4 to 29 takes invoke's default branch
     * and applies the lenient Json settings of configureJson's default case; only kind 2 registers
     * Koin singletons, and only kind 3 just ignores unknown keys.
     */
    public static final DispatchLambda TUNNEL_MODULE = new DispatchLambda(2);
    public static final DispatchLambda STATISTICS_JSON_CONFIG = new DispatchLambda(3);
    public static final DispatchLambda pluginInstallFactory = new DispatchLambda(4);
    public static final DispatchLambda engineSetup = new DispatchLambda(5);
    public static final DispatchLambda noopAction = new DispatchLambda(6);
    public static final DispatchLambda descriptorFormatter = new DispatchLambda(7);
    public static final DispatchLambda jsonBuilder = new DispatchLambda(8);
    public static final DispatchLambda unitConsumer = new DispatchLambda(9);
    public static final DispatchLambda toStringMapper = new DispatchLambda(10);
    public static final DispatchLambda entryFormatter = new DispatchLambda(11);
    public static final DispatchLambda nullableNoop = new DispatchLambda(12);
    public static final DispatchLambda jsonConfigurer = new DispatchLambda(13);
    public static final DispatchLambda keyMapper = new DispatchLambda(14);
    public static final DispatchLambda entryMapper = new DispatchLambda(15);
    public static final DispatchLambda keyExtractor = new DispatchLambda(16);
    public static final DispatchLambda keyNormalizer = new DispatchLambda(17);
    public static final DispatchLambda errorHandlerA = new DispatchLambda(18);
    public static final DispatchLambda errorHandlerB = new DispatchLambda(19);
    public static final DispatchLambda lineIdentity = new DispatchLambda(20);
    public static final DispatchLambda platformTypeFilter = new DispatchLambda(21);
    public static final DispatchLambda jobElementFilter = new DispatchLambda(22);
    public static final DispatchLambda throwableLogger = new DispatchLambda(23);
    public static final DispatchLambda transformFirst = new DispatchLambda(24);
    public static final DispatchLambda transformSecond = new DispatchLambda(25);
    public static final DispatchLambda emptyDescriptor = new DispatchLambda(26);
    public static final DispatchLambda descriptorSetup = new DispatchLambda(27);
    public static final DispatchLambda entryBuilder = new DispatchLambda(28);
    public static final DispatchLambda defaultSerializer = new DispatchLambda(29);
    /**
     * Branch selector read by invoke, createBinding and configureJson; any value above 3 behaves
     * like the default Json configuration when invoked.
     */
    public final int kind;

    public DispatchLambda(int i) {
        // Arity 1 tells the Kotlin runtime that this is a one-argument function.
        super(1);
        this.kind = i;
    }

    /**
     * The argument is cast to the type its kind expects, so a wrong type throws
     * ClassCastException. Every kind but 0 and 1 acts by side effect and returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 and 1 share this path; createBinding switches again, so 0 yields the status
            // screen binding and 1 the tunnel list binding.
            case 0:
                return createBinding((Fragment) obj);
            case 1:
                return createBinding((Fragment) obj);
            case 2:
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // TunnelDefinitions kinds 14, 15 and 16 act as the definition functions that
                // create each of the three instances; the Singleton kind and the root qualifier
                // are reused for all three.
                TunnelDefinitions managerProvider = new TunnelDefinitions(14);
                Kind beanKind = Kind.Singleton;
                KClass managerClass = Reflection.getOrCreateKotlinClass(TunnelManager.class);
                Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // No qualifier and no secondary types are given, so each bean can be found only by
                // its own class; indexPrimaryType records the factory under that class in the
                // module.
                SingleInstanceFactory managerFactory = new SingleInstanceFactory(new BeanDefinition(rootQualifier, managerClass, null, managerProvider, beanKind, CollectionsKt.emptyList())); module.indexPrimaryType(managerFactory);
                HashSet eagerInstances = module.getEagerInstances();
                // createdAtStart is read once for the whole module; when it is set, each factory
                // also goes into the eager set, so Koin builds it at startup instead of on first
                // request.
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(managerFactory);
                }
                TunnelDefinitions serviceProvider = new TunnelDefinitions(15);
                KClass serviceClass = Reflection.getOrCreateKotlinClass(AnalyticsReporter.class);
                SingleInstanceFactory serviceFactory = new SingleInstanceFactory(new BeanDefinition(rootQualifier, serviceClass, null, serviceProvider, beanKind, CollectionsKt.emptyList())); module.indexPrimaryType(serviceFactory);
                if (createdAtStart) {
                    eagerInstances.add(serviceFactory);
                }
                TunnelDefinitions storeProvider = new TunnelDefinitions(16);
                KClass storeClass = Reflection.getOrCreateKotlinClass(TunnelStore.class);
                SingleInstanceFactory storeFactory = new SingleInstanceFactory(new BeanDefinition(rootQualifier, storeClass, null, storeProvider, beanKind, CollectionsKt.emptyList())); module.indexPrimaryType(storeFactory);
                if (createdAtStart) {
                    eagerInstances.add(storeFactory);
                }
                return unit;
            case 3:
                // configureJson switches on the same kind, so this branch applies only
                // ignoreUnknownKeys.
                configureJson((JsonBuilder) obj);
                return unit;
            default:
                configureJson((JsonBuilder) obj);
                return unit;
        }
    }

    /**
     * Looks up every required child of the fragment's root view by ID and builds the generated
     * binding. requireView throws IllegalStateException when the fragment has no view, so this
     * must run between view creation and destruction. A missing child ends in a
     * NullPointerException that names the resource, never in a null return.
     */
    public final ViewBinding createBinding(Fragment fragment) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View root = fragment.requireView();
                // id always holds the last ID tried, so the first lookup that fails decides the
                // name in the exception; for example, with text_rx absent, id equals R.id.text_rx
                // when the shared throw after the lookups runs.
                int id = R.id.bottom_sheet;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (frameLayout != null) {
                    id = R.id.button_go_pro;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                    if (materialButton != null) {
                        id = R.id.highlight;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (imageView != null) {
                            id = R.id.image_shadow;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (imageView2 != null) {
                                id = R.id.layout_button;
                                View buttonLayout = ViewBindings.findChildViewById(root, id);
                                if (buttonLayout != null) {
                                    // Children of the included button layout are searched inside
                                    // that layout, with their own ID variable, so a failure there
                                    // reports the inner ID through the layout's resources.
                                    int buttonId = R.id.image_button_circle;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(buttonLayout, buttonId);
                                    if (imageView3 != null) {
                                        buttonId = R.id.image_button_lines;
                                        // The lines and power images must be present, but the
                                        // binding keeps only the button layout and the circle
                                        // image.
                                        if (((ImageView) ViewBindings.findChildViewById(buttonLayout, buttonId)) != null) {
                                            buttonId = R.id.image_button_power;
                                            if (((ImageView) ViewBindings.findChildViewById(buttonLayout, buttonId)) != null) {
                                                LayoutButtonBinding powerButton = new LayoutButtonBinding((FrameLayout) buttonLayout, imageView3);
                                                id = R.id.loading_free_session;
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
                                                if (shimmerFrameLayout != null) {
                                                    id = R.id.menu;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.text_free;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (textView != null) {
                                                            id = R.id.text_rx;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (textView2 != null) {
                                                                id = R.id.text_timer;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (textView3 != null) {
                                                                    id = R.id.text_tx;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (textView4 != null) {
                                                                        // The root itself is cast to CoordinatorLayout, so a
                                                                        // layout with a different root type throws
                                                                        // ClassCastException here even when every child was
                                                                        // found.
                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                                        return new FragmentStatusBinding(coordinatorLayout, frameLayout, materialButton, imageView, imageView2, powerButton, shimmerFrameLayout, imageView4, textView, textView2, textView3, textView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when any lookup from loading_free_session
                                                // through text_tx fails.
                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                            }
                                        }
                                    }
                                    // Reached when any of the three children of the button layout
                                    // is missing.
                                    throw new NullPointerException("Missing required view with ID: ".concat(buttonLayout.getResources().getResourceName(buttonId)));
                                }
                            }
                        }
                    }
                }
                // Reached when any of the first five root lookups fails, bottom_sheet through
                // layout_button.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            // Every kind other than 0 builds the tunnel list binding; through invoke, only kind 1
            // reaches this branch.
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View listRoot = fragment.requireView();
                int listId = R.id.current_tunnel;
                View currentTunnelView = ViewBindings.findChildViewById(listRoot, listId);
                if (currentTunnelView != null) {
                    // The current_tunnel view is handed whole to its own item binding rather than
                    // searched here.
                    TunnelItemBinding currentTunnel = TunnelItemBinding.bind(currentTunnelView);
                    listId = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(listRoot, listId);
                    if (recyclerView != null) {
                        listId = R.id.shimmer;
                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(listRoot, listId);
                        if (shimmerFrameLayout2 != null) {
                            LinearLayout linearLayout = (LinearLayout) listRoot;
                            return new TunnelListBinding(currentTunnel, recyclerView, shimmerFrameLayout2);
                        }
                    }
                }
                // listId follows the same last-tried rule, so the message names current_tunnel,
                // recycler or shimmer.
                throw new NullPointerException("Missing required view with ID: ".concat(listRoot.getResources().getResourceName(listId)));
        }
    }

    /**
     * Sets kotlinx.serialization options on the builder passed in; they take effect in the Json
     * instance later built from that builder.
     */
    public final void configureJson(JsonBuilder config) {
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(config, "$this$Json");
                // Only unknown keys are relaxed; every other option keeps the library default, so
                // input must otherwise be strict JSON.
                config.setIgnoreUnknownKeys(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(config, "$this$Json");
                // encodeDefaults writes properties even when they equal their default values;
                // lenient accepts unquoted strings and keys.
                config.setEncodeDefaults(true);
                config.setLenient(true);
                // NaN and infinite floats are written as they are instead of failing, and maps
                // with non-primitive keys are encoded as flat arrays of alternating keys and
                // values.
                config.setAllowSpecialFloatingPointValues(true);
                config.setAllowStructuredMapKeys(true);
                // Output is compact, and polymorphic values are written as objects carrying a
                // class discriminator rather than as two-element arrays.
                config.setPrettyPrint(false);
                config.setUseArrayPolymorphism(false);
                return;
        }
    }

}
