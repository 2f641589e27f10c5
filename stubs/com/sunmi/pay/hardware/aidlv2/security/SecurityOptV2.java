// Stands in for SUNMI PayLib's SecurityOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.security).
package com.sunmi.pay.hardware.aidlv2.security;

import android.os.IInterface;

public interface SecurityOptV2 extends IInterface {}
