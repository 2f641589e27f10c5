// Stands in for SUNMI PayLib's BasicOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.system).
package com.sunmi.pay.hardware.aidlv2.system;

import android.os.IInterface;

public interface BasicOptV2 extends IInterface {}
