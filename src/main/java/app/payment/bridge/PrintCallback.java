/*
 * Runs a print job on a bound PaymentClient and replies to a Flutter result. Mode 0 prints content
 * as text, and any other mode treats content as a Base64 image, the form produced before
 * bindClient hands this object over. The client's own reply arrives through PrefixedResultCallback
 * tagged printText or printImage. An exception while starting the print is logged and answered at
 * once.
 */
package app.payment.bridge;

import android.content.Context;
import android.util.Log;

import br.com.garrizo.android.payments.api.PaymentClient;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import io.flutter.plugin.common.MethodChannel;

public final class PrintCallback implements Function1 {
    public final int mode;
    public final Context context;
    public final String content;
    public final Map options;
    public final MethodChannel.Result callback;
    public final boolean detailed;

    public PrintCallback(Context context, String content, Map options, MethodChannel.Result callback, boolean detailed, int mode) {
        this.mode = mode;
        this.context = context;
        this.content = content;
        this.options = options;
        this.callback = callback;
        this.detailed = detailed;
    }

    @Override
    public final Object invoke(Object client) {
        switch (this.mode) {
            case 0:
                {
                    PaymentClient paymentClient = (PaymentClient) client;
                    try {
                        Context context = this.context;
                        String content = this.content;
                        // The printFeed flag passed to the client defaults to true when
                        // getBooleanParam returns null.
                        Boolean asParam = PaymentPluginState.getBooleanParam("printFeed", this.options);
                        // The detailed flag is passed along so the later client reply uses the
                        // same short or structured form as the failure reply below.
                        paymentClient.printFromString(context, content, asParam != null ? asParam.booleanValue() : true, new PrefixedResultCallback("printText", this.callback, this.detailed));
                    } catch (Exception e) {
                        // Only Exception subclasses are caught; an Error thrown while starting the
                        // print propagates to the caller.
                        Log.e("Pluginposbridge", "Print text error", e);
                        String message = e.getMessage();
                        // With detailed set the caller gets a structured failure response carrying
                        // the exception message, or the exception's simple class name when the
                        // message is null; otherwise it gets a bare false.
                        this.callback.success(this.detailed ? PaymentPluginState.operationResponse("printText", MapsKt.mapOf(new Pair<>("responseMessage", message != null ? message : e.getClass().getSimpleName())), false) : Boolean.FALSE);
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    PaymentClient paymentClient = (PaymentClient) client;

                    try {
                        Context context = this.context;
                        String content = this.content;
                        // Same printFeed default of true as the text branch.
                        Boolean asParam = PaymentPluginState.getBooleanParam("printFeed", this.options);
                        paymentClient.printFromBase64(context, content, asParam != null ? asParam.booleanValue() : true, new PrefixedResultCallback("printImage", this.callback, this.detailed));
                    } catch (Exception e) {
                        Log.e("Pluginposbridge", "Print image error", e);
                        // Failures here get the same response shape as the text branch, labelled
                        // printImage instead of printText.
                        String message = e.getMessage();
                        this.callback.success(this.detailed ? PaymentPluginState.operationResponse("printImage", MapsKt.mapOf(new Pair<>("responseMessage", message != null ? message : e.getClass().getSimpleName())), false) : Boolean.FALSE);
                    }

                    return Unit.INSTANCE;
                }
        }
    }

}
