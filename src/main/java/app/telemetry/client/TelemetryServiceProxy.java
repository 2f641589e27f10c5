package app.telemetry.client;

import android.os.IBinder;

/**
 * Typed wrapper returned by ClientTelemetryClient.n so callers can recognise an existing proxy.
 */
public final class TelemetryServiceProxy extends h0.a_2 {

    public TelemetryServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
