// Stands in for the service-side stub of SUNMI PayLib's TestOptV2 AIDL interface.
package testv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class TestOptV2Stub extends Binder implements TestOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
