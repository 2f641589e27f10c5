/*
 * Handles the outcome of a payment reversal. On success the object is cast to a ReversePayment:
 * its paymentId goes into the event, and its paymentId and status name go into the reply. Errors,
 * like successes, reply through success with success false, so the Dart call does not fail here.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.ReversePayment;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Emits reversePaymentSuccess or reversePaymentError and answers an operation response; a
 * success carries the reversal's paymentId and status.
 */
public final class ReversePaymentCallback implements PaymentClient.PaymentCallback {
    public final MethodChannel.Result callback;

    public ReversePaymentCallback(MethodChannel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A success value of any other type throws ClassCastException here, before any event or
        // reply is sent.
        ReversePayment reversal = (ReversePayment) obj;
        // mapOf with one pair gives a single-entry map, so the event data is {paymentId: ...}.
        PaymentPluginState.emitEvent("reversePaymentSuccess", MapsKt.mapOf(new Pair<>("paymentId", reversal.getPaymentId())));
        Map response = PaymentPluginState.operationResponse("reversePayment", null, true);
        response.put("paymentId", reversal.getPaymentId());
        // The status is sent as the enum constant's name, or null when the reversal has none.
        response.put("status", reversal.getStatus() != null ? reversal.getStatus().name() : null);
        this.callback.success(response);
    }

    @Override
    public final void onError(ErrorData errorData) {
        Map error = PaymentPluginState.errorToMap(errorData);
        PaymentPluginState.emitEvent("reversePaymentError", error);
        this.callback.success(PaymentPluginState.operationResponse("reversePayment", error, false));
    }
}
