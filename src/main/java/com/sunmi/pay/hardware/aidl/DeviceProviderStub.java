/*
 * Declares the service-side base for the provider: an abstract Binder implementing DeviceProvider.
 */
package com.sunmi.pay.hardware.aidl;

import android.os.Binder;

public abstract class DeviceProviderStub extends Binder implements DeviceProvider {
}
