/*
 * Reports a reprint's outcome twice, as an event on the notifications stream and as the call's
 * reply. Both outcomes reply through success, so Dart tells them apart by the success field and
 * reads failure details from error.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/** Emits reprintSuccess or reprintError and answers an operation response. */
public final class ReprintCallback implements PaymentClient.PaymentCallback {
    public final MethodChannel.Result callback;

    public ReprintCallback(MethodChannel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        PaymentPluginState.emitEventType("reprintSuccess");
        this.callback.success(PaymentPluginState.operationResponse("reprint", null, true));
    }

    @Override
    public final void onError(ErrorData errorData) {
        Map error = PaymentPluginState.errorToMap(errorData);
        PaymentPluginState.emitEvent("reprintError", error);
        // The same error map goes into both the event and the reply, with the keys
        // responseMessage, paymentsResponseCode, acquirerResponseCode and
        // acquirerAdditionalMessage.
        this.callback.success(PaymentPluginState.operationResponse("reprint", error, false));
    }
}
