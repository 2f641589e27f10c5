/*
 * Wraps a caller-set binder; asBinder gives that same field back.
 */
package com.sunmi.pay.hardware.aidl.security;

import android.os.IBinder;

public final class SecurityOptProxy implements SecurityOpt {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
