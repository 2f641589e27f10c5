// Stands in for SUNMI PayLib's SecurityOpt AIDL interface (com.sunmi.pay.hardware.aidl.security).
package security;

import android.os.IInterface;

public interface BinderInterface extends IInterface {}
