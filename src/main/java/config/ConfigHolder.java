package config;

import app.config2.ConfigDispatcher;

import setup.ConfigBuilder;

public abstract class ConfigHolder {
    public static final ConfigBuilder settings;

    static {
        // Runs once on class load; the definer fills the builder before it is published as
        // settings.
        ConfigDispatcher definer = ConfigDispatcher.coreModuleDefiner;
        ConfigBuilder config = new ConfigBuilder(false);
        definer.invoke(config);
        settings = config;
    }
}
