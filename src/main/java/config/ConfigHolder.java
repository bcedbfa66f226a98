package config;

import app.config2.ConfigDispatcher;

import org.koin.core.module.Module;

public abstract class ConfigHolder {
    public static final Module settings;

    static {
        // Runs once on class load; the definer fills the builder before it is published as
        // settings.
        ConfigDispatcher definer = ConfigDispatcher.coreModuleDefiner;
        Module config = new Module(false);
        definer.invoke(config);
        settings = config;
    }
}
