package com.sunmi.pay.hardware.aidl.security;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling.
 */
public abstract class SecurityOptStub extends Binder implements SecurityOpt {
}
