/*
 * Reports the Pix connection to both Dart channels: an event on the notifications stream, skipped
 * when nothing listens, and the reply to the waiting call.
 */
package app.payment.bridge;

import app.pix.ipc.IpcCallback;

import io.flutter.plugin.common.MethodChannel;

/** Answers a Pix bind: pixConnected and true, or pixDisconnected and false. */
public final class PixConnectCallback implements IpcCallback {
    public final MethodChannel.Result result;

    public PixConnectCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onConnected() {
        PaymentPluginState.emitEventType("pixConnected");
        this.result.success(Boolean.TRUE);
    }

    @Override
    public final void onDisconnected() {
        PaymentPluginState.emitEventType("pixDisconnected");
        // A disconnect answers success with false rather than an error, so the Dart call returns
        // normally.
        this.result.success(Boolean.FALSE);
    }
}
