/*
 * Like PrefixedPaymentCallback, emits eventPrefix plus Success or Error. When includeResult is
 * set, it answers with operationResponse, built from the prefix, the error map (null on success)
 * and the outcome flag; otherwise it answers with TRUE or FALSE. Both outcomes use Result.success.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/** Emits an event for the operation and answers with a plain flag or a built response. */
public final class PrefixedResultCallback implements PaymentClient.PaymentCallback {
    @Override
    public final void onSuccess(Object obj) {
        PaymentPluginState.emitEventType(this.eventPrefix.concat("Success"));
        Object operationResponse = this.includeResult ? PaymentPluginState.operationResponse(this.eventPrefix, null, true) : Boolean.TRUE;
        this.callback.success(operationResponse);
    }

    @Override
    public final void onError(ErrorData errorData) {
        // The error map is built once and shared by the event and the reply, so both carry the
        // same content.
        Map error = PaymentPluginState.errorToMap(errorData);
        PaymentPluginState.emitEvent(this.eventPrefix.concat("Error"), error);
        Object operationResponse = this.includeResult ? PaymentPluginState.operationResponse(this.eventPrefix, error, false) : Boolean.FALSE;
        this.callback.success(operationResponse);
    }

    public final String eventPrefix;

    public final MethodChannel.Result callback;

    /**
     * Chosen per instance; false gives the same replies as PrefixedPaymentCallback.
     */
    public final boolean includeResult;

    public PrefixedResultCallback(String eventPrefix, MethodChannel.Result callback, boolean includeResult) {
        this.eventPrefix = eventPrefix;
        this.callback = callback;
        this.includeResult = includeResult;
    }
}
