package appconfig;

/**
 * Holds the device module (the tunnel-config decoder and the device id) for the whole process.
 */
public abstract class AppConfigHolder {
    public static final org.koin.core.module.Module deviceModule;

    static {
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        // Configured once at class load, before the module is published.
        app.config2.ConfigDispatcher.DEVICE_MODULE.invoke(module);
        deviceModule = module;
    }
}
