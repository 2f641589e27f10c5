// Stands in for SUNMI PayLib's PrinterOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.print).
package com.sunmi.pay.hardware.aidlv2.print;

import android.os.IInterface;

public interface PrinterOptV2 extends IInterface {}
