package com.sunmi.pay.hardware.aidl.readcard;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling.
 */
public abstract class ReadCardOptStub extends Binder implements ReadCardOpt {
}
