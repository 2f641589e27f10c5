package app.payment.bridge;

import android.util.Log;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import io.flutter.plugin.common.MethodChannel;

/**
 * kind selects which Pix operation's failure event and response name handlePixResponse uses: 0
 * consult, 1 reports, 2 list, 3 refund, 4 start payment, anything else synchronize.
 */
public final class PixResponseCallback {
    public final int kind;

    public PixResponseCallback(MethodChannel.Result callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Always answers with a failed response built from the raw response text, after emitting the
     * matching error event.
     */
    public void handlePixResponse(String response) {
        switch (this.kind) {
            case 0:
                PaymentPlugin2.emitEvent("pixConsultError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("consultPix", response, false));
                return;
            case 1:
                PaymentPlugin2.emitEvent("pixReportsError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("getPixReports", response, false));
                return;
            case 2:
                PaymentPlugin2.emitEvent("pixListPaymentsError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("listPixPayments", response, false));
                return;
            case 3:
                PaymentPlugin2.emitEvent("pixRefundError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("refundPix", response, false));
                return;
            case 4:
                Log.i(" - PLUGIN startPix error = ", String.valueOf(response));
                PaymentPlugin2.emitEvent("pixPaymentError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("startPixPayment", response, false));
                return;
            default:
                PaymentPlugin2.emitEvent("pixSynchronizeError", MapsKt.mapOf(new Pair("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("synchronizePix", response, false));
                return;
        }
    }

    public final MethodChannel.Result callback;
}
