// Stands in for the service-side stub of SUNMI PayLib's BasicOpt AIDL interface.
package system;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class BasicOptStub extends Binder implements BasicOpt {

    public static final int code;

    static {
        code = 0;
    }
}
