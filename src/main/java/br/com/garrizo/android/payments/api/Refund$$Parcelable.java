/*
 * Carries a Refund through an Android Parcel. The wrapper holds one instance. The static write and
 * read copy its fields in one fixed order and pass a shared IdentityCollection on to
 * Receipt$$Parcelable, so an object met twice in one pass is written once and afterwards
 * referenced by its integer key. read must consume exactly what write produced, or every later
 * field shifts.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Refund$$Parcelable
    implements Parcelable, ParcelWrapper<Refund>
{

    private Refund refund$$0;

    public Refund$$Parcelable(Refund refund)
    {
        refund$$0 = refund;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Refund getParcel()
    {
        return refund$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh collection is made for each call, so identity keys only match objects inside
        // this one parcel.
        write(refund$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<Refund$$Parcelable> CREATOR = new Parcelable.Creator<Refund$$Parcelable>() {
        @Override
        public Refund$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Refund$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Refund$$Parcelable[] newArray(int size)
        {
            return new Refund$$Parcelable[size];
        }
    }
;

    public static Refund read(Parcel parcel, IdentityCollection collection)
    {
        int identity = parcel.readInt();
        if(collection.containsKey(identity)) {
            // A key that is reserved but not yet filled means this Refund is still being read
            // further up the call chain. Returning it would hand out a half-built object, so
            // reading stops with an exception instead.
            if(collection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Refund)collection.get(identity);
        }
        // The new Refund is registered under a reservation before any field is read, so a nested
        // read that points back to it is detected rather than rebuilt.
        int reservation = collection.reserve();
        Refund refund = new Refund();
        collection.put(reservation, refund);
        refund.setPanLast4Digits(parcel.readString());
        // A negative marker means null and no long follows; otherwise the long comes next. For
        // example, -1 gives null, while 1 followed by 42 gives 42.
        refund.setTicketNumber(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        refund.setCardHolderName(parcel.readString());
        refund.setAcquirerResponseCode(parcel.readString());
        refund.setAcquirerResponseDate((Date)parcel.readSerializable());
        refund.setTerminalId(parcel.readString());
        refund.setProductShortName(parcel.readString());
        refund.setAcquirerAdditionalMessage(parcel.readString());
        refund.setCardBin(parcel.readString());
        refund.setNsuTerminal(parcel.readString());
        refund.setAcquirerAuthorizationNumber(parcel.readString());
        refund.setReceipt(Receipt$$Parcelable.read(parcel, collection));
        refund.setAcquirerId(parcel.readString());
        refund.setRefundId(parcel.readString());
        refund.setBatchNumber(parcel.readString());
        // It is stored under the stream's identity key only once all fields are set, so later
        // references to that key get this finished instance.
        collection.put(identity, refund);
        return refund;
    }

    public static void write(Refund refund, Parcel parcel, int flags, IdentityCollection collection)
    {
        // -1 means this Refund has not been written in this pass yet. Any other value is its
        // earlier key, and writing that key alone lets read reuse the earlier instance.
        int key = collection.getKey(refund);
        if(key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(collection.put(refund));
        parcel.writeString(refund.getPanLast4Digits());
        if(refund.getTicketNumber() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(refund.getTicketNumber().longValue());
        }
        parcel.writeString(refund.getCardHolderName());
        parcel.writeString(refund.getAcquirerResponseCode());
        parcel.writeSerializable(refund.getAcquirerResponseDate());
        parcel.writeString(refund.getTerminalId());
        parcel.writeString(refund.getProductShortName());
        parcel.writeString(refund.getAcquirerAdditionalMessage());
        parcel.writeString(refund.getCardBin());
        parcel.writeString(refund.getNsuTerminal());
        parcel.writeString(refund.getAcquirerAuthorizationNumber());
        // Receipt is written inline at this position, so read must call Receipt$$Parcelable.read
        // at exactly the same point.
        Receipt$$Parcelable.write(refund.getReceipt(), parcel, flags, collection);
        parcel.writeString(refund.getAcquirerId());
        parcel.writeString(refund.getRefundId());
        parcel.writeString(refund.getBatchNumber());
    }
}
