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

import beans.BeanDefinition;
import beans.BeanKind;
import binding.Binding;
import builtins.BuiltinSerializers;
import client.NetworkClient;
import client.ResponseInterceptor;
import common.TypeRef;
import common.Views;
import context.ContextElement;
import core.UnitValue;
import core.ValuePair;
import coroutines.DispatcherElement;
import coroutines.JobElement;
import databinding.PowerButtonBinding;
import databinding.StatusBinding;
import databinding.TunnelItemBinding;
import databinding.TunnelListBinding;
import descriptors.DescriptorBuilder;
import engine.EngineConfig;
import functions.OneArgFunction;
import instances.InstanceFactory;
import interceptors.InterceptorBlock;
import json.DeferredDescriptor;
import json.JsonConfigBuilder;
import json.JsonNode;
import keys.CaseInsensitiveKey;
import keys.KeyValueEntry;
import lookup.SerializerLookup;
import modules.DiModule;
import options.ParseEvent;
import options.ParseOptions;
import phases.Phase;
import pipeline.Pipeline;
import providers.ProviderLambda;
import qualifiers.Qualifier;
import reflection.TypeNames;
import registration.ModuleRegistration;
import request.RequestPhases;
import response.ResponsePhases;
import runtime.BaseLambda;
import runtime.KClassRef;
import runtime.ReflectionFactory;
import scopes.ScopeRegistry;
import serialization.Serializer;
import app.core2.ServiceFactory;
import setup.SetupScope;
import strings.JsonStrings;
import app.tunnel.TunnelManager;
import tunnel.TunnelService;
import app.tunnel.TunnelStore;
import util.KtRuntime;
import values.ValueHolder;

import java.util.HashSet;
import java.util.Map;

/** Shared implementation of several one-argument lambdas; {@code kind} selects the behaviour. */
public final class DispatchLambda extends BaseLambda implements OneArgFunction {
    /**
     * Each shared instance fixes one kind. Kinds 0 and 1 have no shared instance in this list.
     */
    public static final DispatchLambda diModuleFactory = new DispatchLambda(2);
    public static final DispatchLambda jsonConfigFactory = new DispatchLambda(3);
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
     * Set once at construction. invoke switches on it, and each helper switches on it again with
     * its own default branch. A kind a helper doesn't list runs that default, and any kind above
     * 28 in invoke is treated as kind 29.
     */
    public final int kind;

