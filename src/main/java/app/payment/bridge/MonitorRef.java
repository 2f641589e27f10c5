package app.payment.bridge;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.DeviceProviderProxy;
import sunmi.PayKernel;

// Handle registered with the payment service connection on behalf of a monitor.
// On connect the card reader reached through the provider becomes the monitor's cardService.
public final class MonitorRef implements PayKernel.ConnectListener {
    public final CardPresenceMonitor monitor;

    public MonitorRef(CardPresenceMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onConnected(DeviceProviderProxy provider) throws RemoteException {
        monitor.cardService = provider.getReadCardOptV2();
    }

    @Override
    public final void onDisconnected() {
        monitor.cardService = null;
    }
}
