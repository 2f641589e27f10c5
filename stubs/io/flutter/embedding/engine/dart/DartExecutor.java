// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the engine's messenger, one end of an in-memory pair whose other end plays the Dart side.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** What one end sends reaches the handler that the other end registered for the channel. */
public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new LinkedHashMap<>();
    private final DartExecutor other;

    /** The platform end. */
    public DartExecutor() {
        other = new DartExecutor(this);
    }

    private DartExecutor(DartExecutor other) {
        this.other = other;
    }

    /** The other end: the Dart side's messenger. */
    public BinaryMessenger getDartSide() {
        return other;
    }

    /** The channels that have a handler on this end, with it, in registration order. */
    public synchronized Map<String, BinaryMessageHandler> getHandlers() {
        return new LinkedHashMap<>(handlers);
    }

    /** A reply may be given once; no handler on the other end answers null. */
    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (other) {
            handler = other.handlers.get(channel);
        }
        AtomicBoolean done = new AtomicBoolean();
        BinaryReply reply = answer -> {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (callback != null) {
                callback.reply(answer);
            }
        };
        if (handler == null) {
            reply.reply(null);
        } else {
            // The handler runs at once on the sending thread; in Flutter a message reaches the
            // other side asynchronously.
            handler.onMessage(message, reply);
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
