/*
 * Publishes one static Api descriptor, built once at class load from a new client key and a
 * ClientTelemetryClientBuilder. The GoogleApi subclass's constructor passes all its arguments
 * unchanged to GoogleApi.
 */
package app.telemetry.client;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class ClientTelemetryApi extends GoogleApi {

    public static final Api API;

    static {
        Api.ClientKey key = new Api.ClientKey();
        ClientTelemetryClientBuilder builder = new ClientTelemetryClientBuilder();
        API = new Api("ClientTelemetry.API", builder, key);
    }

    public ClientTelemetryApi(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
