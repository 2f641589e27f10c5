// Stand-in for the terminal's Pix app (package com.garrizo.apppix): its exported Messenger service that app.pix.ipc.IpcClient binds and sends request codes 1-9 to.
package com.garrizo.apppix.api.services.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers request code n (1-9, its text under "request") once on replyTo with 98+2n on success or
 * 99+2n on failure, the JSON under "response" ({"error_message": ...} on failure); any other code
 * gets 404. It keeps the charges it is asked to create and answers the rest from them:
 * 1 start {"value", "pixClientId"?} creates a charge (ATIVA) and answers once it is settled: paid
 * (CONCLUIDA) at once, or, while hold is set, when pay/remove/fail settles it; 2 consult by txId,
 * 3 refund by txId and 4 consult by pixClientId take the bare id; 5 list {"status"?};
 * 6 synchronize marks the changed charges as sent; 7 consult {"txId" or "pixClientId"};
 * 8 refund {"txId", "value"?}; 9 report {"status"?}.
 */
public class IpcService extends Service {
    public static final String PACKAGE = "com.garrizo.apppix";
    public static final String PAID = "CONCLUIDA";
    public static final String REMOVED = "REMOVIDA_PELO_USUARIO_RECEBEDOR";
    public static final String FAILED = "REMOVIDA_PELO_PSP";
    private static final String TAG = "PixAppStandIn";

