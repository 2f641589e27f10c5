// Stands in for SUNMI PayLib's EMVOpt AIDL interface (com.sunmi.pay.hardware.aidl.emv).
package com.sunmi.pay.hardware.aidl.emv;

import android.os.IInterface;

public interface EMVOpt extends IInterface {}
