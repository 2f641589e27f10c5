/*
 * Moves a RefundRequest in and out of an Android Parcel. The wrapper carries one instance, and the
 * static write and read walk its six fields in the same order. A nested ApplicationInfo is handed
 * to ApplicationInfo$$Parcelable with the shared IdentityCollection. An object already seen in the
 * pass is written as just its identity key, and read returns the earlier instance for that key.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RefundRequest$$Parcelable
    implements Parcelable, ParcelWrapper<RefundRequest>
{

    private RefundRequest refundRequest$$0;

    public RefundRequest$$Parcelable(RefundRequest request)
    {
        refundRequest$$0 = request;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public RefundRequest getParcel()
    {
        return refundRequest$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(refundRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<RefundRequest$$Parcelable> CREATOR = new Parcelable.Creator<RefundRequest$$Parcelable>() {
        @Override
        public RefundRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RefundRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RefundRequest$$Parcelable[] newArray(int size)
        {
            return new RefundRequest$$Parcelable[size];
        }
    }
;

    public static RefundRequest read(Parcel parcel, IdentityCollection collection)
    {
        int identity = parcel.readInt();
        if(collection.containsKey(identity)) {
            // A reserved key means this request is still under construction higher up the call
            // chain. Handing it out would expose a half-filled object, so the read throws instead.
            if(collection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (RefundRequest)collection.get(identity);
        }
        // The reservation lets a nested ApplicationInfo read that leads back here be caught. The
        // final identity key is only filled once all six fields are set.
        int reservation = collection.reserve();
        RefundRequest request = new RefundRequest();
        collection.put(reservation, request);
        // A nullable Boolean takes two ints: a marker, then 1 for true or anything else for false.
        // A request with the flag false writes 1 then 0, which reads back as false. A null flag
        // writes only -1, and the second int is never read.
        request.setPrintClientReceipt(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        request.setPrintMerchantReceipt(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        request.setAppTransactionId(parcel.readString());
        // ApplicationInfo sits between the transaction id and the value to match the write order.
        // Moving either call shifts every field after it.
        request.setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel, collection));
        request.setValue((BigDecimal)parcel.readSerializable());
        request.setProductShortName(parcel.readString());
        collection.put(identity, request);
        return request;
    }

    public static void write(RefundRequest request, Parcel parcel, int flags, IdentityCollection collection)
    {
        int key = collection.getKey(request);
        if(key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(collection.put(request));
        // The client flag must stay ahead of the merchant flag, the reverse of their declaration
        // order, because read restores them in this sequence.
        if(request.getPrintClientReceipt() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.getPrintClientReceipt().booleanValue()? 1 : 0);
        }
        if(request.getPrintMerchantReceipt() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.getPrintMerchantReceipt().booleanValue()? 1 : 0);
        }
        parcel.writeString(request.getAppTransactionId());
        ApplicationInfo$$Parcelable.write(request.getApplicationInfo(), parcel, flags, collection);
        // BigDecimal goes through Java serialization, so its scale survives the trip; for example
        // 10.50 stays 10.50 and does not become 10.5.
        parcel.writeSerializable(request.getValue());
        parcel.writeString(request.getProductShortName());
    }
}
