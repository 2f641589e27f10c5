/*
 * Acts as the caller's half of a binder channel to a hardware provider: most getters send one
 * synchronous transaction and turn the binder in the reply into a typed handle for one service,
 * from an older family or a V2 family. Every call follows the same path: obtain two parcels, write
 * the interface token and any argument, transact with a fixed code, rethrow any remote exception,
 * read the result, and recycle both parcels in a finally block. The remote field is the only
 * state, and every method shares it. It must be set before any call. A typed handle is either the
 * service object itself, when it lives in this process, or a new proxy wrapping the returned
 * binder. getService instead returns the raw binder, and registerClient sends a binder and returns
 * an int.
 */
package com.sunmi.pay.hardware.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.print.PrinterOpt;
import com.sunmi.pay.hardware.aidl.print.PrinterOptProxy;
import com.sunmi.pay.hardware.aidl.readcard.ReadCardOpt;
import com.sunmi.pay.hardware.aidl.readcard.ReadCardOptProxy;
import com.sunmi.pay.hardware.aidl.security.SecurityOpt;
import com.sunmi.pay.hardware.aidl.security.SecurityOptProxy;
import com.sunmi.pay.hardware.aidl.system.BasicOpt;
import com.sunmi.pay.hardware.aidl.system.BasicOptProxy;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2Proxy;
import com.sunmi.pay.hardware.aidlv2.security.DevCertManagerV2;
import com.sunmi.pay.hardware.aidlv2.security.DevCertManagerV2Proxy;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2Proxy;
import com.sunmi.pay.hardware.aidl.emv.EMVOpt;
import com.sunmi.pay.hardware.aidl.emv.EMVOptProxy;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2Proxy;
import com.sunmi.pay.hardware.aidlv2.etc.ETCOptV2;
import com.sunmi.pay.hardware.aidlv2.etc.ETCOptV2Proxy;
import com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt;
import com.sunmi.pay.hardware.aidl.pinpad.PinPadOptProxy;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2Proxy;
import com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2;
import com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2Proxy;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2Proxy;
import com.sunmi.pay.hardware.aidl.tax.TaxOpt;
import com.sunmi.pay.hardware.aidl.tax.TaxOptProxy;
import com.sunmi.pay.hardware.aidlv2.tax.TaxOptV2;
import com.sunmi.pay.hardware.aidlv2.tax.TaxOptV2Proxy;
import com.sunmi.pay.hardware.aidlv2.test.TestOptV2;
import com.sunmi.pay.hardware.aidlv2.test.TestOptV2Proxy;

// Client-side binder proxy that fetches the individual hardware service interfaces
public final class DeviceProviderProxy implements DeviceProvider {
    /**
     * Binder of the remote provider, used by every transaction and returned by asBinder. Nothing
     * in this class assigns it, so it must be set before the first call; if it is still null, the
     * transact call throws NullPointerException.
     */
    public IBinder remote;

