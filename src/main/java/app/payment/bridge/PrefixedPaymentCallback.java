/*
 * Turns the outcome of a simple payment client operation into an event plus a boolean reply. The
 * event name is eventPrefix followed by Success or Error; for example, the prefix "abort" yields
 * "abortSuccess" or "abortError", and the error event carries the mapped ErrorData. Failures are
 * still answered through success, with false.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/** Minimal callback for simple void operations: emits event and returns true/false. */
public final class PrefixedPaymentCallback implements PaymentClient.PaymentCallback {
    @Override
    public final void onSuccess(Object obj) {
        PaymentPluginState.emitEventType(this.eventPrefix.concat("Success"));
        this.callback.success(true);
    }

    @Override
    public final void onError(ErrorData errorData) {
        Map error = PaymentPluginState.errorToMap(errorData);
        PaymentPluginState.emitEvent(this.eventPrefix.concat("Error"), error);
        this.callback.success(false);
    }

    public final String eventPrefix;

    public final MethodChannel.Result callback;

    public PrefixedPaymentCallback(String eventPrefix, MethodChannel.Result callback) {
        this.eventPrefix = eventPrefix;
        this.callback = callback;
    }
}
