package app.config;

import app.config2.ConfigDispatcher;

import org.koin.core.module.Module;

public abstract class ClientConfig {
    
    @org.jetbrains.annotations.NotNull()
    public static final Module clientConfig;
    
    public ClientConfig() {
        super();
    }
    
    static {
        // Runs once at class load: the shared configure lambda fills a fresh builder, and that
        // builder becomes clientConfig.
        ConfigDispatcher configure = ConfigDispatcher.CONFIG_MODULE;
        Module builder = new Module(false);
        configure.invoke(builder);
        clientConfig = builder;
    }
}
