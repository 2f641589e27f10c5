// Stands in for SUNMI PayLib's PinPadOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.pinpad).
package pinpadv2;

import android.os.IInterface;

public interface PinPadOptV2 extends IInterface {}
