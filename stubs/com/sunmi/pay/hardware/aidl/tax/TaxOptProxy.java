// Stands in for the client proxy of SUNMI PayLib's TaxOpt AIDL interface.
package com.sunmi.pay.hardware.aidl.tax;

import android.os.IBinder;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class TaxOptProxy implements TaxOpt {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
