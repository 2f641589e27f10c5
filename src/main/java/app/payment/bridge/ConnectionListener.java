/*
 * Bridges the payment client's connection callbacks to the plugin. On connect it emits a
 * "connected" event, initializes Pix with the stored context and answers the pending Flutter
 * result with true. On disconnect it only emits a "disconnected" event carrying the forced flag,
 * and leaves the result alone.
 */
package app.payment.bridge;

import android.content.Context;

import br.com.garrizo.android.payments.api.client.Client;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import io.flutter.plugin.common.MethodChannel;

public final class ConnectionListener implements Client.OnConnectionCallback {
    public final Context context;

    public final MethodChannel.Result callback;

    @Override
    public final void onConnected() {
        PaymentPluginState.emitEventType("connected");
        // initPix runs before the reply, so the caller's true arrives after Pix setup has been
        // started.
        PaymentPluginState.instance.initPix(this.context);
        this.callback.success(true);
    }

    @Override
    public final void onDisconnected(boolean forced) {
        PaymentPluginState.emitEvent("disconnected", MapsKt.mapOf(new Pair("forced", Boolean.valueOf(forced))));
    }

    public ConnectionListener(Context context, MethodChannel.Result callback) {
        this.context = context;
        this.callback = callback;
    }
}
