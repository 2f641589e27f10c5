// Stands in for SUNMI PayLib's SecurityOpt AIDL interface (com.sunmi.pay.hardware.aidl.security).
package com.sunmi.pay.hardware.aidl.security;

import android.os.IInterface;

/**
 * Declares no members of its own, so IInterface's asBinder is all an implementer must provide.
 */
public interface SecurityOpt extends IInterface {}
