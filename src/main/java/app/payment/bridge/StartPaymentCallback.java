/*
 * Receives the outcome of startPaymentV2 and answers the pending Flutter result in one place per
 * path. Both outcomes first clear the card presence monitor's last status and in-progress flag,
 * then emit paymentSuccess or paymentError. On success, with autoConfirm set and a non-blank
 * payment id, it hands the payment to confirmPayment, and PaymentConfirmCallback answers the
 * result. Otherwise it answers here with confirmResponse flagged false, and errors are answered
 * with errorResponse.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.exception.ClientException;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/** Handles the result of a started payment and confirms it when auto-confirm is set. */
public final class StartPaymentCallback implements PaymentClient.PaymentCallback {
    @Override
    public final void onSuccess(Object obj) {
        Map error;
        PaymentV2 payment = (PaymentV2) obj;
        CardPresenceMonitor cardPresenceMonitor = PaymentPluginState.cardPresenceMonitor;
        if (cardPresenceMonitor != null) {
            cardPresenceMonitor.lastStatus = null;
            cardPresenceMonitor.paymentInProgress = false;
        }
        PaymentPluginState.emitEvent("paymentSuccess", MapsKt.mapOf(new Pair("paymentId", payment.getPaymentId())));
        // Without autoConfirm, or with a null or blank id such as "  ", no confirmation is
        // attempted and the reply carries a false flag with no error.
        if (!this.autoConfirm) {
            error = null;
        } else if (payment.getPaymentId() == null || StringsKt.isBlank(payment.getPaymentId())) {
            error = null;
        } else {
            try {
                this.client.confirmPayment(payment.getPaymentId(), new PaymentConfirmCallback(payment, this.callback));
                // Returns so the result is not answered here as well; PaymentConfirmCallback owns
                // the reply from this point.
                return;
            } catch (ClientException e) {
                // A synchronous confirm failure becomes an error map under responseMessage,
                // falling back to "Confirmation failed" when the exception has no message.
                String message = e.getMessage();
                if (message == null) {
                    message = "Confirmation failed";
                }
                error = MapsKt.mapOf(new Pair("responseMessage", message));
            }
        }
        this.callback.success(PaymentPluginState.confirmResponse(payment, false, error));
    }

    @Override
    public final void onError(ErrorData errorData) {
        CardPresenceMonitor cardPresenceMonitor = PaymentPluginState.cardPresenceMonitor;
        if (cardPresenceMonitor != null) {
            cardPresenceMonitor.lastStatus = null;
            cardPresenceMonitor.paymentInProgress = false;
        }
        PaymentPluginState.emitEvent("paymentError", PaymentPluginState.errorToMap(errorData));
        this.callback.success(PaymentPluginState.errorResponse(errorData));
    }

    public final boolean autoConfirm;

    /**
     * Kept to call confirmPayment on the same client that started the payment.
     */
    public final PaymentClient client;

    public final MethodChannel.Result callback;

    public StartPaymentCallback(boolean autoConfirm, PaymentClient client, MethodChannel.Result callback) {
        this.autoConfirm = autoConfirm;
        this.client = client;
        this.callback = callback;
    }
}
