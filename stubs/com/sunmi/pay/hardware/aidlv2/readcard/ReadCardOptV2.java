// Stands in for SUNMI PayLib's ReadCardOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.readcard).
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.IInterface;

public interface ReadCardOptV2 extends IInterface {}
