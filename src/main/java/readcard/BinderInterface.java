// Stands in for SUNMI PayLib's ReadCardOpt AIDL interface (com.sunmi.pay.hardware.aidl.readcard).
package readcard;

import android.os.IInterface;

public interface BinderInterface extends IInterface {}
