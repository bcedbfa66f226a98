package appconfig;

/**
 * Holds a single config store for the whole process.
 */
public abstract class AppConfigHolder {
    public static final org.koin.core.module.Module configStore;

    static {
        app.config2.ConfigDispatcher configurator = app.config2.ConfigDispatcher.DEVICE_MODULE;
        org.koin.core.module.Module store = new org.koin.core.module.Module(false);
        // Configured once at class load, before the store is published.
        configurator.invoke(store);
        configStore = store;
    }
}
