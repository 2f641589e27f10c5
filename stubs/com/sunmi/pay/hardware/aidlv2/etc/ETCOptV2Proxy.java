// Stands in for the client proxy of SUNMI PayLib's ETCOptV2 AIDL interface.
package com.sunmi.pay.hardware.aidlv2.etc;

import android.os.IBinder;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class ETCOptV2Proxy implements ETCOptV2 {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
