// Stands in for SUNMI PayLib's EMVOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.emv).
package com.sunmi.pay.hardware.aidlv2.emv;

import android.os.IInterface;

public interface EMVOptV2 extends IInterface {}
