package br.com.garrizo.android.payments.api.client;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import br.com.garrizo.android.payments.api.exception.ClientException;

/**
 * Class to be extended by a { @link Client } that needs asynchronous communication with the payments' core service,
 * implements all the ServiceConnection method functions while still maintaining a BaseClient
 * Implements the bind inner method to register/unregister Messenger.
 *
 */
@Deprecated
public abstract class AsyncClient extends BaseClient {
    private static final String TAG = "AsyncClient";
    /**
     * Stays null until onServiceConnected supplies the binder; isBound() reads this field, not the
     * bind request result.
     */
    private Messenger mRequestService = null;
    /**
     * Handler for receiving messages from the payments core. The payments core should use this in order to reply back to the client for some request
     */
    private final Messenger mResponseService = new Messenger(new ResponseHandler(this));

    public void sendRequest(int msgWhat, Bundle bundle) throws ClientException {
        Message message = createMessage(msgWhat);
        message.setData(bundle);

        sendRequest(message);
    }

    public void sendRequest(int msgWhat) throws ClientException {
        sendRequest(createMessage(msgWhat));
    }

    /**
     * Both public overloads funnel here, so the bound check and the RemoteException wrapping apply
     * to every request.
     */
    private void sendRequest(Message msg) throws ClientException {
        if (!isBound()) {
            // Requests sent before onServiceConnected, or after unbind or disconnect, fail here
            // instead of with a NullPointerException.
            throw new ClientException(sendErrorNotBinding());
        }
        try {
            mRequestService.send(msg);
        } catch (RemoteException e) {
            // RemoteException is wrapped so callers handle a single checked ClientException type.
            throw new ClientException(e.getMessage(), e);
        }

    }

    public String sendErrorNotBinding() {
        return "SDK-0041 Service is not bound";
    }

    public AsyncClient(ServiceBinder binder) {
        super(binder);

    }

    /**
     * Should be implemented by subclasses to receive asynchronous calls from the service
     *
     * @param msg the message received from the service
     */
    public void onMessageReceived(Message msg) {
        Log.i(TAG, "Message received, but handler not implemented. Override this method!");
    }

    /**
     * Static nested class, so it holds the client only through the explicit reference passed to
     * its constructor.
     */
    public static class ResponseHandler extends Handler {
        private AsyncClient client;

        public ResponseHandler(AsyncClient client) {
            this.client = client;
        }

        @Override
        public void handleMessage(Message msg) {
            client.onMessageReceived(msg);
        }
    }

    /**
     * Creates a message with the given what, whose replies go to the response messenger.
     *
     * @param msgWhat the message code
     * @return the message to send
     */
    private Message createMessage(int msgWhat) {
        // The message has no target handler; it is only delivered through the remote Messenger.
        Message msg = Message.obtain(null, msgWhat);
        msg.replyTo = mResponseService;
        return msg;
    }

    @Override
    public boolean isBound() {
        return mRequestService != null;
    }

    // Implemented methods from ServiceConnection and BaseClient
    @Override
    public void unbind(Context context) {
        // Cleared before the superclass unbinds, so isBound() already reports false when the
        // disconnect callback runs.
        this.mRequestService = null;
        super.unbind(context);
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        // Assigned before the superclass dispatches onConnected, so a callback may send requests
        // immediately.
        mRequestService = new Messenger(service);
        super.onServiceConnected(className, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Here the callback runs before the field is cleared, so isBound() still reports true
        // inside onDisconnected.
        super.onServiceDisconnected(className);
        mRequestService = null;
    }


}
