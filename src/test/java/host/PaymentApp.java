package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.ReversePaymentV2;
import br.com.garrizo.paystore.payments.PaymentAppProvider;
import br.com.garrizo.paystore.payments.PaymentService;
import br.com.garrizo.paystore.payments.PaymentStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.robolectric.Robolectric;

/** Installs the payment app stand-in (service and providers) and runs the "@payapp" commands on its state. */
public final class PaymentApp {

    /** A fresh payment app: installed package and service for queryIntentServices, routed bind, providers. */
    public static void install(Application application) {
        // The store is static, so without this reset payments, settings and printed paper from an
        // earlier test would carry over into this one.
        PaymentStore.reset();
        ComponentName service = new ComponentName(PaymentService.PACKAGE, PaymentService.class.getName());
        StandIns.installService(application, service, PaymentService.ACTION);
        // Routes bindService for this component to the binder of a freshly set-up service; without
        // it the bind would find no service to connect to.
        shadowOf(application).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(PaymentService.class).onBind(null));
        // Each authority gets its own provider instance, so every authority in the list answers
        // queries.
        for (String authority : PaymentAppProvider.AUTHORITIES) {
            Robolectric.setupContentProvider(PaymentAppProvider.class, authority);
        }
    }

    /** A PaymentClient bound to the installed stand-in. */
    public static PaymentClient connect(Application application) {
        PaymentClient client = new PaymentClient();
        client.bind(application);
        // The bind's connection callback is posted to the main Looper, so the client is connected
        // only after this idle.
        idle();
        return client;
    }

    /** Delivers what is posted to the main Looper: binds, requests and their replies. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the answer of one PaymentClient call; get() lets the replies arrive first. */
    public static final class Answer<T> implements PaymentClient.PaymentCallback<T> {
        public T result;
        public ErrorData error;
        public boolean answered;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            answered = true;
        }

        @Override
        public void onError(ErrorData error) {
            this.error = error;
            answered = true;
        }

        public Answer<T> get() {
            // Replies are posted to the main Looper; without idling, answered stays false and
            // result and error stay null.
            idle();
            return this;
        }
    }

    /**
     * "declineNext CODE MESSAGE": the next payment is denied with that acquirer code and message;
     * "terminal {json}": merges terminal settings (terminal-info columns, card, logos, network...);
     * "config KEY VALUE": a configuration-provider value; "printed": what was printed since the
     * last "printed"; "state": the payments, batch, theme and main app the app keeps.
     */
    public static String command(String line) {
        // The limit of 3 keeps the message whole. For example, "declineNext 51 SALDO INSUFICIENTE"
        // gives the parts "declineNext", "51" and "SALDO INSUFICIENTE".
        String[] parts = line.trim().split("\\s+", 3);
        PaymentStore s = PaymentStore.get();
        switch (parts[0]) {
            case "declineNext":
                // Without a code this throws ArrayIndexOutOfBoundsException. Without a message,
                // "TRANSACAO NEGADA" is used.
                s.declineNext = new PaymentStore.Failure("01", parts[1], parts.length > 2 ? parts[2] : "TRANSACAO NEGADA");
                return "payapp: next payment declined with " + parts[1];
            case "terminal": {
                // substring(8) drops the 8 characters of "terminal" from the trimmed line. The
                // rest must be a JSON object, or getAsJsonObject throws.
                JsonObject settings = JsonParser.parseString(line.trim().substring(8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
                    // Only top-level keys are merged. A key already present is replaced whole,
                    // nested objects included.
                    s.terminal.add(e.getKey(), e.getValue());
                }
                return "payapp: terminal " + settings;
            }
            case "config":
                // A key given with no value is stored as null.
                s.config.put(parts[1], parts.length > 2 ? parts[2] : null);
                return "payapp: config " + parts[1];
            case "printed": {
                String paper = s.paper.toString();
                // Clearing the paper makes the next "printed" show only what was printed after
                // this one.
                s.paper.setLength(0);
                return "payapp printed:\n" + paper;
            }
            // Any other first word, not only "state", prints the state.
            default: {
                JsonObject state = new JsonObject();
                JsonArray payments = new JsonArray();
                for (PaymentStore.Txn t : s.txns) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", t.payment.getPaymentId());
                    // The key is "refund" or "payment" by kind. toPlainString avoids exponent
                    // form, so 1E+1 prints as "10".
                    p.addProperty(t.refund ? "refund" : "payment", t.payment.getValue().toPlainString());
                    p.addProperty("status", String.valueOf(t.payment.getPaymentStatus()));
                    p.addProperty("app", t.applicationId);
                    p.addProperty("batch", t.batch);
                    for (ReversePaymentV2 r : t.reversals) {
                        // addProperty replaces a key that is already set, so only the last
                        // reversal's status is kept.
                        p.addProperty("reversal", String.valueOf(r.getStatus()));
                    }
                    payments.add(p);
                }
                state.add("payments", payments);
                state.addProperty("batch", s.batch);
                state.addProperty("theme", s.theme.getThemeName());
                state.addProperty("mainApp", s.setting("mainApp"));
                state.addProperty("initialized", s.activityAction);
                state.addProperty("pixContactless", s.pixQrCode);
                state.addProperty("sdkTest", s.sdkTest != null);
                return "payapp state " + state;
            }
        }
    }
}
