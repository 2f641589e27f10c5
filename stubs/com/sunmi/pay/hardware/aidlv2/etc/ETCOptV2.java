// Stands in for SUNMI PayLib's ETCOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.etc).
package com.sunmi.pay.hardware.aidlv2.etc;

import android.os.IInterface;

public interface ETCOptV2 extends IInterface {}
