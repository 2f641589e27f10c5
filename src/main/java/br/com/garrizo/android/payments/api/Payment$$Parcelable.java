/*
 * Wraps a Payment as an Android Parcelable by writing each property in a fixed order and reading
 * it back in the same order. Dates and the BigDecimal value go through Java serialization, and
 * enums are written as their names. The nullable installments count is written with a marker int.
 * Receipt and Card are delegated to their own wrappers, which share one IdentityCollection with
 * this one. A payment reached twice in one parcel is therefore written once and restored as a
 * single instance.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable
        implements Parcelable, ParcelWrapper<Payment> {

    private Payment payment$$0;

    @Override
    public Payment getParcel() {
        return payment$$0;
    }

    public static final Parcelable.Creator<Payment$$Parcelable> CREATOR = new Creator<Payment$$Parcelable>() {

        @Override
        public Payment$$Parcelable createFromParcel(Parcel parcel) {
            return new Payment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Payment$$Parcelable[] newArray(int size) {
            return new Payment$$Parcelable[size];
        }
    };

    public Payment$$Parcelable(Payment payment$$1) {
        payment$$0 = payment$$1;
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(payment$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Mirrors write field by field. Inserting, removing or reordering a property in one method
     * without the other shifts every later read onto the wrong value.
     */
    public static Payment read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
        int key$$0 = parcel$$0.readInt();

        if (identityMap$$0.containsKey(key$$0)) {
            if (identityMap$$0.isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Payment) identityMap$$0.get(key$$0);
            }
        }

        // Registers the empty Payment under a reserved key before reading nested Receipt and Card,
        // so a back-reference to it is detected as a loop rather than looping forever.
        int key$$1 = identityMap$$0.reserve();
        Payment payment$$2 = new Payment();
        identityMap$$0.put(key$$1, payment$$2);
        payment$$2.setAcquirerResponseCode(parcel$$0.readString());
        // readSerializable returns the Date object written by writeSerializable, including null
        // when the date was unset.
        payment$$2.setAcquirerResponseDate((Date) parcel$$0.readSerializable());
        payment$$2.setAcquirer(parcel$$0.readString());
        String string$$1 = parcel$$0.readString();

        // The enum is rebuilt from its name. A null string restores null, while a name no longer
        // present in PaymentType makes Enum.valueOf throw IllegalArgumentException.
        payment$$2.setPaymentType((string$$1 == null) ? (null) : Enum.valueOf(PaymentType.class, string$$1));
        // The first int is the null marker, the second the value itself
        payment$$2.setInstallments((0 > parcel$$0.readInt()) ? (null) : (parcel$$0.readInt()));
        // By this point the installments marker, and the value when present, have both been
        // consumed, so the stream is aligned on the payment id again.
        payment$$2.setPaymentId(parcel$$0.readString());
        String string$$2 = parcel$$0.readString();

        payment$$2.setCaptureType((string$$2 == null) ? (null) : Enum.valueOf(CaptureType.class, string$$2));
        payment$$2.setAcquirerAuthorizationNumber(parcel$$0.readString());
        payment$$2.setReceipt(Receipt$$Parcelable.read(parcel$$0, identityMap$$0));
        payment$$2.setPaymentDate((Date) parcel$$0.readSerializable());
        payment$$2.setAcquirerId(parcel$$0.readString());
        payment$$2.setValue((BigDecimal) parcel$$0.readSerializable());
        payment$$2.setCard(Card$$Parcelable.read(parcel$$0, identityMap$$0));
        String string$$3 = parcel$$0.readString();

        payment$$2.setPaymentStatus((string$$3 == null) ? (null) : Enum.valueOf(PaymentStatus.class, string$$3));
        // Records the finished Payment under the key read from the parcel, so later references to
        // that key return this object.
        identityMap$$0.put(key$$0, payment$$2);
        return payment$$2;
    }

    /**
     * Writes a key only, and nothing else, when this payment was already written in the current
     * pass.
     */
    public static void write(Payment payment$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int key$$2 = identityMap$$1.getKey(payment$$3);

        if (key$$2 != (-1)) {
            parcel$$1.writeInt(key$$2);
            return;
        }

        parcel$$1.writeInt(identityMap$$1.put(payment$$3));
        parcel$$1.writeString(payment$$3.getAcquirerResponseCode());
        parcel$$1.writeSerializable(payment$$3.getAcquirerResponseDate());
        parcel$$1.writeString(payment$$3.getAcquirer());
        // Enums are stored by name rather than ordinal, so reordering enum constants keeps old
        // parcels readable but renaming one does not.
        parcel$$1.writeString(((payment$$3.getPaymentType() == null) ? (null) : payment$$3.getPaymentType().name()));

        // Marks installments as absent with -1, and as present with 1 followed by the value. For
        // example, 3 installments write 1 then 3, and read sees 1, which is not below zero, then
        // reads 3. Null writes only -1, and read returns null without a second readInt.
        if (payment$$3.getInstallments() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(payment$$3.getInstallments());
        }

        parcel$$1.writeString(payment$$3.getPaymentId());
        parcel$$1.writeString(((payment$$3.getCaptureType() == null) ? (null) : payment$$3.getCaptureType().name()));
        parcel$$1.writeString(payment$$3.getAcquirerAuthorizationNumber());
        // Nested wrappers receive the same flags and identity map, so shared Receipt or Card
        // instances keep their identity across the parcel.
        Receipt$$Parcelable.write(payment$$3.getReceipt(), parcel$$1, flags, identityMap$$1);
        parcel$$1.writeSerializable(payment$$3.getPaymentDate());
        parcel$$1.writeString(payment$$3.getAcquirerId());
        parcel$$1.writeSerializable(payment$$3.getValue());
        Card$$Parcelable.write(payment$$3.getCard(), parcel$$1, flags, identityMap$$1);
        parcel$$1.writeString(((payment$$3.getPaymentStatus() == null) ? (null) : payment$$3.getPaymentStatus().name()));
    }
}
