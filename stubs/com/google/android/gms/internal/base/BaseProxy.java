// Stands in for Google Play services' base binder proxy.
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;

/** The caller's side of a Play services binder interface: the remote binder and its descriptor. */
public class BaseProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