    /**
     * Fetches the BasicOpt service with transaction code 1. Returns null when the reply carries no
     * binder. Codes 1 to 19 are each used by exactly one method here, and each must match the code
     * the provider side handles for the same request.
     */
    public final BasicOpt getBasicOpt() throws RemoteException {
        // Both parcels come from the platform pool and must go back with recycle once the reply
        // has been read. The finally block does this even when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        BasicOpt result;
        try {
            // The token goes first so the receiving side can match the request to this interface.
            // Every method writes the same string, and it must equal the provider's descriptor
            // exactly.
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            // Flag 0 makes the call synchronous, so transact blocks until the provider has filled
            // the reply and the reads below see a complete answer.
            this.remote.transact(1, data, reply, 0);
            // Reads the status header the provider writes at the front of the reply and rethrows a
            // remote failure here. It must come before any other read, or the result would be read
            // from the header bytes.
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            // A reply without a binder means no service was handed back. The null goes straight to
            // the caller, who has to check for it.
            if (binder == null) {
                result = null;
            } else {
                // When the service object lives in this process, queryLocalInterface returns that
                // object, so calls on it skip parcel marshalling; for a binder from another
                // process it returns null.
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.system.BasicOpt");
                // The instanceof test also sends a local object of some other type down the proxy
                // path, so the cast below cannot fail.
                if (localInterface != null && localInterface instanceof BasicOpt) {
                    result = (BasicOpt)localInterface;
                } else {
                    // Each call builds a new proxy rather than reusing one. The binder is assigned
                    // through the field right after construction because the constructor takes no
                    // arguments.
                    BasicOptProxy proxy = new BasicOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            // The result keeps the binder object itself, so recycling the parcels here leaves the
            // returned handle usable.
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Follows the same path as getBasicOpt, with code 9. The V2 getters use codes 9 to 18, and the
     * older getters use 1 to 5, 7 and 8; for example, BasicOpt is code 1 and BasicOptV2 is code 9.
     */
    public final BasicOptV2 getBasicOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        BasicOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(9, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                // This checks the V2 descriptor, so a local object attached only under the older
                // BasicOpt descriptor does not match here and is wrapped in a proxy instead.
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.system.BasicOptV2");
                if (localInterface != null && localInterface instanceof BasicOptV2) {
                    result = (BasicOptV2)localInterface;
                } else {
                    BasicOptV2Proxy proxy = new BasicOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the DevCertManagerV2 handle with code 18, the highest code among the getters that
     * return a typed handle. Null replies and the local-or-proxy choice are handled exactly as in
     * getBasicOpt.
     */
    public final DevCertManagerV2 getDevCertManagerV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        DevCertManagerV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            // Code 18 is used only here. A new request needs a code not yet used in this class,
            // such as 20, and the provider side must handle that code too.
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.security.DevCertManagerV2");
                if (localInterface != null && localInterface instanceof DevCertManagerV2) {
                    result = (DevCertManagerV2)localInterface;
                } else {
                    DevCertManagerV2Proxy proxy = new DevCertManagerV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the older EMVOpt handle with code 4. Its V2 counterpart, getEMVOptV2, uses code 12.
     */
    public final EMVOpt getEMVOpt() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        EMVOpt result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                // The descriptor passed to queryLocalInterface must match the one the service
                // object was attached under, or a same-process service is still reached through a
                // proxy.
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.emv.EMVOpt");
                if (localInterface != null && localInterface instanceof EMVOpt) {
                    result = (EMVOpt)localInterface;
                } else {
                    EMVOptProxy proxy = new EMVOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the EMVOptV2 handle with code 12. Each call returns a new wrapper, so two calls may
     * give objects that are not identical even when they reach the same remote binder.
     */
    public final EMVOptV2 getEMVOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        EMVOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(12, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2");
                if (localInterface != null && localInterface instanceof EMVOptV2) {
                    result = (EMVOptV2)localInterface;
                } else {
                    EMVOptV2Proxy proxy = new EMVOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the ETCOptV2 handle with code 16. This class has no older ETC getter, so callers get
     * this service only through the V2 path.
     */
    public final ETCOptV2 getETCOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ETCOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(16, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.etc.ETCOptV2");
                if (localInterface != null && localInterface instanceof ETCOptV2) {
                    result = (ETCOptV2)localInterface;
                } else {
                    ETCOptV2Proxy proxy = new ETCOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Asks for a service by name with code 19. It returns the raw binder with no
     * queryLocalInterface step, so the caller must choose and wrap the interface itself, and it
     * gets null when the reply holds no binder.
     */
    public final IBinder getService(final String service) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            // The name must follow the token because the receiver reads arguments in the order
            // they were written. A null name is written as a null-string marker rather than
            // throwing.
            data.writeString(service);
            this.remote.transact(19, data, reply, 0);
            reply.readException();
            // The return value is read before the finally block runs, so recycling the reply
            // afterwards does not lose the binder.
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Fetches the older PinPadOpt handle with code 3. Its V2 counterpart uses code 11.
     */
    public final PinPadOpt getPinPadOpt() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        PinPadOpt result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
                if (localInterface != null && localInterface instanceof PinPadOpt) {
                    result = (PinPadOpt)localInterface;
                } else {
                    PinPadOptProxy proxy = new PinPadOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the PinPadOptV2 handle with code 11. A RemoteException from transact or
     * readException propagates to the caller after both parcels are recycled.
     */
    public final PinPadOptV2 getPinPadOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        PinPadOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2");
                if (localInterface != null && localInterface instanceof PinPadOptV2) {
                    result = (PinPadOptV2)localInterface;
                } else {
                    PinPadOptV2Proxy proxy = new PinPadOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Transaction 7.
     */
    public final PrinterOpt getPrinterOpt() throws RemoteException {
        // Fetches the older PrinterOpt handle. The data parcel carries only the token, because
        // this request has no arguments.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        PrinterOpt result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                // A local PrinterOpt object is returned as is, so calls on it run on the caller's
                // thread without going through transact.
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.print.PrinterOpt");
                if (localInterface != null && localInterface instanceof PrinterOpt) {
                    result = (PrinterOpt)localInterface;
                } else {
                    PrinterOptProxy proxy = new PrinterOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the PrinterOptV2 handle with code 14, seven above the older printer code 7.
     */
    public final PrinterOptV2 getPrinterOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        PrinterOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(14, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2");
                if (localInterface != null && localInterface instanceof PrinterOptV2) {
                    result = (PrinterOptV2)localInterface;
                } else {
                    PrinterOptV2Proxy proxy = new PrinterOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the older ReadCardOpt handle with code 2, the lowest code after BasicOpt's 1.
     */
    public final ReadCardOpt getReadCardOpt() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReadCardOpt result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.readcard.ReadCardOpt");
                if (localInterface != null && localInterface instanceof ReadCardOpt) {
                    result = (ReadCardOpt)localInterface;
                } else {
                    ReadCardOptProxy proxy = new ReadCardOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the ReadCardOptV2 handle with code 10. The older and V2 card readers are reached
     * through separate transactions and separate wrappers.
     */
    public final ReadCardOptV2 getReadCardOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReadCardOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(10, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2");
                if (localInterface != null && localInterface instanceof ReadCardOptV2) {
                    result = (ReadCardOptV2)localInterface;
                } else {
                    ReadCardOptV2Proxy proxy = new ReadCardOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the older SecurityOpt handle with code 5. Its V2 counterpart uses code 13.
     */
    public final SecurityOpt getSecurityOpt() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SecurityOpt result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.security.SecurityOpt");
                if (localInterface != null && localInterface instanceof SecurityOpt) {
                    result = (SecurityOpt)localInterface;
                } else {
                    SecurityOptProxy proxy = new SecurityOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the SecurityOptV2 handle with code 13. getDevCertManagerV2 in the same V2 security
     * package is a separate request using code 18.
     */
    public final SecurityOptV2 getSecurityOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SecurityOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(13, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2");
                if (localInterface != null && localInterface instanceof SecurityOptV2) {
                    result = (SecurityOptV2)localInterface;
                } else {
                    SecurityOptV2Proxy proxy = new SecurityOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the older TaxOpt handle with code 8, the last code in the older family.
     */
    public final TaxOpt getTaxOpt() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        TaxOpt result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidl.tax.TaxOpt");
                if (localInterface != null && localInterface instanceof TaxOpt) {
                    result = (TaxOpt)localInterface;
                } else {
                    TaxOptProxy proxy = new TaxOptProxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the TaxOptV2 handle with code 15. As with every typed getter, a missing binder
     * yields null rather than an exception.
     */
    public final TaxOptV2 getTaxOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        TaxOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(15, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.tax.TaxOptV2");
                if (localInterface != null && localInterface instanceof TaxOptV2) {
                    result = (TaxOptV2)localInterface;
                } else {
                    TaxOptV2Proxy proxy = new TaxOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Fetches the TestOptV2 handle with code 17. This class has no older test getter.
     */
    public final TestOptV2 getTestOptV2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        TestOptV2 result;
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            this.remote.transact(17, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                result = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sunmi.pay.hardware.aidlv2.test.TestOptV2");
                if (localInterface != null && localInterface instanceof TestOptV2) {
                    result = (TestOptV2)localInterface;
                } else {
                    TestOptV2Proxy proxy = new TestOptV2Proxy();
                    proxy.binder = binder;
                    result = proxy;
                }
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Sends the caller's own Binder with code 6 and returns the int from the reply. Code 6 falls
     * among the older getters' codes and is the only code here that returns a number.
     */
    public final int registerClient(Binder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.DeviceProvide");
            // Writes the caller's Binder as a strong reference after the token, so the provider
            // receives a handle to an object in the caller's process. A null binder is written as
            // null.
            data.writeStrongBinder(binder);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
            // The int is passed through exactly as the provider wrote it, with no check or mapping
            // here, and it is read before the finally block recycles the reply.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
