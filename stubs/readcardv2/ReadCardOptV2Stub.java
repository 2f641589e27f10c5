// Stands in for the service-side stub of SUNMI PayLib's ReadCardOptV2 AIDL interface.
package readcardv2;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class ReadCardOptV2Stub extends Binder implements ReadCardOptV2 {

    public static final int code;

    static {
        code = 0;
    }
}
