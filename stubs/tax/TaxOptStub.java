// Stands in for the service-side stub of SUNMI PayLib's TaxOpt AIDL interface.
package tax;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class TaxOptStub extends Binder implements TaxOpt {

    public static final int code;

    static {
        code = 0;
    }
}
