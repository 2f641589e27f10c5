// Stands in for the client proxy of SUNMI PayLib's PinPadOptV2 AIDL interface.
package com.sunmi.pay.hardware.aidlv2.pinpad;

import android.os.IBinder;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class PinPadOptV2Proxy implements PinPadOptV2 {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
