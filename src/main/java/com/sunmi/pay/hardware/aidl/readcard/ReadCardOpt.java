// Stands in for SUNMI PayLib's ReadCardOpt AIDL interface (com.sunmi.pay.hardware.aidl.readcard).
package com.sunmi.pay.hardware.aidl.readcard;

import android.os.IInterface;

/**
 * Declares nothing beyond asBinder, so holders can only pass its binder on.
 */
public interface ReadCardOpt extends IInterface {}
