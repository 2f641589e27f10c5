/*
 * Connects to the client telemetry service through GmsClient. The overrides supply the values the
 * base class asks for while connecting: the start action, the interface descriptor, the minimum
 * APK version, the required features and dynamic lookup. Once bound, the binder goes to
 * createServiceInterface, which returns a TelemetryServiceProxy. The options given at construction
 * are only checked for null when request extras are built.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.Features;

public final class ClientTelemetryClient extends GmsClient {

    public final TelemetryLoggingOptions options;

    public ClientTelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // The fixed 270 and the settings and callbacks go straight to GmsClient; only options is
        // kept here.
        super(context, looper, 270, settings, callbacks, failureListener);
        this.options = options;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // fails fast when no options were given
        Objects.requireNonNull(options);
        // The Bundle is always empty; options must be non-null to get here, but nothing from it is
        // put into the extras.
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface, or the local-interface lookup
        // there will not find the proxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return Features.CLIENT_TELEMETRY;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // With no binder there is nothing to wrap, so null is returned instead of a proxy.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the service was registered in this
        // process under this same descriptor; otherwise it returns null and control falls through
        // to the new proxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // Only an existing TelemetryServiceProxy is reused; a local interface of any other type is
        // ignored and the binder is wrapped afresh.
        if (localInterface instanceof TelemetryServiceProxy) {
            return localInterface;
        }
        return new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
