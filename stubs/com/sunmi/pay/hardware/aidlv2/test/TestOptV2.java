// Stands in for SUNMI PayLib's TestOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.test).
package com.sunmi.pay.hardware.aidlv2.test;

import android.os.IInterface;

public interface TestOptV2 extends IInterface {}
