package app.telemetry.client;

import Y.s_2;

import Z.k_2;

import A1.d_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryClient extends com.google.android.gms.common.internal.a_2 {

    public final k_2 options;

    public ClientTelemetryClient(Context context, Looper looper, d_2 settings, k_2 options, s_2 callbacks, s_2 failureListener) {
        // 270 is passed to the superclass alongside the settings and both callbacks.
        super(context, looper, 270, settings, callbacks, failureListener);
        this.options = options;
    }

    @Override
    public final Bundle p() {
        // fails fast when no options were given
        options.getClass();
        return new Bundle();
    }

    @Override
    public final String r() {
        // Must match the descriptor used in n, or the local-interface lookup there will not find
        // the proxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final W.c_2[] o() {
        return h0.d_2.b;
    }

    @Override
    public final IInterface n(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // Reuses a proxy already attached to this binder instead of wrapping it a second time.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
