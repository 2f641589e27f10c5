package app.payment.bridge;

import io.flutter.plugin.common.EventChannel;

/** The notifications stream: PaymentPluginState.emitEvent sends to its sink while Dart listens. */
public final class NotificationsStreamHandler implements EventChannel.StreamHandler {
    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        // One sink at a time: a new listener replaces the previous one's sink.
        PaymentPluginState.eventSink = events;
    }

    @Override
    public final void onCancel(Object arguments) {
        PaymentPluginState.eventSink = null;
    }
}
