package app.config;

import configuration.ConfigBuilder;

import lambdas.MergedLambda;

public abstract class ClientConfig {
    
    @org.jetbrains.annotations.NotNull()
    public static final ConfigBuilder clientConfig;
    
    public ClientConfig() {
        super();
    }
    
    static {
        // Runs once at class load: the shared configure lambda fills a fresh builder, and that
        // builder becomes clientConfig.
        MergedLambda configure = MergedLambda.configure;
        ConfigBuilder builder = new ConfigBuilder(false);
        configure.invoke(builder);
        clientConfig = builder;
    }
}
