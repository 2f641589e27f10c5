package security;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling; code is fixed at 0 once the class loads.
 */
public abstract class BinderStub extends Binder implements BinderInterface {

    public static final int code;

    static {
        code = 0;
    }
}
