package app.pix.ipc;

import app.log.AppLog;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;

public final class IpcServiceConnection implements ServiceConnection {

    public final IpcClient client;

    public final IpcCallback callback;


    public IpcServiceConnection(IpcClient ipcClient, IpcCallback ipcCallback) {
        this.client = ipcClient;
        this.callback = ipcCallback;
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        SimpleDateFormat simpleDateFormat = AppLog.DATE_FORMAT;
        this.client.serviceMessenger = new Messenger(iBinder);
        this.callback.onConnected();
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        SimpleDateFormat simpleDateFormat = AppLog.DATE_FORMAT;
        IpcClient ipcClient = this.client;
        String string = ipcClient.context.getString(2131427415);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lost_connection)");
        ipcClient.failPending("{\"error_message\": \"" + string + "\"}");
        this.client.serviceMessenger = null;
        this.callback.onDisconnected();
    }
}
