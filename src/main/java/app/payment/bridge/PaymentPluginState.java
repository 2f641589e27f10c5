/*
 * Holds the bridge's shared state and helpers: reading channel arguments, building the maps
 * returned to Dart, and managing the payment client's bind. A call that needs the payment client
 * goes through bindClient, which runs the action at once when bound, or otherwise queues it with
 * its Result and starts a single bind. onConnected then answers the waiting connects and runs the
 * queued actions in order, while a failed bind answers each waiting Result with BIND_ERROR. The
 * Pix client is created lazily and runs requests through runPixOperation. Events go to whichever
 * sink the notifications stream has set.
 */
package app.payment.bridge;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.pix.ipc.IpcClient;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.Credentials;
import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentType;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.client.Client;
import br.com.garrizo.android.payments.api.exception.ClientException;
import br.com.garrizo.android.payments.api.exception.ServiceNotFoundException;
import br.com.garrizo.android.payments.api.provider.PaymentProviderApi;
import br.com.garrizo.android.payments.api.provider.PaymentProviderRequest;
import br.com.garrizo.android.payments.api.provider.TerminalInfoContract;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The plugin's shared state and helpers, one object for all engines. The payment client is made
 * when the class is first used, on the main thread at attach: its Handlers need the main Looper.
 * It is the client's only connection callback and hands each connect to the listeners and actions
 * waiting for it.
 */
public final class PaymentPluginState implements Client.OnConnectionCallback {
    /**
     * The single instance is passed to bind as the connection callback, so every connect and
     * disconnect notice arrives at its onConnected and onDisconnected.
     */
    public static final PaymentPluginState instance = new PaymentPluginState();
    public static final PaymentClient paymentClient = new PaymentClient();
    public static CardPresenceMonitor cardPresenceMonitor;
    /**
     * Set and cleared by the notifications stream handler and read by emitEvent.
     */
    public static EventChannel.EventSink eventSink;
    /**
     * Fallbacks used by buildCredentials and buildApplicationInfo when a call's arguments lack the
     * key; they stay null if never assigned.
     */
    public static String defaultApplicationId;
    public static String defaultSecretToken;
    public static String defaultSoftwareVersion;

    /** The connects not answered yet, then the last one, which also hears reconnects. */
    public static final ArrayList<ConnectionListener> connections = new ArrayList<>();
    /** Actions waiting for the bind, each with the Result a failed bind answers. */
    public static final LinkedHashMap<Function1, MethodChannel.Result> pendingActions = new LinkedHashMap<>();
    /**
     * True from a successful bind call until onConnected, onDisconnected or unbindServices. While
     * it is true, bind returns at once, so new actions wait on the one bind already in flight.
     */
    public static boolean binding;

    /**
     * Created on the first getPixClient call and reused; unbindServices clears its connection and
     * messenger but keeps the object.
     */
    public IpcClient pixClient;

    public static String getStringParam(String key, Map args) {
        // Any non-null value is turned into text with toString, so the number 5 gives "5"; a
        // missing key or a null value gives null.
        Object value = args.get(key);
        return value != null ? value.toString() : null;
    }

