package app.payment.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import app.common.result.Failure;
import app.common.result.ResultKt;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2Proxy;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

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
    public volatile ReadCardOptV2 cardService;
    public volatile boolean active;
    public volatile boolean paymentInProgress;
    public volatile boolean reporting;
    public volatile Integer lastStatus;
    public ScheduledFuture pollTask;

    public CardPresenceMonitor(Context context, PaymentCallbacks listener) {
        Intrinsics.checkNotNullParameter(context, "context");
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
            result = new Failure(th);
        }
        Throwable error = ResultKt.exceptionOrNull(result);
        if (error != null) {
            Log.i("SunmiCardPresence", "SUNMI Payment SDK is not available", error);
        }
    }

    /**
     * Every unavailable state carries available false, present null and reader ic, with the reason
     * text.
     */
    public static Map unavailableState(String reason) {
        return MapsKt.mapOf(new Pair[]{new Pair("state", "unavailable"), new Pair("available", Boolean.FALSE), new Pair("present", null), new Pair("reader", "ic"), new Pair("reason", reason)});
    }

    public final Map readState() {
        ReadCardOptV2 cardService = this.cardService;
        if (cardService == null) {
            return unavailableState("SUNMI Payment SDK is not connected");
        }
        try {
            // Status 1 means no card, 2 means a card is inserted.
            int status = ((ReadCardOptV2Proxy) cardService).getIcCardStatus();
            // Any status other than 1 or 2 becomes unavailable, with the raw value in the reason.
            if (status != 1) {
                if (status != 2) {
                    return unavailableState("Unexpected SUNMI card status: " + status);
                }
                return MapsKt.mapOf(new Pair[]{new Pair("state", "inserted"), new Pair("available", Boolean.TRUE), new Pair("present", Boolean.TRUE), new Pair("reader", "ic"), new Pair("rawStatus", Integer.valueOf(status))});
            }
            return MapsKt.mapOf(new Pair[]{new Pair("state", "noCard"), new Pair("available", Boolean.TRUE), new Pair("present", Boolean.FALSE), new Pair("reader", "ic"), new Pair("rawStatus", Integer.valueOf(status))});
        } catch (Exception exception) {
            Log.w("SunmiCardPresence", "Could not read SUNMI card presence", exception);
            String message = exception.getMessage();
            // An exception without a message gets a fixed reason, so reason is never null.
            return unavailableState(message != null ? message : "Could not read SUNMI card presence");
        }
    }

    /** Polls every 500 ms on the monitor thread until stop; the first state is always reported. */
    public final synchronized void start() {
        if (this.active) {
            return;
        }
        this.active = true;
        this.pollTask = this.scheduler.scheduleWithFixedDelay(this::poll, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Hands a changed state to the listener on the main thread (DispatchTask kind 1, posted with
     * this monitor as token). Nothing is read while a payment holds the reader
     * (paymentInProgress); a cleared lastStatus reports again. Synchronized with stop, so a poll ends before stop resets.
     */
    public final synchronized void poll() {
        if (!this.active || this.paymentInProgress) {
            return;
        }
        Map state = readState();
        Object raw = state.get("rawStatus");
        // An unavailable state has no raw status and counts as -1.
        Integer status = raw instanceof Integer ? (Integer) raw : Integer.valueOf(-1);
        if (this.reporting && status.equals(this.lastStatus)) {
            return;
        }
        this.reporting = true;
        this.lastStatus = status;
        this.mainHandler.postAtTime(new DispatchTask(1, this, state), this, SystemClock.uptimeMillis());
    }

    /**
     * Synchronized so that stop is not interleaved with another change to pollTask; cancel(false)
     * lets a read already running finish; states not yet handed to the listener are dropped.
     */
    public final synchronized void stop() {
        this.active = false;
        Future pending = this.pollTask;
        if (pending != null) {
            pending.cancel(false);
        }
        this.pollTask = null;
        this.mainHandler.removeCallbacksAndMessages(this);
        this.lastStatus = null;
        this.reporting = false;
    }
}
