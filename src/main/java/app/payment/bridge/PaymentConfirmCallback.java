/*
 * Answers a pending Flutter result once a payment confirmation finishes. On success it emits
 * "paymentConfirmed" with the payment id, marks the payment CONFIRMED and replies with
 * confirmResponse flagged true. On error it emits "paymentConfirmError" with the mapped error and
 * replies with confirmResponse flagged false plus that error. Both outcomes go through
 * Result.success, so the Dart side reads the flag rather than catching a channel error.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentStatus;
import br.com.garrizo.android.payments.api.PaymentV2;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Reports the result of confirming a payment. */
public final class PaymentConfirmCallback implements PaymentClient.PaymentCallback {
    @Override
    public final void onSuccess(Object obj) {
        PaymentPluginState.emitEvent("paymentConfirmed", MapsKt.mapOf(new Pair("paymentId", this.payment.getPaymentId())));
        // The status is set before confirmResponse builds the reply, so the reply reports
        // CONFIRMED.
        this.payment.setPaymentStatus(PaymentStatus.CONFIRMED);
        this.callback.success(PaymentPluginState.confirmResponse(this.payment, true, null));
    }

    @Override
    public final void onError(ErrorData errorData) {
        Map error = PaymentPluginState.errorToMap(errorData);
        PaymentPluginState.emitEvent("paymentConfirmError", error);
        this.callback.success(PaymentPluginState.confirmResponse(this.payment, false, PaymentPluginState.errorToMap(errorData)));
    }

    public final PaymentV2 payment;

    public final MethodChannel.Result callback;

    public PaymentConfirmCallback(PaymentV2 payment, MethodChannel.Result callback) {
        this.payment = payment;
        this.callback = callback;
    }
}
