// Stands in for the service-side stub of SUNMI PayLib's BasicOptV2 AIDL interface.
package systemv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class BasicOptV2Stub extends Binder implements BasicOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
