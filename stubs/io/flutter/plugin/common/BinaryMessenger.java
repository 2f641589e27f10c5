// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger; messages are Java objects in memory, not encoded bytes.
package io.flutter.plugin.common;

/** Sends messages to the other side of the engine and takes the messages that side sends, by channel. */
public interface BinaryMessenger {
    /** Sends message on channel; callback, when not null, gets the reply (null when nothing handles it). */
    void send(String channel, Object message, BinaryReply callback);

    /** Registers handler for the messages coming in on channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
