// Stands in for the SUNMI pay-hardware service (package com.sunmi.pay.hardware_v3, action sunmi.intent.action.PAY_HARDWARE).
package com.sunmi.pay.hardware_v3;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2Proxy;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2Stub;

/**
 * Binds to a DeviceProvide binder that hands out the ReadCardOptV2 module (transaction 10) and no
 * other module (null for the other getters, 1 to 18 but 6). The module answers the IC-slot query
 * from cardInserted: 2 when a card is in, 1 when none.
 */
public final class PayHardwareService extends Service {

    /** Whether a card is in the IC slot. */
    public volatile boolean cardInserted;

    /** The ReadCardOptV2 module; no local interface is attached, so clients get their proxy. */
    public final Binder readCard = new ReadCardOptV2Stub() {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != ReadCardOptV2Proxy.TRANSACTION_IC_CARD_STATUS) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2");
            reply.writeNoException();
            reply.writeInt(cardInserted ? 2 : 1);
            return true;
        }
    };

    /** The DeviceProvide binder. */
    public final Binder provider = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code < 1 || code > 18 || code == 6) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.sunmi.pay.hardware.aidl.DeviceProvide");
            reply.writeNoException();
            reply.writeStrongBinder(code == 10 ? readCard : null);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return provider;
    }
}
