package app.settings;

import app.config2.ConfigDispatcher;
import settings.Settings;

/**
 * Builds one shared Settings instance, once, when the class loads.
 */
public abstract class SharedSettings {
    public static final Settings settings;

    static {
        Settings temp = new Settings(false);
        // The field is assigned only after DEFAULT has run, so readers never see an unconfigured
        // instance. If invoke throws, class initialisation fails.
        ConfigDispatcher.DEFAULT.invoke(temp);
        settings = temp;
    }
}
