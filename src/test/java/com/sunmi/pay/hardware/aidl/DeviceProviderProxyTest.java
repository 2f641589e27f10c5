/*
 * Drives DeviceProviderProxy against a local Binder set as its remote, checking that a returned
 * module binder comes back wrapped in a ReadCardOptV2Proxy and that a null binder gives null.
 */
package com.sunmi.pay.hardware.aidl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2Proxy;

@RunWith(RobolectricTestRunner.class)
public class DeviceProviderProxyTest {

    /** Answers ReadCardOptV2 (10) with a module binder and PrinterOpt (7) with none. */
    static final class Service extends Binder {
        final Binder readCard = new Binder();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != 10 && code != 7) {
                return super.onTransact(code, data, reply, flags);
            }
            // Reading the interface token first moves the parcel past the header the proxy writes,
            // as generated AIDL stubs do.
            data.enforceInterface("com.sunmi.pay.hardware.aidl.DeviceProvide");
            // The reply has to start with the no-exception marker, because the proxy reads the
            // exception status before it reads the binder.
            reply.writeNoException();
            reply.writeStrongBinder(code == 10 ? readCard : null);
            return true;
        }
    }

    @Test
    public void readsBackTheModuleTheServiceSendsAndNullWhenItSendsNone() throws RemoteException {
        Service service = new Service();
        DeviceProviderProxy provider = new DeviceProviderProxy();
        // The field is set directly, so the proxy's calls transact on this in-process Binder.
        provider.remote = service;

        assertSame(service.readCard, ((ReadCardOptV2Proxy) provider.getReadCardOptV2()).asBinder());
        assertNull(provider.getPrinterOpt());
    }
}
