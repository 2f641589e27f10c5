/*
 * Reports a failed Pix lookup or refund back to Flutter. Every branch emits an ...Error event with
 * the stored identifier and the raw response, then answers the pending result with buildResponse
 * flagged false. kind picks the operation: 0 is lookup by Pix client id, 1 is lookup by
 * transaction id, and any other value is a Pix refund.
 */
package app.payment.bridge;

import android.util.Log;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import io.flutter.plugin.common.MethodChannel;

public final class PixLookupCallback {
    public final int kind;

    public PixLookupCallback(String identifier, MethodChannel.Result callback, int kind) {
        this.kind = kind;
        this.identifier = identifier;
        this.callback = callback;
    }

    public final void handleLookupResponse(String response) {
        switch (this.kind) {
            case 0:
                // The identifier goes under a different key per operation: pixClientId, tx_id or
                // txId.
                PaymentPluginState.emitEvent("pixConsultByClientIdError", MapsKt.mapOf(new Pair("pixClientId", this.identifier), new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("consultPixByPixClientId", response, false));
                return;
            case 1:
                // Only the transaction-id lookup also logs the raw response; String.valueOf makes
                // a null response log as "null".
                Log.i(" - PLUGIN consultpixfail = ", String.valueOf(response));
                PaymentPluginState.emitEvent("pixConsultByTxIdError", MapsKt.mapOf(new Pair("tx_id", this.identifier), new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("consultPixByTxId", response, false));
                return;
            default:
                PaymentPluginState.emitEvent("pixRefundPaymentError", MapsKt.mapOf(new Pair("txId", this.identifier), new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("refundPixPayment", response, false));
                return;
        }
    }

    public final String identifier;
    public final MethodChannel.Result callback;
}
