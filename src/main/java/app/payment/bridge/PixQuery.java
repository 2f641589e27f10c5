package app.payment.bridge;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one lookup with a context; kind 0 refunds a Pix payment by txId, 1 consults by
 * pixClientId, 2 reverses a card payment by paymentId, anything else consults by txId. A missing
 * or blank id answers INVALID_ARGS.
 */
public final class PixQuery implements Function1 {
    public final Map args;
    public final MethodChannel.Result result;
    public final int kind;

    public PixQuery(Map args, MethodChannel.Result result, int kind) {
        this.args = args;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a Context, or the cast throws ClassCastException.
        Context context = (Context) input;
        String key = this.kind == 1 ? "pixClientId" : this.kind == 2 ? "paymentId" : "txId";
        String id = PaymentPluginState.getStringParam(key, this.args);
        // A blank id such as "  " is refused like a missing one, before any bind or Pix request.
        if (id == null || id.trim().isEmpty()) {
            this.result.error("INVALID_ARGS", key + " is required", null);
            // The answer goes through the Result; the Unit is only the function's return value.
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                // PixRequest's default mode refunds by txId.
                PaymentPluginState.instance.runPixOperation(context, this.result, new PixRequest(id, 6));
                break;
            case 1:
                PaymentPluginState.instance.runPixOperation(context, this.result, new PixRequest(id, 3));
                break;
            case 2:
                // Kind 2 goes through the payment client, not Pix, and waits for its bind when
                // unbound.
                PaymentPluginState.bindClient(context, this.result, new PaymentOperation(this.result, id, this.args));
                break;
            default:
                // The txId is both the request and the id the events echo.
                PaymentPluginState.instance.runPixOperation(context, this.result, new PixConsultByTxId(id, id));
                break;
        }
        return Unit.INSTANCE;
    }
}
