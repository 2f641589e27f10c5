/*
 * Runs a payment lookup with the caller's filter parameters and replies on a Flutter result. Mode
 * 0 replies with the summary built by PaymentPluginState.summarizePayments. Any other mode replies
 * with each found PaymentV2 converted to a map, in the order findPayments returns them. Failures
 * never reach the result as an error: they become a success reply describing the failure.
 */
package app.payment.bridge;

import android.content.Context;

import br.com.garrizo.android.payments.api.PaymentV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.MethodChannel;

public final class PaymentQueryTask implements Function0 {
    public final int mode;
    public final Context context;
    public final Map params;
    public final MethodChannel.Result callback;

    public PaymentQueryTask(Context context, Map params, MethodChannel.Result callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    try {
                        this.callback.success(PaymentPluginState.summarizePayments(PaymentPluginState.findPayments(this.context, this.params)));
                    } catch (Exception e) {
                        String message = e.getMessage();
                        this.callback.success(MapsKt.mapOf(new Pair<>("success", Boolean.FALSE), new Pair<>("error", MapsKt.mapOf(new Pair<>("responseMessage", message != null ? message : "Report failed")))));
                    }

                    return Unit.INSTANCE;
                }
            default:
                {

                    try {
                        List payments = PaymentPluginState.findPayments(this.context, this.params);
                        // Presized to the number of payments, one map per payment.
                        List mapped = new ArrayList(payments.size());
                        Iterator iterator = payments.iterator();
                        while (iterator.hasNext()) {
                            PaymentV2 payment = (PaymentV2) iterator.next();
                            mapped.add(PaymentPluginState.paymentToMap(payment));
                        }

                        this.callback.success(mapped);
                    } catch (Exception e) {
                        this.callback.success(CollectionsKt.emptyList());
                    }

                    return Unit.INSTANCE;
                }
        }
    }


}
