// Stands in for SUNMI PayLib's TaxOpt AIDL interface (com.sunmi.pay.hardware.aidl.tax).
package com.sunmi.pay.hardware.aidl.tax;

import android.os.IInterface;

public interface TaxOpt extends IInterface {}
