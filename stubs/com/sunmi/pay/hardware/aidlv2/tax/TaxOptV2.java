// Stands in for SUNMI PayLib's TaxOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.tax).
package com.sunmi.pay.hardware.aidlv2.tax;

import android.os.IInterface;

public interface TaxOptV2 extends IInterface {}
