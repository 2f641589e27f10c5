// Stands in for the client proxy of SUNMI PayLib's ReadCardOptV2 AIDL interface.
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class ReadCardOptV2Proxy implements ReadCardOptV2 {

    /**
     * Asks whether a card is in the IC slot. Data: the interface token
     * "com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2" and nothing else. Reply:
     * writeNoException, then one int, 1 for no card and 2 for a card inserted. A service answering
     * in-process must not attach a local ReadCardOptV2 to the module binder, so that callers get
     * this proxy.
     */
    public static final int TRANSACTION_IC_CARD_STATUS = IBinder.FIRST_CALL_TRANSACTION;

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** The card status of the IC slot, as the service answers it (1 no card, 2 inserted). */
    public final int getIcCardStatus() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2");
            binder.transact(TRANSACTION_IC_CARD_STATUS, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
