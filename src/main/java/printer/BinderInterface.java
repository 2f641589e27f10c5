// Stands in for SUNMI PayLib's PrinterOpt AIDL interface (com.sunmi.pay.hardware.aidl.print).
package printer;

import android.os.IInterface;

public interface BinderInterface extends IInterface {}
