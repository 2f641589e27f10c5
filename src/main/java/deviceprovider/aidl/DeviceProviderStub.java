package deviceprovider.aidl;

import android.os.Binder;

public abstract class DeviceProviderStub extends Binder implements DeviceProvider {
    /**
     * Read by every proxy call when transact reports false; the read value is discarded, so that
     * outcome changes nothing.
     */
    public static final int resultCode;

    static {
        resultCode = 0;
    }
}
