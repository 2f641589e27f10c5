// Stand-in for Flutter's io.flutter.plugin.common.EventChannel; events go out as Object[] {value} or {code, message, details}, null at the end of the stream.
package io.flutter.plugin.common;

/**
 * A named stream to the Dart side: its "listen" call hands the StreamHandler a sink, "cancel"
 * closes that sink.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Serves the channel's listen and cancel calls with handler; null unregisters the channel. */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingStreamRequestHandler(handler));
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    /** The channel's message handler; a sink sends nothing once it is cancelled, replaced or ended. */
    public final class IncomingStreamRequestHandler implements BinaryMessenger.BinaryMessageHandler {
        private final StreamHandler handler;
        private volatile EventSink activeSink;

        IncomingStreamRequestHandler(StreamHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
            MethodCall call = (MethodCall) message;
            try {
                if (call.method.equals("listen")) {
                    EventSink sink = new EventSink() {
                        private boolean ended;

                        private void send(Object event, boolean end) {
                            if (!ended && activeSink == this) {
                                ended = end;
                                messenger.send(name, event, null);
                            }
                        }

                        @Override
                        public void success(Object event) {
                            send(new Object[]{event}, false);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            send(new Object[]{errorCode, errorMessage, errorDetails}, false);
                        }

                        @Override
                        public void endOfStream() {
                            send(null, true);
                        }
                    };
                    if (activeSink != null) {
                        // An onCancel that throws aborts this listen here; Flutter logs it and
                        // still calls onListen.
                        handler.onCancel(null);
                    }
                    activeSink = sink;
                    // If onListen throws, the sink stays active here; Flutter clears it before
                    // replying the error.
                    handler.onListen(call.arguments, sink);
                    reply.reply(new Object[]{null});
                } else if (call.method.equals("cancel")) {
                    if (activeSink == null) {
                        reply.reply(new Object[]{"error", "No active stream to cancel", null});
                        return;
                    }
                    activeSink = null;
                    handler.onCancel(call.arguments);
                    reply.reply(new Object[]{null});
                } else {
                    reply.reply(null);
                }
            } catch (RuntimeException e) {
                reply.reply(new Object[]{"error", e.getMessage(), null});
            }
        }
    }
}
