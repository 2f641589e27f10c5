/*
 * Sends a ReversePaymentRequest through an Android Parcel. CREATOR and writeToParcel each start a
 * fresh IdentityCollection and call the static read and write. Those emit an identity int, then
 * the Credentials through Credentials$$Parcelable, then paymentId, appTransactionId, value and
 * showReceiptView. Both methods must keep this exact order.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReversePaymentRequest$$Parcelable
    implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.ReversePaymentRequest>
{
    private br.com.garrizo.android.payments.api.ReversePaymentRequest reversePaymentRequest$$0;

    public static final Creator<ReversePaymentRequest$$Parcelable> CREATOR = new Creator<ReversePaymentRequest$$Parcelable>() {
        @Override
        public ReversePaymentRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReversePaymentRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReversePaymentRequest$$Parcelable[] newArray(int size) {
            return new ReversePaymentRequest$$Parcelable[size];
        }
    };

    @Override
    public br.com.garrizo.android.payments.api.ReversePaymentRequest getParcel() {
        return reversePaymentRequest$$0;
    }

    public ReversePaymentRequest$$Parcelable(br.com.garrizo.android.payments.api.ReversePaymentRequest reversePaymentRequest$$2) {
        reversePaymentRequest$$0 = reversePaymentRequest$$2;
    }

    /**
     * A finished id already in the collection returns the existing instance without consuming
     * fields, while a reserved one throws because the object is still being built.
     */
    public static br.com.garrizo.android.payments.api.ReversePaymentRequest read(Parcel parcel$$4, IdentityCollection identityMap$$8) {
        int id$$2 = parcel$$4.readInt();
        if (identityMap$$8.containsKey(id$$2)) {
            if (identityMap$$8.isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((br.com.garrizo.android.payments.api.ReversePaymentRequest)identityMap$$8.get(id$$2));
        }
        int key$$2 = identityMap$$8.reserve();
        br.com.garrizo.android.payments.api.ReversePaymentRequest result$$17 = new br.com.garrizo.android.payments.api.ReversePaymentRequest();
        identityMap$$8.put(key$$2,result$$17);
        // Credentials are decoded first and share this identity collection, matching write, which
        // emits them before any other field.
        result$$17.setCredentials(br.com.garrizo.android.payments.api.Credentials$$Parcelable.read(parcel$$4, identityMap$$8));
        result$$17.setPaymentId(parcel$$4.readString());
        result$$17.setAppTransactionId(parcel$$4.readString());
        result$$17.setValue(((java.math.BigDecimal)parcel$$4.readSerializable()));
        // showReceiptView is a primitive boolean, so it has no null marker and takes a single int:
        // 1 gives true and any other value gives false.
        result$$17.setShowReceiptView((parcel$$4.readInt()==1));
        identityMap$$8.put(id$$2, result$$17);
        return result$$17;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags$$5) {
        write(reversePaymentRequest$$0, parcel$$5, flags$$5, new IdentityCollection());
    }

    /**
     * An object already known to the collection is written as its key only; otherwise a new id is
     * assigned, written, and followed by the fields in read's order.
     */
    public static void write(br.com.garrizo.android.payments.api.ReversePaymentRequest reversePaymentRequest$$6, Parcel parcel$$7, int flags$$7, IdentityCollection identityMap$$11) {
        int key$$7 = identityMap$$11.getKey(reversePaymentRequest$$6);
        if (key$$7 != -1) {
            parcel$$7.writeInt(key$$7);
            return;
        }
        parcel$$7.writeInt(identityMap$$11.put(reversePaymentRequest$$6));
        br.com.garrizo.android.payments.api.Credentials$$Parcelable.write(reversePaymentRequest$$6.getCredentials(), parcel$$7, flags$$7, identityMap$$11);
        parcel$$7.writeString(reversePaymentRequest$$6.getPaymentId());
        parcel$$7.writeString(reversePaymentRequest$$6.getAppTransactionId());
        // value is Java-serialized, so its exact scale survives the round trip.
        parcel$$7.writeSerializable(reversePaymentRequest$$6.getValue());
        parcel$$7.writeInt(((reversePaymentRequest$$6.isShowReceiptView())?1:0));
    }
}
