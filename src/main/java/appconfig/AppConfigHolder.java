package appconfig;

/**
 * Holds a single config store for the whole process.
 */
public abstract class AppConfigHolder {
    public static final fi.a_2 configStore;

    static {
        x0.a_2 configurator = x0.a_2.p;
        fi.a_2 store = new fi.a_2(false);
        // Configured once at class load, before the store is published.
        configurator.invoke(store);
        configStore = store;
    }
}
