// Stands in for SUNMI PayLib's PinPadOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.pinpad).
package com.sunmi.pay.hardware.aidlv2.pinpad;

import android.os.IInterface;

public interface PinPadOptV2 extends IInterface {}
