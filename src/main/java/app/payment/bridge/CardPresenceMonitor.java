package app.payment.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Polls the card reader through the payment service connection and reports the card state as maps
 * with fixed keys.
 */
public final class CardPresenceMonitor {
    public final sunmi.PayKernel connectionManager;
    public final Handler mainHandler;
    public final PaymentCallbacks listener;
    public final MonitorRef monitorRef;
    public final ScheduledExecutorService scheduler;
    public volatile readcardv2.ReadCardOptV2 cardService;
    public volatile boolean active;
    public volatile boolean bound;
    public volatile boolean reporting;
    public volatile Integer lastStatus;
    public ScheduledFuture pollTask;

    public CardPresenceMonitor(Context context, PaymentCallbacks listener) {
        e2.h_2.e(context, "context");
        this.listener = listener;
        Context applicationContext = context.getApplicationContext();
        this.connectionManager = sunmi.PayKernel.instance;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // A single thread keeps the reads of the card service serial.
        this.scheduler = Executors.newSingleThreadScheduledExecutor(new CardThreadFactory());
        this.monitorRef = new MonitorRef(this);
        Object result;
        try {
            // A failed registration is only logged; readState then reports unavailable until
            // cardService is set.
            result = this.connectionManager.bind(applicationContext, this.monitorRef);
        } catch (Throwable th) {
            result = a.a_2.j(th);
        }
        Throwable error = S1.d_2.a(result);
        if (error != null) {
            Log.i("SunmiCardPresence", "SUNMI Payment SDK is not available", error);
        }
    }

    /**
     * Every unavailable state carries available false, present null and reader ic, with the reason
     * text.
     */
    public static Map unavailableState(String reason) {
        return T1.p_2.v0(new S1.b_2[]{new S1.b_2("state", "unavailable"), new S1.b_2("available", Boolean.FALSE), new S1.b_2("present", null), new S1.b_2("reader", "ic"), new S1.b_2("reason", reason)});
    }

    public final Map readState() {
        readcardv2.ReadCardOptV2 cardService = this.cardService;
        if (cardService == null) {
            return unavailableState("SUNMI Payment SDK is not connected");
        }
        try {
            // Status 1 means no card, 2 means a card is inserted.
            int status = ((readcardv2.ReadCardOptV2Proxy) cardService).getIcCardStatus();
            // Any status other than 1 or 2 becomes unavailable, with the raw value in the reason.
            if (status != 1) {
                if (status != 2) {
                    return unavailableState("Unexpected SUNMI card status: " + status);
                }
                return T1.p_2.v0(new S1.b_2[]{new S1.b_2("state", "inserted"), new S1.b_2("available", Boolean.TRUE), new S1.b_2("present", Boolean.TRUE), new S1.b_2("reader", "ic"), new S1.b_2("rawStatus", Integer.valueOf(status))});
            }
            return T1.p_2.v0(new S1.b_2[]{new S1.b_2("state", "noCard"), new S1.b_2("available", Boolean.TRUE), new S1.b_2("present", Boolean.FALSE), new S1.b_2("reader", "ic"), new S1.b_2("rawStatus", Integer.valueOf(status))});
        } catch (Exception exception) {
            Log.w("SunmiCardPresence", "Could not read SUNMI card presence", exception);
            String message = exception.getMessage();
            // An exception without a message gets a fixed reason, so reason is never null.
            return unavailableState(message != null ? message : "Could not read SUNMI card presence");
        }
    }

    /**
     * Synchronized so that stop is not interleaved with another change to pollTask; cancel(false)
     * lets a read already running finish.
     */
    public final synchronized void stop() {
        this.active = false;
        Future pending = this.pollTask;
        if (pending != null) {
            pending.cancel(false);
        }
        this.pollTask = null;
        this.lastStatus = null;
        this.reporting = false;
    }
}
