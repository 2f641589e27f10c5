/*
 * Connects the card presence event stream to the plugin. Listening stores the sink on the plugin
 * and starts its monitor, and cancelling clears the sink and stops the monitor.
 */
package app.payment.bridge;

import io.flutter.plugin.common.EventChannel;

/** The card presence stream: the monitor polls while Dart listens. */
public final class CardPresenceStreamHandler implements EventChannel.StreamHandler {
    public final PaymentPlugin plugin;

    public CardPresenceStreamHandler(PaymentPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        this.plugin.eventSink = events;
        CardPresenceMonitor monitor = this.plugin.cardPresenceMonitor;
        // A plugin without a monitor still gets the sink, but no polling starts here.
        if (monitor != null) {
            monitor.start();
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        this.plugin.eventSink = null;
        CardPresenceMonitor monitor = this.plugin.cardPresenceMonitor;
        if (monitor != null) {
            monitor.stop();
        }
    }
}
