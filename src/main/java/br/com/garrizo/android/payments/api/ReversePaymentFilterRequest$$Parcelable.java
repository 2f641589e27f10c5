/*
 * Moves a ReversePaymentFilterRequest through an Android Parcel. CREATOR.createFromParcel and
 * writeToParcel each open a new IdentityCollection and delegate to the static read and write.
 * Those two walk the fields in one fixed order that is not the declaration order, and they must
 * keep that order identical. Five Booleans and the Integer carry an int presence marker, the Date
 * and BigDecimal go through Java serialization, and ApplicationInfo goes to
 * ApplicationInfo$$Parcelable with the shared identity collection.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReversePaymentFilterRequest$$Parcelable
    implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.ReversePaymentFilterRequest>
{
    private br.com.garrizo.android.payments.api.ReversePaymentFilterRequest reversePaymentFilterRequest$$0;

    public static final Creator<ReversePaymentFilterRequest$$Parcelable> CREATOR = new Creator<ReversePaymentFilterRequest$$Parcelable>() {
        @Override
        public ReversePaymentFilterRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReversePaymentFilterRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReversePaymentFilterRequest$$Parcelable[] newArray(int size) {
            return new ReversePaymentFilterRequest$$Parcelable[size];
        }
    };

    @Override
    public br.com.garrizo.android.payments.api.ReversePaymentFilterRequest getParcel() {
        return reversePaymentFilterRequest$$0;
    }

    public ReversePaymentFilterRequest$$Parcelable(br.com.garrizo.android.payments.api.ReversePaymentFilterRequest reversePaymentFilterRequest$$2) {
        reversePaymentFilterRequest$$0 = reversePaymentFilterRequest$$2;
    }

    /**
     * Reads the identity id first. An id already finished in the collection returns the existing
     * instance without reading any fields, matching write's back-reference. A reserved id means a
     * reference to an object still under construction and throws.
     */
    public static br.com.garrizo.android.payments.api.ReversePaymentFilterRequest read(Parcel parcel$$4, IdentityCollection identityMap$$8) {
        int id$$2 = parcel$$4.readInt();
        if (identityMap$$8.containsKey(id$$2)) {
            if (identityMap$$8.isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((br.com.garrizo.android.payments.api.ReversePaymentFilterRequest)identityMap$$8.get(id$$2));
        }
        // The instance is stored under a reserved key before nested ApplicationInfo data is read;
        // it is recorded under the parcel's id only after all fields are set.
        int key$$2 = identityMap$$8.reserve();
        br.com.garrizo.android.payments.api.ReversePaymentFilterRequest result$$19 = new br.com.garrizo.android.payments.api.ReversePaymentFilterRequest();
        identityMap$$8.put(key$$2,result$$19);
        // The marker int is read before the value int in each ternary. Example:
        // printCustomerReceipt FALSE arrives as 1 then 0 and becomes false, and a null arrives as
        // a single -1, so no value int is consumed.
        result$$19.setPrintCustomerReceipt((parcel$$4.readInt() < 0) ? null : (parcel$$4.readInt() == 1));
        result$$19.setOriginalQRId(parcel$$4.readString());
        // ticketNumber is a String here, so it needs no marker: readString returns null for a null
        // written by writeString.
        result$$19.setTicketNumber(parcel$$4.readString());
        result$$19.setPrintMerchantReceipt((parcel$$4.readInt() < 0) ? null : (parcel$$4.readInt() == 1));
        result$$19.setPreviewCustomerReceipt((parcel$$4.readInt() < 0) ? null : (parcel$$4.readInt() == 1));
        result$$19.setProductShortName(parcel$$4.readString());
        result$$19.setCv(parcel$$4.readString());
        result$$19.setPreviewMerchantReceipt((parcel$$4.readInt() < 0) ? null : (parcel$$4.readInt() == 1));
        // autoConfirm defaults to null in the bean, so an untouched request sends just -1 here and
        // reads back as null.
        result$$19.setAutoConfirm((parcel$$4.readInt() < 0) ? null : (parcel$$4.readInt() == 1));
        result$$19.setAppTransactionId(parcel$$4.readString());
        // An Integer uses the same marker scheme; for example, a value of 3 is carried as ints 1
        // then 3, and null as -1.
        result$$19.setOperationMethod((parcel$$4.readInt() < 0) ? null : parcel$$4.readInt());
        result$$19.setPaymentDate(((java.util.Date)parcel$$4.readSerializable()));
        // Java serialization keeps BigDecimal's unscaled value and scale, so 10.50 comes back with
        // scale 2 rather than as 10.5; the cast requires the stream to hold a BigDecimal.
        result$$19.setValue(((java.math.BigDecimal)parcel$$4.readSerializable()));
        // ApplicationInfo comes last in the sequence and must stay last to match write.
        result$$19.setApplicationInfo(br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable.read(parcel$$4, identityMap$$8));
        identityMap$$8.put(id$$2, result$$19);
        return result$$19;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags$$5) {
        write(reversePaymentFilterRequest$$0, parcel$$5, flags$$5, new IdentityCollection());
    }

    /**
     * Writes the identity id and the fields in read's order. An object already known to this
     * collection gets only its existing key, so it is written once per parcel.
     */
    public static void write(br.com.garrizo.android.payments.api.ReversePaymentFilterRequest reversePaymentFilterRequest$$6, Parcel parcel$$7, int flags$$7, IdentityCollection identityMap$$11) {
        int key$$7 = identityMap$$11.getKey(reversePaymentFilterRequest$$6);
        if (key$$7 != -1) {
            parcel$$7.writeInt(key$$7);
            return;
        }
        parcel$$7.writeInt(identityMap$$11.put(reversePaymentFilterRequest$$6));
        // A nullable Boolean becomes -1, or 1 followed by 1 for true or 0 for false; read relies
        // on the same marker-then-value shape.
        if ((reversePaymentFilterRequest$$6.getPrintCustomerReceipt() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(((reversePaymentFilterRequest$$6.getPrintCustomerReceipt())?1:0));
        }
        parcel$$7.writeString(reversePaymentFilterRequest$$6.getOriginalQRId());
        parcel$$7.writeString(reversePaymentFilterRequest$$6.getTicketNumber());
        if ((reversePaymentFilterRequest$$6.getPrintMerchantReceipt() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(((reversePaymentFilterRequest$$6.getPrintMerchantReceipt())?1:0));
        }
        if ((reversePaymentFilterRequest$$6.getPreviewCustomerReceipt() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(((reversePaymentFilterRequest$$6.getPreviewCustomerReceipt())?1:0));
        }
        parcel$$7.writeString(reversePaymentFilterRequest$$6.getProductShortName());
        parcel$$7.writeString(reversePaymentFilterRequest$$6.getCv());
        if ((reversePaymentFilterRequest$$6.getPreviewMerchantReceipt() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(((reversePaymentFilterRequest$$6.getPreviewMerchantReceipt())?1:0));
        }
        if ((reversePaymentFilterRequest$$6.getAutoConfirm() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(((reversePaymentFilterRequest$$6.getAutoConfirm())?1:0));
        }
        parcel$$7.writeString(reversePaymentFilterRequest$$6.getAppTransactionId());
        // getOperationMethod is unboxed only in the non-null branch, so null never reaches the
        // writeInt of the value.
        if ((reversePaymentFilterRequest$$6.getOperationMethod() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(reversePaymentFilterRequest$$6.getOperationMethod());
        }
        // paymentDate and value go through writeSerializable in this order, and read casts them
        // back in the same order.
        parcel$$7.writeSerializable(reversePaymentFilterRequest$$6.getPaymentDate());
        parcel$$7.writeSerializable(reversePaymentFilterRequest$$6.getValue());
        // Passing the same identity collection lets ApplicationInfo$$Parcelable emit
        // back-references consistent with this parcel's ids.
        br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable.write(reversePaymentFilterRequest$$6.getApplicationInfo(), parcel$$7, flags$$7, identityMap$$11);
    }
}
