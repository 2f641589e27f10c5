package app.telemetry.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Builds the ClientTelemetryClient of ClientTelemetryApi.API. kind is the id R8 gave the class when
 * merging it; 0, this builder, is the only kind in the project.
 */
public final class ClientTelemetryClientBuilder extends Api.AbstractClientBuilder {

    public final int kind;

    public ClientTelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        return new ClientTelemetryClient(context, looper, settings, (TelemetryLoggingOptions) options, callbacks,
                failureListener);
    }
}
