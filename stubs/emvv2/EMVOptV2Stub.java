// Stands in for the service-side stub of SUNMI PayLib's EMVOptV2 AIDL interface.
package emvv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class EMVOptV2Stub extends Binder implements EMVOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
