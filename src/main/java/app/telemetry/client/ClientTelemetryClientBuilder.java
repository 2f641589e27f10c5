/*
 * Serves as the factory that the Google Play services API machinery calls to create the telemetry
 * client, passing context, looper, client settings and both callbacks straight to the client's
 * constructor.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Builds the ClientTelemetryClient of ClientTelemetryApi.API.
 */
public final class ClientTelemetryClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // The options are cast to TelemetryLoggingOptions, so any other options type fails here
        // when the client is built.
        return new ClientTelemetryClient(context, looper, settings, (TelemetryLoggingOptions) options, callbacks,
                failureListener);
    }
}
