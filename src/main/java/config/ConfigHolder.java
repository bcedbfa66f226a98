package config;

import app.config2.ConfigDispatcher;

import org.koin.core.module.Module;

public abstract class ConfigHolder {
    public static final Module dataModule;

    static {
        // Runs once on class load; the module is filled before it is published as dataModule.
        Module module = new Module(false);
        ConfigDispatcher.DATA_MODULE.invoke(module);
        dataModule = module;
    }
}
