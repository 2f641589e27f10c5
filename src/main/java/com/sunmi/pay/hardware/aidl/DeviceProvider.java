/*
 * Marks the remote hardware provider as a binder interface that declares no methods of its own.
 */
package com.sunmi.pay.hardware.aidl;

import android.os.IInterface;

public interface DeviceProvider extends IInterface {}