    /** The charges the app keeps, oldest first; emptied by reset (a fresh install). */
    public static final List<Charge> charges = new ArrayList<>();
    /** While set, a new charge waits for its payer (pay, remove or fail) instead of being paid at once. */
    public static boolean hold;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handle));

    /** One Pix charge: its value, what was refunded, its status and the start waiting for it. */
    public static final class Charge {
        public String txId;
        public String pixClientId;
        public BigDecimal value;
        public BigDecimal refunded = BigDecimal.ZERO;
        public String status = "ATIVA";
        /** False once the status changed since the last synchronize. */
        public boolean synced;
        Messenger waiting;

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("txId", txId);
            json.addProperty("pixClientId", pixClientId);
            json.addProperty("value", value);
            json.addProperty("refunded", refunded);
            json.addProperty("status", status);
            return json;
        }
    }

    public static void reset() {
        charges.clear();
        hold = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private boolean handle(Message msg) {
        int code = msg.what;
        if (code < 1 || code > 9) {
            send(msg.replyTo, 404, error("Unsupported request code " + code));
            return true;
        }
        String request = msg.getData().getString("request");
        try {
            JsonObject answer = answer(code, request, msg.replyTo);
            if (answer != null) {
                send(msg.replyTo, 98 + 2 * code, answer);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Request " + code + " failed: " + request, e);
            send(msg.replyTo, 99 + 2 * code, error(e.getMessage()));
        }
        return true;
    }

    /** The success answer of one request, or null when it is answered later; failures throw. */
    private static JsonObject answer(int code, String request, Messenger replyTo) {
        switch (code) {
            case 1: {
                JsonObject r = object(request);
                BigDecimal value = r.has("value") ? r.get("value").getAsBigDecimal() : null;
                if (value == null || value.signum() <= 0) {
                    throw new IllegalArgumentException("value must be greater than zero");
                }
                String clientId = r.has("pixClientId") ? r.get("pixClientId").getAsString() : null;
                if (clientId != null && find(clientId) != null) {
                    throw new IllegalArgumentException("pixClientId " + clientId + " is already used");
                }
                Charge c = new Charge();
                c.txId = "tx" + (charges.size() + 1);
                c.pixClientId = clientId;
                c.value = value;
                c.waiting = replyTo;
                charges.add(c);
                if (!hold) {
                    settle(c.txId, PAID);
                }
                return null;
            }
            case 2:
            case 4:
                return charge(request).toJson();
            case 7: {
                JsonObject r = object(request);
                return charge(required(r, r.has("txId") ? "txId" : "pixClientId")).toJson();
            }
            case 3:
                return refund(charge(request), null);
            case 8: {
                JsonObject r = object(request);
                return refund(charge(required(r, "txId")), r.has("value") ? r.get("value").getAsBigDecimal() : null);
            }
            case 5: {
                JsonArray list = new JsonArray();
                for (Charge c : selected(object(request))) {
                    list.add(c.toJson());
                }
                JsonObject out = new JsonObject();
                out.add("charges", list);
                return out;
            }
            case 6: {
                JsonArray sent = new JsonArray();
                for (Charge c : charges) {
                    if (c.waiting != null) {
                        throw new IllegalStateException("Charge " + c.txId + " is still waiting for its payer");
                    }
                }
                for (Charge c : charges) {
                    if (!c.synced) {
                        c.synced = true;
                        sent.add(c.txId);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("synchronized", sent);
                return out;
            }
            default: {
                JsonObject byStatus = new JsonObject();
                BigDecimal received = BigDecimal.ZERO;
                BigDecimal refunded = BigDecimal.ZERO;
                List<Charge> selected = selected(object(request));
                for (Charge c : selected) {
                    byStatus.addProperty(c.status, byStatus.has(c.status) ? byStatus.get(c.status).getAsInt() + 1 : 1);
                    if (c.status.equals(PAID)) {
                        received = received.add(c.value);
                        refunded = refunded.add(c.refunded);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("count", selected.size());
                out.add("byStatus", byStatus);
                out.addProperty("received", received);
                out.addProperty("refunded", refunded);
                return out;
            }
        }
    }

    /**
     * Settles a waiting charge (by txId or pixClientId) as paid, removed or failed, and answers its
     * start: 100 with the charge, or 101 when it failed. Returns the charge, or null when none waits.
     */
    public static Charge settle(String id, String status) {
        Charge c = find(id);
        if (c == null || c.waiting == null) {
            return null;
        }
        c.status = status;
        c.synced = false;
        Messenger to = c.waiting;
        c.waiting = null;
        if (status.equals(FAILED)) {
            JsonObject out = error("Charge " + c.txId + " was removed by the PSP");
            out.addProperty("txId", c.txId);
            out.addProperty("status", status);
            send(to, 101, out);
        } else {
            send(to, 100, c.toJson());
        }
        return c;
    }

    /** Refunds value (the rest when null) of a paid charge. */
    private static JsonObject refund(Charge c, BigDecimal value) {
        if (!c.status.equals(PAID)) {
            throw new IllegalStateException("Charge " + c.txId + " is " + c.status + ", not paid");
        }
        BigDecimal rest = c.value.subtract(c.refunded);
        BigDecimal amount = value == null ? rest : value;
        if (amount.signum() <= 0 || amount.compareTo(rest) > 0) {
            throw new IllegalArgumentException("Charge " + c.txId + " has " + rest + " left to refund");
        }
        c.refunded = c.refunded.add(amount);
        c.synced = false;
        JsonObject out = c.toJson();
        out.addProperty("refundValue", amount);
        return out;
    }

    private static Charge charge(String id) {
        Charge c = find(id);
        if (c == null) {
            throw new IllegalArgumentException("No charge " + id);
        }
        return c;
    }

    public static Charge find(String id) {
        for (Charge c : charges) {
            if (c.txId.equals(id) || id.equals(c.pixClientId)) {
                return c;
            }
        }
        return null;
    }

    private static List<Charge> selected(JsonObject filter) {
        List<Charge> selected = new ArrayList<>();
        for (Charge c : charges) {
            if (!filter.has("status") || filter.get("status").getAsString().equals(c.status)) {
                selected.add(c);
            }
        }
        return selected;
    }

    private static JsonObject object(String request) {
        if (request == null) {
            throw new IllegalArgumentException("No request");
        }
        try {
            return JsonParser.parseString(request).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new IllegalArgumentException("The request is not a JSON object: " + request);
        }
    }

    private static String required(JsonObject request, String key) {
        if (!request.has(key) || request.get(key).isJsonNull()) {
            throw new IllegalArgumentException(key + " is required");
        }
        return request.get(key).getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error_message", message);
        return out;
    }

    private static void send(Messenger to, int what, JsonObject response) {
        Message reply = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("response", response.toString());
        reply.setData(data);
        try {
            to.send(reply);
        } catch (RemoteException e) {
            Log.w(TAG, "Reply lost", e);
        }
    }
}
