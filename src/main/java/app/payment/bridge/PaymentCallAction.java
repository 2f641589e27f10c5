/*
 * Function1 that issues one payment-client call for an id or a package name, with the Flutter
 * result to answer. The kind picks the call: 0 cancelPayment, 1 setMainApp, 2
 * cancelReversePayment, 3 confirmReversePayment, any other value confirmPayment. Each call gets a
 * PrefixedPaymentCallback labelled with the call's name and holding the result. A ClientException
 * thrown while issuing answers false at once; only setMainApp also logs it.
 */
package app.payment.bridge;

import android.util.Log;

import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.exception.ClientException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodChannel;

public final class PaymentCallAction implements Function1 {
    public final int kind;
    /**
     * The payment id for kinds 0, 2, 3 and the default, or the package name for kind 1.
     */
    public final String value;
    public final MethodChannel.Result result;

    public PaymentCallAction(String value, MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.value = value;
        this.result = result;
    }

    /**
     * Returns Unit once the call is issued; the answer reaches the result later through the
     * callback.
     */
    @Override
    public final Object invoke(Object obj) {
        // The plugin builds kind 4 for confirmPayment, which lands in the default branch.
        switch (this.kind) {
            case 0: {
                String paymentId = this.value;
                MethodChannel.Result result = this.result;
                PaymentClient client = (PaymentClient) obj;
                // A null client throws here, outside the try, so the exception leaves invoke and
                // this result is not answered by it.
                Intrinsics.checkNotNullParameter(client, "client");
                try {
                    client.cancelPayment(paymentId, new PrefixedPaymentCallback("cancelPayment", result));
                } catch (ClientException exception) {
                    // Only a ClientException is caught; any other exception from the call leaves
                    // invoke.
                    result.success(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String packageName = this.value;
                MethodChannel.Result result = this.result;
                PaymentClient client = (PaymentClient) obj;
                Intrinsics.checkNotNullParameter(client, "client");
                try {
                    client.setMainApp(packageName, new PrefixedPaymentCallback("setMainApp", result));
                } catch (ClientException exception) {
                    // The only branch that logs the failure before answering false.
                    Log.e("PaymentBridge", "Set main app error", exception);
                    result.success(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String paymentId = this.value;
                MethodChannel.Result result = this.result;
                PaymentClient client = (PaymentClient) obj;
                Intrinsics.checkNotNullParameter(client, "client");
                try {
                    client.cancelReversePayment(paymentId, new PrefixedPaymentCallback("cancelReversePayment", result));
                } catch (ClientException exception) {
                    result.success(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String paymentId = this.value;
                MethodChannel.Result result = this.result;
                PaymentClient client = (PaymentClient) obj;
                Intrinsics.checkNotNullParameter(client, "client");
                try {
                    client.confirmReversePayment(paymentId, new PrefixedPaymentCallback("confirmReversePayment", result));
                } catch (ClientException exception) {
                    result.success(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            // Reached by every kind above 3, including the 4 the plugin uses for confirmPayment.
            default: {
                String paymentId = this.value;
                MethodChannel.Result result = this.result;
                PaymentClient client = (PaymentClient) obj;
                Intrinsics.checkNotNullParameter(client, "client");
                try {
                    client.confirmPayment(paymentId, new PrefixedPaymentCallback("confirmPayment", result));
                } catch (ClientException exception) {
                    result.success(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
