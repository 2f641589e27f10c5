// Stands in for the service-side stub of SUNMI PayLib's PrinterOptV2 AIDL interface.
package printerv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class PrinterOptV2Stub extends Binder implements PrinterOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
