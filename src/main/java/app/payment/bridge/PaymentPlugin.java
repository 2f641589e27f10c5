/*
 * Flutter plugin that exposes payment, Pix, printing, report and card presence operations over one
 * method channel and two event channels. At engine attach it registers the channels, loads
 * translated error texts, creates and publishes the card presence monitor, tries the PAX DAL and
 * then connects the payment service. Each method call takes the current activity as its context,
 * or the application context when no activity is attached, checks its arguments and hands the work
 * to PaymentPluginState helpers, action objects or new threads. Engine detach stops the monitor,
 * drops its service connection, unbinds other services and clears the channel handlers and sinks.
 */
package app.payment.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import app.common.result.Failure;
import app.common.result.ResultKt;

import br.com.garrizo.android.payments.api.R;
import br.com.garrizo.android.payments.api.i18n.ErrorMessageI18NService;
import br.com.garrizo.android.payments.api.utils.ErrorUtils;

import com.pax.neptuneliteapi.NeptuneLiteUser;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * The object getInstance returns; it is locked while getDal runs at attach.
     */
    public final NeptuneLiteUser neptuneLiteUser;
    /**
     * Assigned in onAttachedToEngine; onDetachedFromEngine throws an uninitialized property error
     * if it is still null there.
     */
    public MethodChannel channel;
    public EventChannel notificationsChannel;
    public EventChannel cardPresenceChannel;
    /**
     * Null before attach and after detach; getCardPresence then answers an unavailable map instead
     * of reading.
     */
    public CardPresenceMonitor cardPresenceMonitor;
    /**
     * Set from the binding at attach and cleared at detach; the fallback context when no activity
     * is attached.
     */
    public Context appContext;
    /**
     * Preferred over appContext as the call context; null while the activity is being recreated
     * and after it detaches.
     */
    public Activity activity;
    /**
     * Cleared at detach together with PaymentPluginState.eventSink.
     */
    public EventChannel.EventSink eventSink;

    /**
     * The shared NeptuneLiteUser is created once under the class lock, so every plugin instance
     * holds the same object.
     */
    public PaymentPlugin() {
        this.neptuneLiteUser = NeptuneLiteUser.getInstance();
    }

    /**
     * Answers NO_CONTEXT for a null context; otherwise gives the context to the action and leaves
     * result to it. The cases that build an action taking the context itself call this instead of
     * repeating the null check.
     */
    public static void withContext(Context context, MethodChannel.Result result, Function1 action) {
        if (context == null) {
            result.error("NO_CONTEXT", "Context is not available", null);
        } else {
            action.invoke(context);
        }
    }

    // Attaches the plugin: registers the channels and starts the card presence monitor.
    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // The channel name must match the one the Dart side opens, or calls never arrive here.
        this.channel = new MethodChannel(messenger, "br.net.amatech.pluginbartepos");
        this.channel.setMethodCallHandler(this);
        this.notificationsChannel = new EventChannel(messenger, "br.net.amatech.pluginbartepos/notifications");
        this.notificationsChannel.setStreamHandler(new NotificationsStreamHandler());
        this.cardPresenceChannel = new EventChannel(messenger, "br.net.amatech.pluginbartepos/card-presence");
        this.cardPresenceChannel.setStreamHandler(new CardPresenceStreamHandler(this));
        Context applicationContext = binding.getApplicationContext();
        this.appContext = applicationContext;
        // Checked right after assignment, so a null application context throws here, before the
        // monitor or error texts are created.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The payment library's error texts, translated from here on.
        ErrorMessageI18NService errorTexts = new ErrorMessageI18NService(applicationContext, R.xml.payments_core_errors);
        // Loading comes before setI18NService, so the service is installed with its texts already
        // read.
        errorTexts.load();
        ErrorUtils.setI18NService(errorTexts);
        // PaymentCallbacks kind 4 with this plugin is the monitor's listener, which DispatchTask
        // kind 1 calls on the main thread with each changed state.
        CardPresenceMonitor monitor = new CardPresenceMonitor(applicationContext, new PaymentCallbacks(4, this));
        // The monitor is published in PaymentPluginState.cardPresenceMonitor as well; detach clears
        // both references together.
        PaymentPluginState.cardPresenceMonitor = monitor;
        this.cardPresenceMonitor = monitor;
        try {
            NeptuneLiteUser neptuneLiteUser = this.neptuneLiteUser;
            // Read into locals before the lock is taken; getDal receives the application context
            // set above.
            Context appContext = this.appContext;
            // Any Throwable from this block, including the throw that follows getDal, ends in the
            // catch, so the payment service connect below always runs at attach.
            synchronized (neptuneLiteUser) {
                neptuneLiteUser.getDal(appContext);
                // getDal is not expected to return; the fallback below takes over.
                throw null;
            }
        } catch (Throwable th) {
            // Only an info message is written; the throwable itself is not logged.
            if (ResultKt.exceptionOrNull(new Failure(th)) != null) {
                Log.i("PAX", "PAX DAL is not available on this terminal");
            }
            Context context = this.appContext;
            // appContext was assigned and checked earlier in this method.
            Intrinsics.checkNotNull(context);
            // StartupListener wraps this plugin for the connect made at attach, whereas the bind
            // call passes its result instead.
            PaymentPluginState.instance.connect(context, new StartupListener(this));
        }
    }

    // Stores the activity the plugin is attached to.
    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = binding.getActivity();
    }

    // Clears the activity while it is recreated.
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        this.activity = null;
    }

    // Stores the activity again after it was recreated.
    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = binding.getActivity();
    }

    // Clears the activity when the plugin is detached from it.
    @Override
    public final void onDetachedFromActivity() {
        this.activity = null;
    }

    // Dispatches a method call by its name.
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Arguments that are not a Map are replaced by an empty map, so callMap is never null.
        Map callMap;
        Intrinsics.checkNotNullParameter(call, "call");
        Object arguments = call.arguments;
        if (arguments instanceof Map) {
            callMap = (Map) arguments;
        } else {
            callMap = null;
        }
        if (callMap == null) {
            callMap = MapsKt.emptyMap();
        }
        // With an activity attached its context is used; otherwise the application context, so
        // context is null only when both are null.
        Context context = this.activity;
        if (context == null) {
            context = this.appContext;
        }
        String method = call.method;
        // A null method name is answered like an unknown one.
        if (method == null) {
            result.notImplemented();
            return;
        }
        // Each case answers result or hands it on and then returns; a name matching no case breaks
        // out to notImplemented below.
        switch (method) {
            case "queryTerminalInformation": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                TerminalInfoQuery query = new TerminalInfoQuery(context, result);
                // The query runs on a new thread so it does not hold up the main thread that
                // delivers method calls; result is passed along for the query to answer.
                new Thread(query::invoke).start();
                return;
            }
            case "synchronizePix": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    // synchronizePix reads no arguments; PixRequestFold kind 0 is its operation.
                    PaymentPluginState.instance.runPixOperation(context, result, new PixRequestFold(0));
                }
                return;
            }
            case "setMainApp": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                } else {
                    String packageName = PaymentPluginState.getStringParam("packageName", callMap);
                    // A missing or blank packageName, for example "  ", answers INVALID_ARGS
                    // before any client is bound.
                    if (packageName != null && !StringsKt.isBlank(packageName)) {
                        // Kind 1 makes PaymentCallAction call setMainApp with this package name.
                        PaymentPluginState.bindClient(context, result, new PaymentCallAction(packageName, result, 1));
                    } else {
                        result.error("INVALID_ARGS", "packageName is required", null);
                    }
                }
                return;
            }
            case "refundPix": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    // When the helper returns null this case does nothing more; the helper is
                    // given result as well.
                    String pixRequestJson = PaymentPluginState.getPixRequestJson(callMap, result);
                    if (pixRequestJson != null) {
                        // The PixRequest kind picks the Pix operation: 5 refundPix, 1
                        // getPixReports, 2 startPixPayment, 4 listPixPayments, 0 consultPix.
                        PaymentPluginState.instance.runPixOperation(context, result, new PixRequest(pixRequestJson, 5));
                    }
                }
                return;
            }
            case "printTextDetailed": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                // The last argument is true for the detailed variant; printText passes false.
                PaymentPluginState.sendText(context, callMap, result, true);
                return;
            }
            case "getPixReports": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String pixRequestJson = PaymentPluginState.getPixRequestJson(callMap, result);
                    if (pixRequestJson != null) {
                        PaymentPluginState.instance.runPixOperation(context, result, new PixRequest(pixRequestJson, 1));
                    }
                }
                return;
            }
            case "queryTransactions": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                // PaymentQueryTask kind 1 serves queryTransactions and kind 0 generateReport, each
                // on a new thread of its own.
                PaymentQueryTask task = new PaymentQueryTask(context, callMap, result, 1);
                new Thread(task::invoke).start();
                return;
            }
            case "printImageDetailed": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                // true selects the detailed image print; printImage passes false.
                PaymentPluginState.startUrlRequest(context, callMap, result, true);
                return;
            }
            case "getCardPresence": {
                // Read once into a local, so the check and the use below see the same monitor.
                CardPresenceMonitor cardPresenceMonitor = this.cardPresenceMonitor;
                if (cardPresenceMonitor == null) {
                    // The same map shape the monitor builds for an unavailable reader, with its
                    // own reason text.
                    result.success(MapsKt.mapOf(new Pair[]{new Pair("state", "unavailable"), new Pair("available", Boolean.FALSE), new Pair("present", null), new Pair("reader", "ic"), new Pair("reason", "SUNMI card monitor is not initialized")}));
                } else {
                    DispatchTask dispatchTask = new DispatchTask(0, cardPresenceMonitor, result);
                    // The read runs on the monitor's single scheduler thread, so it waits behind
                    // any poll in progress and stays off the main thread; DispatchTask kind 0 then
                    // posts a kind 2 task that answers result on the main thread.
                    cardPresenceMonitor.scheduler.execute(dispatchTask);
                }
                return;
            }
            case "unbindPix": {
                // PaymentCallbacks kinds used with a result: 3 unbindPix, 1 unbind, 2 bindPix, 0
                // getNotifications.
                withContext(context, result, new PaymentCallbacks(3, result));
                return;
            }
            case "pay": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    Long amount = PaymentPluginState.getLongParam("amount", callMap);
                    // The amount must be present and above zero; a missing key or 0 answers
                    // INVALID_ARGS, while 1500 goes on to bind.
                    if (amount != null && amount.longValue() > 0) {
                        // The amount constructor builds a payment; reprint uses the other
                        // constructor, with a paymentId.
                        PaymentPluginState.bindClient(context, result, new PaymentOperation(callMap, result, amount));
                    } else {
                        result.error("INVALID_ARGS", "amount is required and must be greater than zero", null);
                    }
                }
                return;
            }
            case "bind": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    // connect receives result here, while attach passes a StartupListener.
                    PaymentPluginState.instance.connect(context, result);
                }
                return;
            }
            case "printImage": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                PaymentPluginState.startUrlRequest(context, callMap, result, false);
                return;
            }
            case "startPixPayment": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String pixRequestJson = PaymentPluginState.getPixRequestJson(callMap, result);
                    if (pixRequestJson != null) {
                        Log.i(" - PLUGIN PIX2 = ", pixRequestJson);
                        PaymentPluginState.instance.runPixOperation(context, result, new PixRequest(pixRequestJson, 2));
                    }
                }
                return;
            }
            case "getNotifications": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    PaymentPluginState.bindClient(context, result, new PaymentCallbacks(0, result));
                }
                return;
            }
            case "confirmPayment": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    // paymentId is preferred and nsu is read only when paymentId is absent, so
                    // with both present paymentId wins.
                    String paymentId = PaymentPluginState.getStringParam("paymentId", callMap);
                    if (paymentId == null) {
                        paymentId = PaymentPluginState.getStringParam("nsu", callMap);
                    }
                    if (paymentId != null && !StringsKt.isBlank(paymentId)) {
                        // Kind 4 reaches PaymentCallAction's default branch, which calls
                        // confirmPayment.
                        PaymentPluginState.bindClient(context, result, new PaymentCallAction(paymentId, result, 4));
                    } else {
                        result.error("INVALID_ARGS", "paymentId is required", null);
                    }
                }
                return;
            }
            case "isPixAppInstalled": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                } else {
                    // Answered at once on the calling thread, with no client bind.
                    result.success(PaymentPluginState.instance.getPixClient(context).isPackageInstalled());
                    return;
                }
            }
            case "refundPixPayment": {
                // PixQuery kinds: 0 refundPixPayment, 1 consultPixByPixClientId, 2 reversePayment,
                // 3 consultPixByTxId.
                withContext(context, result, new PixQuery(callMap, result, 0));
                return;
            }
            case "printText": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                PaymentPluginState.sendText(context, callMap, result, false);
                return;
            }
            case "consultPixByPixClientId": {
                withContext(context, result, new PixQuery(callMap, result, 1));
                return;
            }
            case "consultPixByTxId": {
                withContext(context, result, new PixQuery(callMap, result, 3));
                return;
            }
            case "serialNumber": {
                // Always answers this error, whatever the arguments.
                result.error("PAX_DAL_UNAVAILABLE", "PAX DAL is not available on this terminal", null);
                return;
            }
            case "confirmReversePayment": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    // The reverse calls accept only paymentId, with no nsu fallback, unlike
                    // confirmPayment, cancelPayment and reprint.
                    String paymentId = PaymentPluginState.getStringParam("paymentId", callMap);
                    if (paymentId != null && !StringsKt.isBlank(paymentId)) {
                        PaymentPluginState.bindClient(context, result, new PaymentCallAction(paymentId, result, 3));
                    } else {
                        result.error("INVALID_ARGS", "paymentId is required", null);
                    }
                }
                return;
            }
            case "cancelPayment": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String paymentId = PaymentPluginState.getStringParam("paymentId", callMap);
                    if (paymentId == null) {
                        paymentId = PaymentPluginState.getStringParam("nsu", callMap);
                    }
                    if (paymentId != null && !StringsKt.isBlank(paymentId)) {
                        // Kind 0 makes PaymentCallAction call cancelPayment.
                        PaymentPluginState.bindClient(context, result, new PaymentCallAction(paymentId, result, 0));
                    } else {
                        result.error("INVALID_ARGS", "paymentId is required", null);
                    }
                }
                return;
            }
            case "isBound": {
                // Needs no context, so this case answers even when context is null.
                result.success(PaymentPluginState.paymentClient.isBound());
                return;
            }
            case "cancelReversePayment": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String paymentId = PaymentPluginState.getStringParam("paymentId", callMap);
                    if (paymentId != null && !StringsKt.isBlank(paymentId)) {
                        PaymentPluginState.bindClient(context, result, new PaymentCallAction(paymentId, result, 2));
                    } else {
                        result.error("INVALID_ARGS", "paymentId is required", null);
                    }
                }
                return;
            }
            case "unbind": {
                withContext(context, result, new PaymentCallbacks(1, result));
                return;
            }
            case "generateReport": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                }
                PaymentQueryTask task = new PaymentQueryTask(context, callMap, result, 0);
                new Thread(task::invoke).start();
                return;
            }
            case "bindPix": {
                withContext(context, result, new PaymentCallbacks(2, result));
                return;
            }
            case "isPixBound": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                    return;
                } else {
                    result.success(PaymentPluginState.instance.getPixClient(context).isBound());
                    return;
                }
            }
            case "reprint": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String paymentId = PaymentPluginState.getStringParam("paymentId", callMap);
                    if (paymentId == null) {
                        paymentId = PaymentPluginState.getStringParam("nsu", callMap);
                    }
                    if (paymentId != null && !StringsKt.isBlank(paymentId)) {
                        // This constructor takes result first, then the arguments and the id, the
                        // reverse of the payment constructor's order.
                        PaymentPluginState.bindClient(context, result, new PaymentOperation(result, callMap, paymentId));
                    } else {
                        result.error("INVALID_ARGS", "paymentId is required", null);
                    }
                }
                return;
            }
            case "listPixPayments": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String pixRequestJson = PaymentPluginState.getPixRequestJson(callMap, result);
                    if (pixRequestJson != null) {
                        PaymentPluginState.instance.runPixOperation(context, result, new PixRequest(pixRequestJson, 4));
                    }
                }
                return;
            }
            case "consultPix": {
                if (context == null) {
                    result.error("NO_CONTEXT", "Context is not available", null);
                } else {
                    String pixRequestJson = PaymentPluginState.getPixRequestJson(callMap, result);
                    if (pixRequestJson != null) {
                        PaymentPluginState.instance.runPixOperation(context, result, new PixRequest(pixRequestJson, 0));
                    }
                }
                return;
            }
            case "reversePayment": {
                withContext(context, result, new PixQuery(callMap, result, 2));
                return;
            }
            // Unknown names leave the switch and are answered by notImplemented.
            default:
                break;
        }
        result.notImplemented();
    }

    // Detaches the plugin: stops the card monitor, releases services and clears the channels.
    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        CardPresenceMonitor cardPresenceMonitor = this.cardPresenceMonitor;
        // Null when attach never ran or an earlier detach cleared it, so a repeated detach skips
        // the monitor teardown.
        if (cardPresenceMonitor != null) {
            // stop cancels polling and drops posted states first; shutdownNow then interrupts the
            // monitor thread and discards reads still queued on it.
            cardPresenceMonitor.stop();
            cardPresenceMonitor.scheduler.shutdownNow();
            // Any later readState on this monitor reports the SDK as not connected.
            cardPresenceMonitor.cardService = null;
            try {
                sunmi.PayKernel connectionManager = cardPresenceMonitor.connectionManager;
                MonitorRef monitorRef = cardPresenceMonitor.monitorRef;
                // The handle is removed under the connection manager's lock; any failure is
                // ignored so the rest of the teardown still runs.
                synchronized (connectionManager) {
                    if (monitorRef != null) {
                        connectionManager.listeners.remove(monitorRef);
                    }
                }
            } catch (Throwable e) {
            }
            try {
                sunmi.PayKernel connectionManager = cardPresenceMonitor.connectionManager;
                // The service is unbound only while the bound flag is set, and the flag is cleared
                // after, so a second detach does not unbind twice.
                if (connectionManager.bound) {
                    // Unbinds with the context and connection the manager holds.
                    connectionManager.context.unbindService(connectionManager.connection);
                    connectionManager.bound = false;
                }
            } catch (Throwable e) {
            }
        }
        this.cardPresenceMonitor = null;
        PaymentPluginState.cardPresenceMonitor = null;
        Context context = this.appContext;
        if (context != null) {
            // Runs only when attach set appContext.
            PaymentPluginState.unbindServices(context);
        }
        MethodChannel channel = this.channel;
        if (channel == null) {
            // This call always throws, so throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // With the handlers removed, method calls and stream listens from Dart no longer reach
        // this instance.
        channel.setMethodCallHandler(null);
        EventChannel notificationsChannel = this.notificationsChannel;
        if (notificationsChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsChannel");
            throw null;
        }
        notificationsChannel.setStreamHandler(null);
        EventChannel cardPresenceChannel = this.cardPresenceChannel;
        if (cardPresenceChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardPresenceChannel");
            throw null;
        }
        cardPresenceChannel.setStreamHandler(null);
        // This instance's sink and the shared one are cleared together.
        this.eventSink = null;
        PaymentPluginState.eventSink = null;
        // Cleared last; afterwards a call with no activity attached answers NO_CONTEXT.
        this.appContext = null;
    }
}
