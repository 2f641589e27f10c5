// Stands in for the service-side stub of SUNMI PayLib's TaxOptV2 AIDL interface.
package taxv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class TaxOptV2Stub extends Binder implements TaxOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
