/*
 * Acts as the callback for a Flutter method-channel call: on success it stores a default
 * application id, secret token and software version as static state on PaymentPluginState, then
 * binds a client with an initialization request. Error and not-implemented replies do nothing.
 */
package app.payment.bridge;

import android.content.Context;
import android.util.Log;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import io.flutter.plugin.common.MethodChannel;
import permissions.InitRequest;

import java.util.Map;

public final class StartupListener implements MethodChannel.Result {
    /**
     * Supplies the application context that success passes to bindClient.
     */
    public final PaymentPlugin plugin;

    public StartupListener(PaymentPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorData) {
    }

    @Override
    public final void success(Object config) {
        // The lookups below read from this built-in map, not from the incoming config argument, so
        // each null check only matters if a key is missing from this map.
        Map defaultConfig = MapsKt.mapOf(new Pair("applicationId", "YOUR_APPLICATION_ID"), new Pair("secretToken", "YOUR_SECRET_TOKEN"), new Pair("softwareVersion", "1.0.3.4"));
        // Fall back to the built-in values when the config has none
        String defaultApplicationId = PaymentPluginState.getStringParam("applicationId", defaultConfig);
        if (defaultApplicationId == null) {
            defaultApplicationId = "YOUR_APPLICATION_ID";
        }
        // These are static fields on PaymentPluginState, so every later user of it sees the values
        // set here.
        PaymentPluginState.defaultApplicationId = defaultApplicationId;
        String defaultSecretToken = PaymentPluginState.getStringParam("secretToken", defaultConfig);
        if (defaultSecretToken == null) {
            defaultSecretToken = "YOUR_SECRET_TOKEN";
        }
        PaymentPluginState.defaultSecretToken = defaultSecretToken;
        String defaultSoftwareVersion = PaymentPluginState.getStringParam("softwareVersion", defaultConfig);
        if (defaultSoftwareVersion == null) {
            defaultSoftwareVersion = "1.0.3.4";
        }
        PaymentPluginState.defaultSoftwareVersion = defaultSoftwareVersion;

        Log.i(" - PLUGIN startInitialization config = ", String.valueOf(true));
        Map initConfig = MapsKt.mapOf(new Pair("installToken", "1a2b3cdef"), new Pair("activityAction", "123456abcde"));
        Context context = this.plugin.appContext;
        // The same holder goes both to bindClient and into the InitRequest, so the two share one
        // result object.
        ResultHolder startupResult = new ResultHolder();
        PaymentPluginState.bindClient(context, startupResult, new InitRequest(2, initConfig, startupResult));

    }

    @Override
    public final void notImplemented() {
    }
}
