package com.sunmi.pay.hardware.aidl.print;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling.
 */
public abstract class PrinterOptStub extends Binder implements PrinterOpt {
}
