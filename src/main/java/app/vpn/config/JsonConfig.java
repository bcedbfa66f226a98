/*
 * Builds one shared JsonFormat at class load, hands it to ConfigDispatcher.ADS_MODULE, then
 * publishes it as json.
 */
package app.vpn.config;

import app.config2.ConfigDispatcher;

import format.JsonFormat;

public abstract class JsonConfig {
    public static final JsonFormat json;

    static {
        ConfigDispatcher adsModuleDefiner = ConfigDispatcher.ADS_MODULE;
        JsonFormat json2 = new JsonFormat(false);
        adsModuleDefiner.invoke(json2);
        json = json2;
    }
}
