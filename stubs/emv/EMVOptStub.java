// Stands in for the service-side stub of SUNMI PayLib's EMVOpt AIDL interface.
package emv;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class EMVOptStub extends Binder implements EMVOpt {

    public static final int code;

    static {
        code = 0;
    }
}
