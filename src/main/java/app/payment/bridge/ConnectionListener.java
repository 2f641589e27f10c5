package app.payment.bridge;

import android.content.Context;

import br.com.garrizo.android.payments.api.client.Client;

import io.flutter.plugin.common.MethodChannel;

public final class ConnectionListener implements Client.OnConnectionCallback {
    public final Context context;

    public final MethodChannel.Result callback;

    /**
     * Pix setup runs only after the client connects, and the caller is told true only once that is
     * done.
     */
    @Override
    public final void onConnected() {
        PaymentPlugin2.emitEventType("connected");
        PaymentPlugin2.instance.initPix(this.context);
        this.callback.success(true);
    }

    @Override
    public final void onDisconnected(boolean forced) {
        // Disconnects only emit an event; the connect callback is not called again.
        PaymentPlugin2.emitEvent("disconnected", T1.p_2.u0(new S1.b_2("forced", Boolean.valueOf(forced))));
    }

    public ConnectionListener(Context context, MethodChannel.Result callback) {
        this.context = context;
        this.callback = callback;
    }
}
