package app.telemetry.client;

import android.os.IBinder;

import com.google.android.gms.internal.base.BaseProxy;

/**
 * Typed wrapper returned by ClientTelemetryClient.createServiceInterface so callers can recognise
 * an existing proxy.
 */
public final class TelemetryServiceProxy extends BaseProxy {

    public TelemetryServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
