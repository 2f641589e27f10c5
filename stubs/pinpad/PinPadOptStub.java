// Stands in for the service-side stub of SUNMI PayLib's PinPadOpt AIDL interface.
package pinpad;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class PinPadOptStub extends Binder implements PinPadOpt {

    public static final int code;

    static {
        code = 0;
    }
}
