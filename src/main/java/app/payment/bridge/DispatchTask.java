/*
 * Runnable that carries card presence states between the monitor thread, the main thread, the
 * monitor's listener and Flutter call results. Kind 0 reads the state on whatever thread runs it
 * and posts a kind 2 task to the main handler; kind 1 gives a polled state to the listener; kind 2
 * answers the call.
 */
package app.payment.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object payload;

    public DispatchTask(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    // Delivers a card presence state to a call result.
    public DispatchTask(MethodChannel.Result result, Map state) {
        // Here payload holds the call result and subject the state, so kind 2 passes subject to
        // success.
        this.kind = 2;
        this.payload = result;
        this.subject = state;
    }

    @Override
    public final void run() {
        // An unknown kind does nothing.
        switch (this.kind) {
            case 0: {
                CardPresenceMonitor monitor = (CardPresenceMonitor) this.subject;
                MethodChannel.Result result = (MethodChannel.Result) this.payload;
                Map state = monitor.readState();
                // The state is read off the main thread, but the answer is posted back so success
                // runs on the main thread.
                monitor.mainHandler.post(new DispatchTask(result, state));
                return;
            }
            case 1: {
                CardPresenceMonitor monitor = (CardPresenceMonitor) this.subject;
                Map state = (Map) this.payload;
                monitor.listener.invoke(state);
                return;
            }
            case 2:
                ((MethodChannel.Result) this.payload).success(this.subject);
                return;
        }
    }
}
