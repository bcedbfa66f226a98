package app.settings;

import app.config2.ConfigDispatcher;
import org.koin.core.module.Module;

/**
 * Builds one shared Settings instance, once, when the class loads.
 */
public abstract class SharedSettings {
    public static final Module settings;

    static {
        Module temp = new Module(false);
        // The field is assigned only after DEFAULT has run, so readers never see an unconfigured
        // instance. If invoke throws, class initialisation fails.
        ConfigDispatcher.DEFAULT.invoke(temp);
        settings = temp;
    }
}
