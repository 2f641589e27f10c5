// Stands in for SUNMI PayLib's PinPadOpt AIDL interface (com.sunmi.pay.hardware.aidl.pinpad).
package com.sunmi.pay.hardware.aidl.pinpad;

import android.os.IInterface;

public interface PinPadOpt extends IInterface {}
