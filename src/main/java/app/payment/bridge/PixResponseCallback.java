/*
 * Reports back to Flutter a failed Pix call that carries no identifier. kind chooses the operation
 * name: 0 consultPix, 1 getPixReports, 2 listPixPayments, 3 refundPix, 4 startPixPayment, and any
 * other value synchronizePix. Each branch emits the matching ...Error event with the raw response.
 * It then answers the pending result with buildResponse for that name flagged false, so the Dart
 * side receives a failure payload rather than a channel error.
 */
package app.payment.bridge;

import android.util.Log;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import io.flutter.plugin.common.MethodChannel;

public final class PixResponseCallback {
    public final int kind;

    public PixResponseCallback(MethodChannel.Result callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * The response is put into the event map as given, null included. Only the startPixPayment
     * branch logs it, through String.valueOf so a null prints as "null".
     */
    public void handlePixResponse(String response) {
        switch (this.kind) {
            case 0:
                PaymentPluginState.emitEvent("pixConsultError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("consultPix", response, false));
                return;
            case 1:
                PaymentPluginState.emitEvent("pixReportsError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("getPixReports", response, false));
                return;
            case 2:
                PaymentPluginState.emitEvent("pixListPaymentsError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("listPixPayments", response, false));
                return;
            case 3:
                PaymentPluginState.emitEvent("pixRefundError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("refundPix", response, false));
                return;
            case 4:
                Log.i(" - PLUGIN startPix error = ", String.valueOf(response));
                PaymentPluginState.emitEvent("pixPaymentError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("startPixPayment", response, false));
                return;
            default:
                PaymentPluginState.emitEvent("pixSynchronizeError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPluginState.buildResponse("synchronizePix", response, false));
                return;
        }
    }

    public final MethodChannel.Result callback;
}
