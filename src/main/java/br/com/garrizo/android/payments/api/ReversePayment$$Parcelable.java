/*
 * Converts a ReversePayment bean to and from an Android Parcel. Android rebuilds it through
 * CREATOR, which calls read, and sends it through writeToParcel, which calls write; each entry
 * point starts its own Parceler IdentityCollection for the whole parcel. write emits an identity
 * int and then every field in one fixed sequence, and read consumes exactly that sequence. If the
 * two methods drift apart, every later field is read from the wrong position. Receipt data is
 * handed to Receipt$$Parcelable with the same identity collection, so both beans share one id
 * space.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReversePayment$$Parcelable
    implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.ReversePayment>
{
    /**
     * The bean this wrapper carries: the one handed to the constructor before writing, or the one
     * rebuilt by read when CREATOR recreates the wrapper.
     */
    private br.com.garrizo.android.payments.api.ReversePayment reversePayment$$0;

    public static final Creator<ReversePayment$$Parcelable> CREATOR = new Creator<ReversePayment$$Parcelable>() {
        @Override
        public ReversePayment$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReversePayment$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReversePayment$$Parcelable[] newArray(int size) {
            return new ReversePayment$$Parcelable[size];
        }
    };

    @Override
    public br.com.garrizo.android.payments.api.ReversePayment getParcel() {
        return reversePayment$$0;
    }

    public ReversePayment$$Parcelable(br.com.garrizo.android.payments.api.ReversePayment reversePayment$$2) {
        reversePayment$$0 = reversePayment$$2;
    }

    /**
     * Rebuilds a ReversePayment from the parcel's current position. The first int is an identity
     * id. If the collection already holds a finished object for it, that instance is returned and
     * no field data is consumed, which matches write emitting only the key for an object it has
     * already written. A known id that is still reserved means the object is referred to while it
     * is still being built, so reading throws.
     */
    public static br.com.garrizo.android.payments.api.ReversePayment read(Parcel parcel$$4, IdentityCollection identityMap$$8) {
        int id$$2 = parcel$$4.readInt();
        if (identityMap$$8.containsKey(id$$2)) {
            if (identityMap$$8.isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((br.com.garrizo.android.payments.api.ReversePayment)identityMap$$8.get(id$$2));
        }
        // The new instance is stored under a freshly reserved key before any field is read; only
        // the final put under the parcel's id records it as finished.
        int key$$2 = identityMap$$8.reserve();
        br.com.garrizo.android.payments.api.ReversePayment result$$7 = new br.com.garrizo.android.payments.api.ReversePayment();
        identityMap$$8.put(key$$2,result$$7);
        result$$7.setPanLast4Digits(parcel$$4.readString());
        result$$7.setAcquirerResponseDateUTC(parcel$$4.readString());
        // A nullable number uses a marker int: a negative marker means null and nothing follows,
        // otherwise the value follows. The marker is read first in the ternary, so the long is
        // consumed only when present. Example: the bean's default ticketNumber of -1L is written
        // as 1 then -1L and reads back as -1L, not null.
        result$$7.setTicketNumber((parcel$$4.readInt() < 0) ? null : parcel$$4.readLong());
        // A non-null Boolean takes two ints, the marker and then 1 for true or 0 for false; the
        // default TRUE is written as 1, 1 and a null as a single -1.
        result$$7.setCancelable((parcel$$4.readInt() < 0) ? null : (parcel$$4.readInt() == 1));
        result$$7.setCardHolderName(parcel$$4.readString());
        result$$7.setAcquirerResponseCode(parcel$$4.readString());
        result$$7.setAcquirerResponseDate(((java.util.Date)parcel$$4.readSerializable()));
        result$$7.setQrId(parcel$$4.readString());
        result$$7.setTerminalId(parcel$$4.readString());
        result$$7.setAcquirerAdditionalMessage(parcel$$4.readString());
        result$$7.setCardBin(parcel$$4.readString());
        result$$7.setPaymentId(parcel$$4.readString());
        result$$7.setNsuTerminal(parcel$$4.readString());
        result$$7.setAcquirerAuthorizationNumber(parcel$$4.readString());
        // The Receipt sits inline at this position and must be decoded with the same identity
        // collection, so back-references across the two beans resolve in one id space.
        result$$7.setReceipt(br.com.garrizo.android.payments.api.Receipt$$Parcelable.read(parcel$$4, identityMap$$8));
        result$$7.setCorrelationId(parcel$$4.readString());
        result$$7.setAcquirerId(parcel$$4.readString());
        result$$7.setBatchNumber(parcel$$4.readString());
        String enumName$$0 = parcel$$4.readString();
        // The status travels as its constant name. Null stays null, and a name with no matching
        // PaymentStatus constant makes Enum.valueOf throw IllegalArgumentException.
        result$$7.setStatus((enumName$$0 == null) ? null : Enum.valueOf(br.com.garrizo.android.payments.api.PaymentStatus.class, enumName$$0));
        // Recording the object under the id from the parcel lets later back-references to that id
        // in the same parcel return this same object.
        identityMap$$8.put(id$$2, result$$7);
        return result$$7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags$$5) {
        write(reversePayment$$0, parcel$$5, flags$$5, new IdentityCollection());
    }

    /**
     * Writes the bean at the parcel's current position. getKey returns -1 for an object not yet
     * written in this collection. Any other key means the object was already emitted, so only that
     * key is written as a back-reference and all fields are skipped.
     */
    public static void write(br.com.garrizo.android.payments.api.ReversePayment reversePayment$$6, Parcel parcel$$7, int flags$$7, IdentityCollection identityMap$$11) {
        int key$$7 = identityMap$$11.getKey(reversePayment$$6);
        if (key$$7 != -1) {
            parcel$$7.writeInt(key$$7);
            return;
        }
        // put assigns a new id and returns it, and read later uses that id to register the rebuilt
        // object.
        parcel$$7.writeInt(identityMap$$11.put(reversePayment$$6));
        parcel$$7.writeString(reversePayment$$6.getPanLast4Digits());
        parcel$$7.writeString(reversePayment$$6.getAcquirerResponseDateUTC());
        if ((reversePayment$$6.getTicketNumber() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeLong(reversePayment$$6.getTicketNumber());
        }
        if ((reversePayment$$6.getCancelable() == null)) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            parcel$$7.writeInt(((reversePayment$$6.getCancelable())?1:0));
        }
        parcel$$7.writeString(reversePayment$$6.getCardHolderName());
        parcel$$7.writeString(reversePayment$$6.getAcquirerResponseCode());
        parcel$$7.writeSerializable(reversePayment$$6.getAcquirerResponseDate());
        parcel$$7.writeString(reversePayment$$6.getQrId());
        parcel$$7.writeString(reversePayment$$6.getTerminalId());
        parcel$$7.writeString(reversePayment$$6.getAcquirerAdditionalMessage());
        parcel$$7.writeString(reversePayment$$6.getCardBin());
        parcel$$7.writeString(reversePayment$$6.getPaymentId());
        parcel$$7.writeString(reversePayment$$6.getNsuTerminal());
        parcel$$7.writeString(reversePayment$$6.getAcquirerAuthorizationNumber());
        br.com.garrizo.android.payments.api.Receipt$$Parcelable.write(reversePayment$$6.getReceipt(), parcel$$7, flags$$7, identityMap$$11);
        parcel$$7.writeString(reversePayment$$6.getCorrelationId());
        parcel$$7.writeString(reversePayment$$6.getAcquirerId());
        parcel$$7.writeString(reversePayment$$6.getBatchNumber());
        br.com.garrizo.android.payments.api.PaymentStatus enum$$2 = reversePayment$$6.getStatus();
        // Writing the constant name rather than its ordinal means reordering PaymentStatus
        // constants does not change what is written; renaming a constant makes its name unreadable
        // by read.
        parcel$$7.writeString((enum$$2 == null) ? null : enum$$2.name());
    }
}
