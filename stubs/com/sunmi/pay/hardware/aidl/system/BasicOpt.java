// Stands in for SUNMI PayLib's BasicOpt AIDL interface (com.sunmi.pay.hardware.aidl.system).
package com.sunmi.pay.hardware.aidl.system;

import android.os.IInterface;

public interface BasicOpt extends IInterface {}
