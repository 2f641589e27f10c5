/*
 * Carries a ReprintRequest through an Android Parcel. The wrapper holds a single instance, and the
 * static write and read copy its four fields in the same order, passing the shared
 * IdentityCollection into ApplicationInfo$$Parcelable. An instance already written in the pass
 * appears only as its identity key, and read returns the matching earlier object.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReprintRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ReprintRequest>
{

    private ReprintRequest reprintRequest$$0;

    public ReprintRequest$$Parcelable(ReprintRequest request)
    {
        reprintRequest$$0 = request;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ReprintRequest getParcel()
    {
        return reprintRequest$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(reprintRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<ReprintRequest$$Parcelable> CREATOR = new Parcelable.Creator<ReprintRequest$$Parcelable>() {
        @Override
        public ReprintRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReprintRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReprintRequest$$Parcelable[] newArray(int size)
        {
            return new ReprintRequest$$Parcelable[size];
        }
    }
;

    public static ReprintRequest read(Parcel parcel, IdentityCollection collection)
    {
        // The leading int is either a new key followed by the fields, or the key of a request
        // already written earlier in this parcel.
        int identity = parcel.readInt();
        if(collection.containsKey(identity)) {
            if(collection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReprintRequest)collection.get(identity);
        }
        // The request is registered under a reservation before its fields are read, so a nested
        // read that loops back to it hits the reserved check instead of recursing.
        int reservation = collection.reserve();
        ReprintRequest request = new ReprintRequest();
        collection.put(reservation, request);
        // The ticket number is a plain String here, written with writeString and no null marker,
        // unlike the Long marker scheme in Refund$$Parcelable.
        request.setTicketNumber(parcel.readString());
        request.setPaymentDate((Date)parcel.readSerializable());
        request.setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel, collection));
        request.setSoftwareVersion(parcel.readString());
        collection.put(identity, request);
        return request;
    }

    public static void write(ReprintRequest request, Parcel parcel, int flags, IdentityCollection collection)
    {
        int key = collection.getKey(request);
        if(key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(collection.put(request));
        parcel.writeString(request.getTicketNumber());
        parcel.writeSerializable(request.getPaymentDate());
        // ApplicationInfo is written between the date and the software version, the same position
        // where read expects it.
        ApplicationInfo$$Parcelable.write(request.getApplicationInfo(), parcel, flags, collection);
        parcel.writeString(request.getSoftwareVersion());
    }
}
