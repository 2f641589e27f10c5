// Stands in for SUNMI PayLib's EMVOptV2 AIDL interface (com.sunmi.pay.hardware.aidlv2.emv).
package emvv2;

import android.os.IInterface;

public interface EMVOptV2 extends IInterface {}
