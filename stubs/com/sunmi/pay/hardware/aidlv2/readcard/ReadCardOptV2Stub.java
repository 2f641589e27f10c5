// Stands in for the service-side stub of SUNMI PayLib's ReadCardOptV2 AIDL interface.
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.Binder;

/**
 * Subclasses supply the transaction handling.
 */
public abstract class ReadCardOptV2Stub extends Binder implements ReadCardOptV2 {
}
