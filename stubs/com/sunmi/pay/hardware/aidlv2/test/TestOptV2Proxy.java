// Stands in for the client proxy of SUNMI PayLib's TestOptV2 AIDL interface.
package com.sunmi.pay.hardware.aidlv2.test;

import android.os.IBinder;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class TestOptV2Proxy implements TestOptV2 {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
