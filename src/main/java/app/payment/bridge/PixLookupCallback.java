package app.payment.bridge;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

/**
 * kind selects the failure event and response for a lookup by identifier: 0 by Pix client id, 1 by
 * tx id, anything else refund by tx id. The identifier is echoed in the event under the key each
 * operation uses.
 */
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
                PaymentPlugin2.emitEvent("pixConsultByClientIdError", T1.p_2.v0(new S1.b_2("pixClientId", this.identifier), new S1.b_2("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("consultPixByPixClientId", response, false));
                return;
            case 1:
                Log.i(" - PLUGIN consultpixfail = ", String.valueOf(response));
                PaymentPlugin2.emitEvent("pixConsultByTxIdError", T1.p_2.v0(new S1.b_2("tx_id", this.identifier), new S1.b_2("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("consultPixByTxId", response, false));
                return;
            default:
                PaymentPlugin2.emitEvent("pixRefundPaymentError", T1.p_2.v0(new S1.b_2("txId", this.identifier), new S1.b_2("response", response)));
                this.callback.success(PaymentPlugin2.buildResponse("refundPixPayment", response, false));
                return;
        }
    }

    public final String identifier;
    public final MethodChannel.Result callback;
}
