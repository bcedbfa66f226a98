package app.config;

import app.config2.ConfigDispatcher;

import org.koin.core.module.Module;

public abstract class ClientConfig {
    
    @org.jetbrains.annotations.NotNull()
    public static final Module configModule;
    
    public ClientConfig() {
        super();
    }
    
    static {
        // Runs once at class load: the shared configure lambda fills a fresh module, and that
        // module becomes configModule.
        Module module = new Module(false);
        ConfigDispatcher.CONFIG_MODULE.invoke(module);
        configModule = module;
    }
}