    public DispatchLambda(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * The argument is cast to the type its kind expects, so a wrong type throws
     * ClassCastException. Side-effect kinds return UnitValue, and the error kinds 18, 19 and 23
     * return null.
     */
    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        // Stays null, so the element filters return null when the element is not of the asked
        // type.
        DispatcherElement none = null;
        switch (this.kind) {
            case 0:
                return createBinding((androidx.fragment.app.x_2) obj);
            case 1:
                return createBinding((androidx.fragment.app.x_2) obj);
            case 2:
                DiModule module = (DiModule) obj;
                KtRuntime.checkNotNullParameter(module, "$this$module");
                ProviderLambda managerProvider = new ProviderLambda(14);
                BeanKind beanKind = BeanKind.Singleton;
                KClassRef managerClass = ReflectionFactory.classOf(TunnelManager.class);
                Qualifier rootQualifier = ScopeRegistry.ROOT_QUALIFIER;
                // Three root-qualified singletons are registered. Each goes into eagerInstances
                // only when createdAtStart is set, and that flag is read once for all three.
                InstanceFactory managerFactory = ModuleRegistration.createSingleFactory(new BeanDefinition(rootQualifier, managerClass, managerProvider, beanKind), module);
                HashSet eagerInstances = module.eagerInstances;
                boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    eagerInstances.add(managerFactory);
                }
                ProviderLambda serviceProvider = new ProviderLambda(15);
                KClassRef serviceClass = ReflectionFactory.classOf(TunnelService.class);
                InstanceFactory serviceFactory = ModuleRegistration.createSingleFactory(new BeanDefinition(rootQualifier, serviceClass, serviceProvider, beanKind), module);
                if (createdAtStart) {
                    eagerInstances.add(serviceFactory);
                }
                ProviderLambda storeProvider = new ProviderLambda(16);
                KClassRef storeClass = ReflectionFactory.classOf(TunnelStore.class);
                InstanceFactory storeFactory = ModuleRegistration.createSingleFactory(new BeanDefinition(rootQualifier, storeClass, storeProvider, beanKind), module);
                if (createdAtStart) {
                    eagerInstances.add(storeFactory);
                }
                return unit;
            case 3:
                configureJson((JsonConfigBuilder) obj);
                return unit;
            case 4:
                NetworkClient client = (NetworkClient) obj;
                KtRuntime.checkNotNullParameter(client, "$this$install");
                Phase requestPhase = RequestPhases.REQUEST_PHASE;
                InterceptorBlock requestBlock = new InterceptorBlock(3, null);
                client.requestPipeline.intercept(requestPhase, requestBlock);
                Phase responsePhase = ResponsePhases.RESPONSE_PHASE;
                ResponseInterceptor responseInterceptor = new ResponseInterceptor(null);
                Pipeline responsePipeline = client.responsePipeline;
                // Both response interceptors go on the same phase, with ResponseInterceptor added
                // first.
                responsePipeline.intercept(responsePhase, responseInterceptor);
                responsePipeline.intercept(responsePhase, new InterceptorBlock(4, null));
                return unit;
            case 5:
                EngineConfig engineConfig = (EngineConfig) obj;
                // Accepts the config and changes nothing. Only the null check can fail.
                KtRuntime.checkNotNullParameter(engineConfig, "$this$null");
                return unit;
            case 6:
                KtRuntime.checkNotNullParameter(obj, "$this$null");
                return unit;
            case 7:
                return formatEntry((ValuePair) obj);
            case 8:
                ParseOptions options = (ParseOptions) obj;
                KtRuntime.checkNotNullParameter(options, "$this$null");
                options.strict = false;
                options.validate = false;
                options.lenient = true;
                return unit;
            case 9:
                KtRuntime.checkNotNullParameter((ParseEvent) obj, "it");
                return unit;
            case 10:
                ValueHolder holder = (ValueHolder) obj;
                KtRuntime.checkNotNullParameter(holder, "it");
                // The held value must be non-null, or toString throws NullPointerException.
                return holder.value.toString();
            case 11:
                return formatEntry((ValuePair) obj);
            case 12:
                KtRuntime.checkNotNullParameter((SetupScope) obj, "$this$null");
                return unit;
            case 13:
                configureJson((JsonConfigBuilder) obj);
                return unit;
            case 14:
                return toPair((Map.Entry) obj);
            case 15:
                return toPair((Map.Entry) obj);
            case 16:
                CaseInsensitiveKey caseKey = (CaseInsensitiveKey) obj;
                KtRuntime.checkNotNullParameter(caseKey, "$this$$receiver");
                // Kinds 16 and 17 go in opposite directions: 16 unwraps a case-insensitive key to
                // its content, and 17 wraps a raw string into one.
                return caseKey.content;
            case 17:
                String rawKey = (String) obj;
                KtRuntime.checkNotNullParameter(rawKey, "$this$$receiver");
                return KtRuntime.toCaseInsensitiveKey(rawKey);
            case 18:
                // Kinds 18 and 19 reject a null throwable. Kind 23 reaches the default of
                // handleError and accepts null.
                handleError((Throwable) obj);
                return null;
            case 19:
                handleError((Throwable) obj);
                return null;
            case 20:
                String line = (String) obj;
                KtRuntime.checkNotNullParameter(line, "line");
                return line;
            case 21:
                ContextElement element = (ContextElement) obj;
                // Yields the element only if it is a DispatcherElement, otherwise null. Kind 22
                // does the same for JobElement.
                return element instanceof DispatcherElement ? (DispatcherElement) element : none;
            case 22:
                ContextElement element2 = (ContextElement) obj;
                return element2 instanceof JobElement ? (JobElement) element2 : none;
            case 23:
                handleError((Throwable) obj);
                return null;
            case 24:
                return transform((TypeRef) obj);
            case 25:
                return transform((TypeRef) obj);
            case 26:
                buildDescriptor((DescriptorBuilder) obj);
                return unit;
            case 27:
                buildDescriptor((DescriptorBuilder) obj);
                return unit;
            case 28:
                Map.Entry entry = (Map.Entry) obj;
                // The key must be a String and the value a JsonNode, or the casts throw. The value
                // is written with its own toString.
                KtRuntime.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
                String key = (String) entry.getKey();
                JsonNode value = (JsonNode) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                String result = sb.toString();
                KtRuntime.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            default:
                TypeRef type = (TypeRef) obj;
                KtRuntime.checkNotNullParameter(type, "it");
                return TypeNames.nameOf(type);
        }
    }

    /**
     * Kind 0 binds the status screen, and every other kind binds the tunnel list. Views are
     * checked in a fixed order. The first missing one throws NullPointerException naming the
     * resource of the id that failed, which is why id is reassigned before each lookup.
     */
    public final Binding createBinding(androidx.fragment.app.x_2 fragment) {
        switch (this.kind) {
            case 0:
                KtRuntime.checkNotNullParameter(fragment, "fragment");
                View root = fragment.I();
                int id = R.id.bottom_sheet;
                FrameLayout frameLayout = (FrameLayout) Views.findChildViewById(id, root);
                if (frameLayout != null) {
                    id = R.id.button_go_pro;
                    MaterialButton materialButton = (MaterialButton) Views.findChildViewById(id, root);
                    if (materialButton != null) {
                        id = R.id.highlight;
                        ImageView imageView = (ImageView) Views.findChildViewById(id, root);
                        if (imageView != null) {
                            id = R.id.image_shadow;
                            ImageView imageView2 = (ImageView) Views.findChildViewById(id, root);
                            if (imageView2 != null) {
                                id = R.id.layout_button;
                                View buttonLayout = Views.findChildViewById(id, root);
                                if (buttonLayout != null) {
                                    // The power-button views are searched inside buttonLayout, not
                                    // root. A failure here therefore names buttonId through
                                    // buttonLayout's resources.
                                    int buttonId = R.id.image_button_circle;
                                    ImageView imageView3 = (ImageView) Views.findChildViewById(buttonId, buttonLayout);
                                    if (imageView3 != null) {
                                        // The lines and power images are only checked for
                                        // presence. The binding keeps just the circle image.
                                        buttonId = R.id.image_button_lines;
                                        if (((ImageView) Views.findChildViewById(buttonId, buttonLayout)) != null) {
                                            buttonId = R.id.image_button_power;
                                            if (((ImageView) Views.findChildViewById(buttonId, buttonLayout)) != null) {
                                                PowerButtonBinding powerButton = new PowerButtonBinding((FrameLayout) buttonLayout, imageView3);
                                                id = R.id.loading_free_session;
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) Views.findChildViewById(id, root);
                                                if (shimmerFrameLayout != null) {
                                                    id = R.id.menu;
                                                    ImageView imageView4 = (ImageView) Views.findChildViewById(id, root);
                                                    if (imageView4 != null) {
                                                        id = R.id.text_free;
                                                        TextView textView = (TextView) Views.findChildViewById(id, root);
                                                        if (textView != null) {
                                                            id = R.id.text_rx;
                                                            TextView textView2 = (TextView) Views.findChildViewById(id, root);
                                                            if (textView2 != null) {
                                                                id = R.id.text_timer;
                                                                TextView textView3 = (TextView) Views.findChildViewById(id, root);
                                                                if (textView3 != null) {
                                                                    id = R.id.text_tx;
                                                                    TextView textView4 = (TextView) Views.findChildViewById(id, root);
                                                                    if (textView4 != null) {
                                                                        // The root must be a CoordinatorLayout, or this cast
                                                                        // throws ClassCastException. The cast result is not
                                                                        // otherwise used.
                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                                        return new StatusBinding(frameLayout, materialButton, imageView, imageView2, powerButton, shimmerFrameLayout, imageView4, textView, textView2, textView3, textView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached for any missing view after the power
                                                // button. id still holds the one that failed.
                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                            }
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(buttonLayout.getResources().getResourceName(buttonId)));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            default:
                KtRuntime.checkNotNullParameter(fragment, "fragment");
                View listRoot = fragment.I();
                int listId = R.id.current_tunnel;
                View currentTunnelView = Views.findChildViewById(listId, listRoot);
                if (currentTunnelView != null) {
                    TunnelItemBinding currentTunnel = TunnelItemBinding.bind(currentTunnelView);
                    listId = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) Views.findChildViewById(listId, listRoot);
                    if (recyclerView != null) {
                        listId = R.id.shimmer;
                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) Views.findChildViewById(listId, listRoot);
                        if (shimmerFrameLayout2 != null) {
                            // The root must be a LinearLayout, or the cast throws. The same check
                            // applies as for the status screen.
                            LinearLayout linearLayout = (LinearLayout) listRoot;
                            return new TunnelListBinding(currentTunnel, recyclerView, shimmerFrameLayout2);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(listRoot.getResources().getResourceName(listId)));
        }
    }

    /**
     * Kind 24 returns the looked-up serializer or null. Any other kind wraps a found serializer as
     * nullable and passes null through unwrapped.
     */
    public final Serializer transform(TypeRef type) {
        switch (this.kind) {
            case 24:
                KtRuntime.checkNotNullParameter(type, "it");
                return SerializerLookup.serializerOrNull(type);
            default:
                KtRuntime.checkNotNullParameter(type, "it");
                Serializer serializer = SerializerLookup.serializerOrNull(type);
                return serializer != null ? BuiltinSerializers.nullable(serializer) : null;
        }
    }

    public final String formatEntry(ValuePair pair) {
        switch (this.kind) {
            case 7:
                KtRuntime.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                // Both parts are cast to String, so another type throws ClassCastException.
                // Example: ("Host", "x") gives "Host: x\n", and a null second part gives "Host:
                // null\n".
                return ((String) pair.first) + ": " + ((String) pair.second) + "\n";
            default:
                KtRuntime.checkNotNullParameter(pair, "it");
                String name = (String) pair.first;
                Object value = pair.second;
                if (value != null) {
                    // Example: ("a", 1) gives "a=1", and ("a", null) gives just "a".
                    return name + "=" + value;
                }
                return name;
        }
    }

    /**
     * Kind 14 unwraps the case-insensitive key to its content, and other kinds wrap a String key.
     * The value is passed on unchanged in both.
     */
    public final KeyValueEntry toPair(Map.Entry entry) {
        switch (this.kind) {
            case 14:
                KtRuntime.checkNotNullParameter(entry, "$this$$receiver");
                return new KeyValueEntry(((CaseInsensitiveKey) entry.getKey()).content, entry.getValue());
            default:
                KtRuntime.checkNotNullParameter(entry, "$this$$receiver");
                return new KeyValueEntry(KtRuntime.toCaseInsensitiveKey((String) entry.getKey()), entry.getValue());
        }
    }

    public final void buildDescriptor(DescriptorBuilder builder) {
        switch (this.kind) {
            case 26:
                // Accepts the builder and adds no elements.
                KtRuntime.checkNotNullParameter(builder, "$this$null");
                return;
            default:
                KtRuntime.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Descriptor elements are indexed in the order they are added, so reordering these
                // five changes their indexes.
                DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(ServiceFactory.KIND_17));
                DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(ServiceFactory.KIND_18));
                DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(ServiceFactory.KIND_19));
                DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(ServiceFactory.KIND_20));
                DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(ServiceFactory.KIND_21));
                return;
        }
    }

    public final void configureJson(JsonConfigBuilder config) {
        switch (this.kind) {
            case 3:
                KtRuntime.checkNotNullParameter(config, "$this$Json");
                // Only ignoreUnknownKeys is set. Every other option keeps the builder's value.
                config.ignoreUnknownKeys = true;
                return;
            default:
                KtRuntime.checkNotNullParameter(config, "$this$Json");
                // Kind 13 leaves ignoreUnknownKeys as the builder has it, unlike kind 3.
                config.encodeDefaults = true;
                config.isLenient = true;
                config.allowSpecialFloatingPointValues = true;
                config.allowStructuredMapKeys = true;
                config.prettyPrint = false;
                config.useArrayPolymorphism = false;
                return;
        }
    }

    /**
     * No kind acts on the throwable. Kinds 18 and 19 only reject null, and the default accepts
     * anything, including null.
     */
    public final void handleError(Throwable error) {
        switch (this.kind) {
            case 18:
                KtRuntime.checkNotNullParameter(error, "it");
                return;
            case 19:
                KtRuntime.checkNotNullParameter(error, "it");
                return;
            default:
                return;
        }
    }
}
