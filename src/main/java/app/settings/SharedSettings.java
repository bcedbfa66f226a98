package app.settings;

import app.config2.ConfigDispatcher;
import org.koin.core.module.Module;

/**
 * Builds the view-model module, once, when the class loads.
 */
public abstract class SharedSettings {
    public static final Module viewModelModule;

    static {
        Module module = new Module(false);
        // The field is assigned only after VIEW_MODEL_MODULE has run, so readers never see an
        // unconfigured module. If invoke throws, class initialisation fails.
        ConfigDispatcher.VIEW_MODEL_MODULE.invoke(module);
        viewModelModule = module;
    }
}
