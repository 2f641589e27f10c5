// Stands in for the client proxy of SUNMI PayLib's DevCertManagerV2 AIDL interface.
package com.sunmi.pay.hardware.aidlv2.security;

import android.os.IBinder;

/**
 * Returns whatever binder was assigned to the public field, so asBinder yields null until it is
 * set.
 */
public final class DevCertManagerV2Proxy implements DevCertManagerV2 {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