    public static Boolean getBooleanParam(String key, Map args) {
        // Only an actual Boolean is returned, so the string "true" gives null.
        Object value = args.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    // The channel sends Integer or Long, as the value fits.
    public static Long getLongParam(String key, Map args) {
        Object value = args.get(key);
        // A Double is accepted too and truncated by longValue, so 2.9 gives 2.
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    }

    public static Integer getIntParam(String key, Map args) {
        Object value = args.get(key);
        // intValue narrows a Long outside the int range to its low 32 bits, so 4294967297 gives 1.
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
    }

    /**
     * The Pix request under "request", as JSON: a string is sent as it is, a map or a list is
     * written as JSON. Without one it answers INVALID_ARGS and returns null.
     */
    public static String getPixRequestJson(Map args, MethodChannel.Result result) {
        Object request = args.get("request");
        // A blank or whitespace-only string falls through and is treated like a missing request.
        if (request instanceof String && !((String) request).trim().isEmpty()) {
            return (String) request;
        }
        if (request instanceof Map) {
            return new Gson().toJson(request, new MapTypeToken().getType());
        }
        if (request instanceof List) {
            return new Gson().toJson(request, new ListTypeToken().getType());
        }
        // Reached for null, a blank string, or any other type such as a number. The Result is
        // already answered here, so the caller must stop when null comes back.
        result.error("INVALID_ARGS", "request is required", null);
        return null;
    }

    /**
     * Runs the action on the bound client, binding first when needed; a client that cannot be
     * found or bound answers the Result with BIND_ERROR.
     */
    public static void bindClient(Context context, MethodChannel.Result result, Function1 action) {
        // When bound, the action runs at once on the calling thread and the Result is not stored,
        // so the action itself must answer it.
        if (paymentClient.isBound()) {
            action.invoke(paymentClient);
            return;
        }
        // The action is the map key, so queuing the same action object twice keeps one entry
        // holding the later Result. Insertion order is kept, and onConnected runs the actions in
        // that order.
        pendingActions.put(action, result);
        bind(context);
    }

    // Binds once for everything waiting; replies come through onConnected.
    public static void bind(Context context) {
        // With a bind already in flight, the newly queued work waits for that bind's onConnected.
        if (binding) {
            return;
        }
        String message;
        try {
            // A true result means the connection callback will answer later, so nothing is replied
            // here.
            binding = paymentClient.bind(context.getApplicationContext(), instance);
            if (binding) {
                return;
            }
            message = "Payment service could not be bound";
        } catch (ServiceNotFoundException e) {
            message = e.getMessage();
        }
        Log.e("Pluginposbridge", message);
        // Every waiting connect and every queued action fails with the same message. Both queues
        // are then emptied so the next bind starts with nothing pending.
        for (ConnectionListener listener : connections) {
            listener.callback.error("BIND_ERROR", message, null);
        }
        connections.clear();
        // The Results are copied before replying, so the loop does not run over the live map while
        // the Results are answered.
        for (MethodChannel.Result waiting : new ArrayList<>(pendingActions.values())) {
            waiting.error("BIND_ERROR", message, null);
        }
        pendingActions.clear();
    }

    public static void sendText(Context context, Map args, MethodChannel.Result result, boolean detailed) {
        String text = getStringParam("text", args);
        // A missing text is rejected before any bind is attempted.
        if (text == null) {
            result.error("INVALID_ARGS", "text is required", null);
            return;
        }
        // Printing runs as an immediate or queued action, with the detailed flag passed through.
        bindClient(context, result, new PrintCallback(context, text, args, result, detailed, 0));
    }

    // The image is read on its own thread; ImageLoadTask then prints it.
    public static void startUrlRequest(Context context, Map args, MethodChannel.Result result, boolean detailed) {
        String path = getStringParam("path", args);
        if (path == null) {
            result.error("INVALID_ARGS", "path is required", null);
            return;
        }
        // Each call starts its own thread, and nothing here keeps a reference to it or waits for
        // it.
        new Thread(new ImageLoadTask(context, path, result, detailed, args)::invoke).start();
    }

    /**
     * Unbinds the payment client (its listener then emits disconnected, and is dropped) and the
     * Pix client.
     */
    public static void unbindServices(Context context) {
        // The flag is cleared first so the next bind can proceed even before any disconnect notice
        // arrives.
        binding = false;
        paymentClient.unbind(context.getApplicationContext());
        connections.clear();
        IpcClient client = instance.pixClient;
        // The Pix side is unbound only while a client holds a connection, and a second call skips
        // it because the connection is set to null below.
        if (client != null && client.connection != null) {
            try {
                client.context.unbindService(client.connection);
            } catch (Exception e) {
                // An unbind failure is only logged; the fields below are cleared all the same.
                Log.e("Pluginposbridge", "Pix unbind error", e);
            }
            client.connection = null;
            client.serviceMessenger = null;
        }
    }

    /** Sends {type, data} to the notifications stream, when one listens. */
    public static void emitEvent(String name, Map payload) {
        // The sink is read once into a local, so a cancel that sets eventSink to null between the
        // check and the send cannot cause a call on null.
        EventChannel.EventSink sink = eventSink;
        if (sink != null) {
            // For example, emitEventType("pixConnected") sends {type: "pixConnected", data: {}}.
            Map event = new LinkedHashMap();
            event.put("type", name);
            event.put("data", payload);
            sink.success(event);
        }
    }

    public static void emitEventType(String name) {
        emitEvent(name, MapsKt.emptyMap());
    }

    /** A Pix answer: the raw response, and its fields when it is a JSON object. */
    public static Map buildResponse(String operation, String response, boolean success) {
        // Keys keep insertion order: success, operation, response, then data.
        Map map = new LinkedHashMap();
        map.put("success", success);
        map.put("operation", operation);
        map.put("response", response);
        // Text that is not a JSON object, such as an array or plain words, makes Gson throw, and
        // data is set to null.
        try {
            map.put("data", new Gson().fromJson(response, new MapTypeToken().getType()));
        } catch (JsonParseException e) {
            map.put("data", null);
        }
        return map;
    }

    public static Map operationResponse(String operation, Map error, boolean success) {
        Map map = new LinkedHashMap();
        map.put("success", success);
        map.put("operation", operation);
        // The error map is passed through as given; callbacks pass null on success.
        map.put("error", error);
        return map;
    }

    public static Map errorToMap(ErrorData errorData) {
        Map map = new LinkedHashMap();
        // A null ErrorData gives an empty map rather than null, so the error value is always a
        // map.
        if (errorData != null) {
            map.put("responseMessage", errorData.getResponseMessage());
            map.put("paymentsResponseCode", errorData.getPaymentsResponseCode());
            map.put("acquirerResponseCode", errorData.getAcquirerResponseCode());
            map.put("acquirerAdditionalMessage", errorData.getAcquirerAdditionalMessage());
        }
        return map;
    }

    public static Map errorResponse(ErrorData errorData) {
        Map map = new LinkedHashMap();
        map.put("success", false);
        map.put("error", errorToMap(errorData));
        return map;
    }

    public static Map exceptionResponse(ClientException exception) {
        Map error = new LinkedHashMap();
        // Only the exception message is sent, under the same responseMessage key that errorToMap
        // uses, so Dart reads both error shapes alike.
        error.put("responseMessage", exception.getMessage());
        Map map = new LinkedHashMap();
        map.put("success", false);
        map.put("error", error);
        return map;
    }

    /** A completed payment; success is false only when its confirmation failed. */
    public static Map confirmResponse(PaymentV2 payment, boolean confirmed, Map error) {
        Map map = new LinkedHashMap();
        // Success depends only on the error, so a payment with confirmed false and no error still
        // reports success true.
        map.put("success", error == null);
        map.put("confirmed", confirmed);
        map.put("payment", paymentToMap(payment));
        map.put("error", error);
        return map;
    }

    /** The payment's fields; status groups the payment statuses as the app shows them. */
    public static Map paymentToMap(PaymentV2 payment) {
        Map map = new LinkedHashMap();
        map.put("paymentId", payment.getPaymentId());
        map.put("appTransactionId", payment.getAppTransactionId());
        // The value is sent as a double for the channel, so a BigDecimal of 10.50 arrives as 10.5.
        map.put("value", payment.getValue() != null ? payment.getValue().doubleValue() : null);
        map.put("paymentType", payment.getPaymentType() != null ? payment.getPaymentType().name() : null);
        map.put("installments", payment.getInstallments());
        map.put("paymentStatus", payment.getPaymentStatus() != null ? payment.getPaymentStatus().name() : null);
        String status = "unknown";
        if (payment.getPaymentStatus() != null) {
            // The status ordinal selects a case number from CASE_BY_ORDINAL, and any case number
            // outside 1 to 12 leaves the status as "unknown".
            switch (PaymentStatusMapping.CASE_BY_ORDINAL[payment.getPaymentStatus().ordinal()]) {
                case 1:
                case 2:
                    status = "approved";
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    status = "pending";
                    break;
                case 7:
                    status = "cancelled";
                    break;
                case 8:
                case 9:
                case 10:
                    status = "reversed";
                    break;
                case 11:
                case 12:
                    status = "denied";
                    break;
                default:
                    break;
            }
        }
        map.put("status", status);
        // A provider row fills acquirer ("acquirerName" column), a service reply acquirerName.
        map.put("acquirerName", payment.getAcquirerName() != null ? payment.getAcquirerName() : payment.getAcquirer());
        map.put("acquirerNsu", payment.getAcquirerNsu());
        map.put("acquirerAuthorizationNumber", payment.getAcquirerAuthorizationNumber());
        map.put("acquirerResponseCode", payment.getAcquirerResponseCode());
        map.put("cardHolderName", payment.getCardHolderName());
        map.put("paymentDateUtc", payment.getPaymentDateUtc());
        return map;
    }

    /** Counts and totals of the payments by status. */
    public static Map summarizePayments(List<PaymentV2> payments) {
        Map counts = new LinkedHashMap();
        Map totals = new LinkedHashMap();
        BigDecimal total = BigDecimal.ZERO;
        for (PaymentV2 payment : payments) {
            // Reusing paymentToMap's grouping keeps these keys equal to the status field that Dart
            // receives for each payment.
            String status = (String) paymentToMap(payment).get("status");
            // A payment with no value still counts toward its status but adds zero.
            BigDecimal value = payment.getValue() != null ? payment.getValue() : BigDecimal.ZERO;
            counts.put(status, (counts.containsKey(status) ? (Integer) counts.get(status) : 0) + 1);
            // For example, approved payments of 10.00 and 5.50 and a denied one of 3.00 give
            // counts {approved: 2, denied: 1}, totals approved 15.50 and denied 3.00, and a total
            // of 18.50.
            totals.put(status, (totals.containsKey(status) ? (BigDecimal) totals.get(status) : BigDecimal.ZERO).add(value));
            total = total.add(value);
        }
        // Totals are summed as BigDecimal and only turned into doubles here for the channel;
        // counts and totals share the same keys in first-seen order.
        for (Object status : counts.keySet()) {
            totals.put(status, ((BigDecimal) totals.get(status)).doubleValue());
        }
        Map map = new LinkedHashMap();
        map.put("success", true);
        // count is the list size, which equals the sum of the per-status counts.
        map.put("count", payments.size());
        map.put("total", total.doubleValue());
        map.put("counts", counts);
        map.put("totals", totals);
        return map;
    }

    /** Payments of this application from the payment app's provider; startDate/finishDate in ms. */
    public static List<PaymentV2> findPayments(Context context, Map args) throws Exception {
        // Credentials and software version fall back to the defaults, and a missing paymentId is
        // set as null. Exceptions from the provider propagate to the caller.
        PaymentProviderRequest request = new PaymentProviderRequest();
        request.setApplicationInfo(buildApplicationInfo(args));
        Long startDate = getLongParam("startDate", args);
        if (startDate != null) {
            // startDate is milliseconds since the epoch, so 0 gives 1970-01-01 UTC.
            request.setStartDate(new Date(startDate));
        }
        Long finishDate = getLongParam("finishDate", args);
        if (finishDate != null) {
            request.setFinishDate(new Date(finishDate));
        }
        request.setPaymentId(getStringParam("paymentId", args));
        return PaymentProviderApi.create(context).findAllV2(request);
    }

    public static Map merchantCursorToMap(Cursor cursor) {
        String[] columns = {TerminalInfoContract.column.MERCHANT_COMMERCIAL_NAME, TerminalInfoContract.column.NATIONAL_ID, TerminalInfoContract.column.TERMINAL_ID, TerminalInfoContract.column.SUB_ACQUIRER_ID, TerminalInfoContract.column.MERCHANT_ID, TerminalInfoContract.column.MERCHANT_NAME, TerminalInfoContract.column.MC_CATEGORY_CODE, TerminalInfoContract.column.MC_STREET, TerminalInfoContract.column.MC_ADDRESS_NUMBER, TerminalInfoContract.column.MC_COMPLEMENT, TerminalInfoContract.column.MC_NEIGHBOURHOOD, TerminalInfoContract.column.MC_CITY, TerminalInfoContract.column.MC_STATE, TerminalInfoContract.column.MC_STATE_ABBREVIATION, TerminalInfoContract.column.MC_POSTAL_CODE, TerminalInfoContract.column.MC_COUNTRY, TerminalInfoContract.column.MC_PHONE, TerminalInfoContract.column.MC_EMAIL, TerminalInfoContract.column.MC_WEB_SITE, TerminalInfoContract.column.TERMINAL_CURRENCY_CODE, TerminalInfoContract.column.TERMINAL_CURRENCY_ISO4217, TerminalInfoContract.column.MC_NATIONAL_TYPE, TerminalInfoContract.column.MAIN_APP};
        Map map = new LinkedHashMap();
        for (String column : columns) {
            // Columns the cursor lacks are skipped, so the map holds only the columns present. The
            // cursor must already be on a row.
            int index = cursor.getColumnIndex(column);
            if (index >= 0) {
                map.put(column, cursor.getString(index));
            }
        }
        return map;
    }

    // 1050 cents is 10.50.
    public static BigDecimal centsToDecimal(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    public static ApplicationInfo buildApplicationInfo(Map args) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.setCredentials(buildCredentials(args));
        String softwareVersion = getStringParam("softwareVersion", args);
        // A missing softwareVersion falls back to the default, which may be null.
        applicationInfo.setSoftwareVersion(softwareVersion != null ? softwareVersion : defaultSoftwareVersion);
        return applicationInfo;
    }

    public static Credentials buildCredentials(Map args) {
        Credentials credentials = new Credentials();
        String applicationId = getStringParam("applicationId", args);
        // Each credential falls back on its own, so the arguments can override the application id
        // alone and keep the default token.
        credentials.setApplicationId(applicationId != null ? applicationId : defaultApplicationId);
        String secretToken = getStringParam("secretToken", args);
        credentials.setSecretToken(secretToken != null ? secretToken : defaultSecretToken);
        return credentials;
    }

    /**
     * "debit" is DEBIT; credit in more than one installment takes installmentType ("store" or
     * "admin"). Returns null for a name that is no payment type.
     */
    public static PaymentType toPaymentType(String name, Integer installments, String installmentType) {
        if (name == null) {
            return null;
        }
        String type = normalizeEnumName(name);
        // For example, ("credit", 3, "store") goes from CREDIT to STORE to CREDIT_STORE, and
        // ("credit", 3, "creditAdmin") gives CREDIT_ADMIN without doubling the prefix. With one
        // installment or no installmentType it stays CREDIT, and valueOf has the final say.
        if (type.equals("CREDIT") && installments != null && installments.intValue() > 1 && installmentType != null) {
            String kind = normalizeEnumName(installmentType);
            type = kind.startsWith("CREDIT_") ? kind : "CREDIT_" + kind;
        }
        try {
            return PaymentType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // "creditStore", "credit-store" and "credit store" all give CREDIT_STORE.
    public static String normalizeEnumName(String name) {
        // Camel-case boundaries are split only where a lowercase letter or digit comes before an
        // uppercase one, so "CREDIT" stays whole; runs of spaces and hyphens then collapse to one
        // underscore.
        return name.trim().replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("[\\s-]+", "_").toUpperCase(Locale.ROOT);
    }

    /**
     * Binds the payment client; the Result is answered true on the first connect only, and a
     * failed bind answers it BIND_ERROR. Must not throw: attach calls it from a catch.
     */
    public final void connect(Context context, MethodChannel.Result result) {
        // Each connect gets its own OnceResult, so reconnects heard by the listener that stays
        // cannot answer its Result a second time.
        ConnectionListener listener = new ConnectionListener(context.getApplicationContext(), new OnceResult(new AtomicBoolean(false), result));
        if (paymentClient.isBound()) {
            // When already bound, earlier listeners are dropped and this one, answered at once,
            // alone remains to hear reconnects.
            connections.clear();
            connections.add(listener);
            listener.onConnected();
            return;
        }
        // When not bound, the listener joins the queue; if a bind is in flight, bind returns at
        // once and onConnected answers the listener later.
        connections.add(listener);
        bind(context);
    }

    @Override
    public final void onConnected() {
        binding = false;
        // Both queues are copied, and the actions cleared, before any callback runs, so callbacks
        // that change the queues do not alter what this pass handles.
        ArrayList<ConnectionListener> listeners = new ArrayList<>(connections);
        ArrayList<Function1> actions = new ArrayList<>(pendingActions.keySet());
        pendingActions.clear();
        // For example, pending connects A, B and C leave only C in connections; all three get
        // onConnected, but later reconnects reach only C.
        if (listeners.size() > 1) {
            connections.clear();
            connections.add(listeners.get(listeners.size() - 1));
        }
        for (ConnectionListener listener : listeners) {
            listener.onConnected();
        }
        // Queued actions run after every listener is answered, in the order they were queued.
        for (Function1 action : actions) {
            action.invoke(paymentClient);
        }
    }

    @Override
    public final void onDisconnected(boolean forced) {
        binding = false;
        // Listeners stay registered after a disconnect so the remaining one hears a later
        // reconnect; the copy lets listener callbacks change the list.
        for (ConnectionListener listener : new ArrayList<>(connections)) {
            listener.onDisconnected(forced);
        }
    }

    // Binds the Pix app when it is installed, as bindPix does, with no caller to answer.
    public final void initPix(Context context) {
        new PaymentCallbacks(2, new ResultHolder()).invoke(context);
    }

    public final IpcClient getPixClient(Context context) {
        // One IpcClient per state object, created with the application context so it does not hold
        // on to an activity.
        if (this.pixClient == null) {
            this.pixClient = new IpcClient(context.getApplicationContext());
        }
        return this.pixClient;
    }

    /** Runs a Pix request; a failed send (a RemoteException, thrown unchecked) answers PIX_ERROR. */
    public final void runPixOperation(Context context, MethodChannel.Result result, Function2 operation) {
        try {
            // Only exceptions thrown while the operation is invoked are caught here; answers that
            // arrive later through the Result are not covered.
            operation.invoke(getPixClient(context), result);
        } catch (Exception e) {
            Log.e("Pluginposbridge", "Pix request error", e);
            result.error("PIX_ERROR", e.getMessage(), null);
        }
    }
}
