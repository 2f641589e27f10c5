// Stands in for SUNMI PayLib's PrinterOpt AIDL interface (com.sunmi.pay.hardware.aidl.print).
package com.sunmi.pay.hardware.aidl.print;

import android.os.IInterface;

/**
 * Declares nothing beyond asBinder, so holders can only pass its binder on.
 */
public interface PrinterOpt extends IInterface {}
