// Stands in for the service-side stub of SUNMI PayLib's PinPadOptV2 AIDL interface.
package pinpadv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class PinPadOptV2Stub extends Binder implements PinPadOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
