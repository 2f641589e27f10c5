// Stands in for the service-side stub of SUNMI PayLib's SecurityOptV2 AIDL interface.
package securityv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class SecurityOptV2Stub extends Binder implements SecurityOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
