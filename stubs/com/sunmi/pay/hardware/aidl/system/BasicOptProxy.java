// Stands in for the client proxy of SUNMI PayLib's BasicOpt AIDL interface.
package com.sunmi.pay.hardware.aidl.system;

import android.os.IBinder;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class BasicOptProxy implements BasicOpt {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
