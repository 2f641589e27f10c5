package br.com.garrizo.android.payments.api.client;

import android.content.Context;

/**
 * Client is the basic interface of a Payments API Client
 *
 */
@Deprecated
public interface Client {
    boolean bind(Context context, OnConnectionCallback connectionCallback);
    boolean bind(Context context);
    void unbind(Context context);
    boolean isBound();

    public static abstract class OnConnectionCallbackAdapter implements OnConnectionCallback{

        @Override
        public void onConnected() {
            //Do Nothing
        }

        @Override
        public void onDisconnected(boolean cancelled) {
            //Do Nothing, already informed that it's not connected
        }
    }

    public static interface OnConnectionCallback{
        /**
         * Called when the util is properly connected to the payments core service.
         */
        public void onConnected();

        /**
         * Called when the connectivity with the payments core is lost, either because an exception on communication or the service was unbinded by the client
         * @param cancelled true when the disconnection is caused by a failure in the connectivity with the core
         */
        public void onDisconnected(boolean cancelled);
    }
}
