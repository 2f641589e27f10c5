// Stands in for SUNMI PayLib's kernel: binds the pay-hardware service and tells its listeners.
package sunmi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.sunmi.pay.hardware.aidl.DeviceProviderProxy;

/**
 * One shared instance binds action sunmi.intent.action.PAY_HARDWARE in com.sunmi.pay.hardware_v3,
 * wraps the service binder in a DeviceProviderProxy and hands it to every registered listener.
 */
public final class PayKernel {

    /** Told when the service connects (with its DeviceProvide client) and when it goes away. */
    public interface ConnectListener {
        void onConnected(DeviceProviderProxy provider) throws RemoteException;

        void onDisconnected();
    }

    public static final PayKernel instance = new PayKernel();

    /** Guarded by the kernel's own lock. */
    public final List<ConnectListener> listeners = new ArrayList<>();
    public boolean bound;
    public Context context;
    public DeviceProviderProxy provider;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceProviderProxy proxy = new DeviceProviderProxy();
            proxy.remote = service;
            List<ConnectListener> targets;
            synchronized (PayKernel.this) {
                provider = proxy;
                targets = new ArrayList<>(listeners);
            }
            for (ConnectListener listener : targets) {
                tell(listener, proxy);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            List<ConnectListener> targets;
            synchronized (PayKernel.this) {
                provider = null;
                targets = new ArrayList<>(listeners);
            }
            for (ConnectListener listener : targets) {
                listener.onDisconnected();
            }
        }
    };

    /**
     * Registers the listener and binds the service unless already bound; a listener added while
     * connected is told at once. Returns whether the service is bound.
     */
    public synchronized boolean bind(Context context, ConnectListener listener) {
        listeners.add(listener);
        if (!bound) {
            this.context = context;
            Intent intent = new Intent("sunmi.intent.action.PAY_HARDWARE");
            intent.setPackage("com.sunmi.pay.hardware_v3");
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else if (provider != null) {
            tell(listener, provider);
        }
        return bound;
    }

    private static void tell(ConnectListener listener, DeviceProviderProxy provider) {
        try {
            listener.onConnected(provider);
        } catch (RemoteException e) {
            Log.w("PayKernel", "Pay-hardware service call failed", e);
        }
    }
}
