/*
 * Bridges Android's binding callbacks to IpcClient: on connect it stores a Messenger over the
 * service binder and notifies the caller; on disconnect it fails a pending request with a
 * lost-connection JSON error, drops the Messenger and notifies.
 */
package app.pix.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import kotlin.jvm.internal.Intrinsics;


public final class IpcServiceConnection implements ServiceConnection {

    public final IpcClient client;

    public final IpcCallback callback;


    public IpcServiceConnection(IpcClient client, IpcCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.client.serviceMessenger = new Messenger(iBinder);
        this.callback.onConnected();
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        String message = this.client.context.getString(2131427415);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.lost_connection)");
        this.client.failPending("{\"error_message\": \"" + message + "\"}");
        // Clearing the Messenger lets a later bind get past the isBound check.
        this.client.serviceMessenger = null;
        this.callback.onDisconnected();
    }
}
