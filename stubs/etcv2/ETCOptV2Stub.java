// Stands in for the service-side stub of SUNMI PayLib's ETCOptV2 AIDL interface.
package etcv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class ETCOptV2Stub extends Binder implements ETCOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
