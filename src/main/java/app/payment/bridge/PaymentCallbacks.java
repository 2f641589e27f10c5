/*
 * Holds one of five small actions chosen by mode, each run with a single argument and a captured
 * state object. Modes 0 to 3 capture a Flutter method result. Mode 0 receives a PaymentClient and
 * asks it for notifications, and mode 1 receives a Context and unbinds the payment services. Modes
 * 2 and 3 receive a Context and bind or unbind the Pix client held by the shared
 * PaymentPluginState instance. Any other mode captures a PaymentPlugin and forwards the incoming
 * map to its event sink; each branch returns Unit.
 */
package app.payment.bridge;

import android.content.Context;
import android.util.Log;

import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.exception.ClientException;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import app.pix.ipc.IpcClient;
import app.pix.ipc.IpcServiceConnection;

public final class PaymentCallbacks implements Function1 {
    public final int mode;
    public final Object state;

    public PaymentCallbacks(int mode, Object state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0:
                {
                    MethodChannel.Result callback = (MethodChannel.Result) this.state;
                    PaymentClient client = (PaymentClient) input;

                    // A ClientException from the request is answered with false; otherwise the
                    // reply comes later through PrefixedPaymentCallback.
                    try {
                        client.getNotifications(new PrefixedPaymentCallback("getNotifications", callback));
                    } catch (ClientException e) {
                        callback.success(Boolean.FALSE);
                    }

                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MethodChannel.Result callback = (MethodChannel.Result) this.state;
                    Context context = (Context) input;
                    // The reply is true unconditionally once unbindServices returns.
                    PaymentPluginState.unbindServices(context);
                    callback.success(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MethodChannel.Result callback = (MethodChannel.Result) this.state;
                    Context context = (Context) input;
                    PaymentPluginState plugin = PaymentPluginState.instance;
                    // The connect result wraps the caller's result together with a flag that
                    // starts false; every outcome below, including the asynchronous one from
                    // PixConnectCallback, answers through this wrapper.
                    AtomicBoolean replied = new AtomicBoolean(false);
                    MethodChannel.Result connectResult = new OnceResult(replied, callback);
                    IpcClient pixClient = plugin.getPixClient(context);
                    // Three outcomes: an already bound client emits pixConnected and answers true;
                    // a missing app emits pixDisconnected with a reason and answers false;
                    // otherwise the answer comes from the bind callback, or false if bind throws.
                    if (pixClient.isBound()) {
                        PaymentPluginState.emitEventType("pixConnected");
                        connectResult.success(Boolean.TRUE);
                    } else if (!pixClient.isPackageInstalled()) {
                        PaymentPluginState.emitEvent("pixDisconnected", MapsKt.mapOf(new Pair<>("reason", "Pix app is not installed")));
                        connectResult.success(Boolean.FALSE);
                    } else {
                        try {
                            pixClient.bind(new PixConnectCallback(connectResult));
                        } catch (Exception e) {
                            Log.e("Pluginposbridge", "Pix bind error", e);
                            connectResult.success(Boolean.FALSE);
                        }
                    }

                    return Unit.INSTANCE;
                }
            case 3:
                {
                    MethodChannel.Result callback = (MethodChannel.Result) this.state;
                    Context context = (Context) input;
                    PaymentPluginState plugin = PaymentPluginState.instance;

                    try {
                        IpcClient pixClient = plugin.getPixClient(context);
                        IpcServiceConnection connection = pixClient.connection;
                        if (connection != null) {
                            pixClient.context.unbindService(connection);
                            // No onServiceDisconnected follows an unbind: the client forgets the
                            // connection here, so it no longer looks bound and bindPix binds again.
                            pixClient.connection = null;
                            pixClient.serviceMessenger = null;
                        }

                        // The forced disconnect event and the true reply are sent even when there
                        // was no connection to unbind.
                        Boolean forced = Boolean.TRUE;
                        PaymentPluginState.emitEvent("pixDisconnected", MapsKt.mapOf(new Pair<>("forced", forced)));
                        callback.success(forced);
                    } catch (Exception e) {
                        Log.e("Pluginposbridge", "Pix unbind error", e);
                        callback.success(Boolean.FALSE);
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    PaymentPlugin paymentPlugin = (PaymentPlugin) this.state;
                    Map payload = (Map) input;
                    EventChannel.EventSink eventSink = paymentPlugin.eventSink;
                    // Events arriving while no sink is attached are dropped.
                    if (eventSink != null) {
                        eventSink.success(payload);
                    }

                    return Unit.INSTANCE;
                }
        }
    }

}
