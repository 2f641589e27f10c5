/*
 * Wraps a QRCodePendencyRequest so it can travel in an Android Parcel, writing and reading its
 * date, qrId and ApplicationInfo in a fixed order. write and read share an identity scheme through
 * IdentityCollection. Each instance is written in full once under an int id, and any repeat writes
 * only that id. read then resolves the id to the object it already built.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QRCodePendencyRequest$$Parcelable implements Parcelable, ParcelWrapper<QRCodePendencyRequest> {
    private QRCodePendencyRequest qRCodePendencyRequest$$0;

    public static final Parcelable.Creator<QRCodePendencyRequest$$Parcelable> CREATOR = new Parcelable.Creator<QRCodePendencyRequest$$Parcelable>() {
        @Override
        public QRCodePendencyRequest$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts an empty IdentityCollection, so identity ids only have
            // meaning within one parcel.
            return new QRCodePendencyRequest$$Parcelable(QRCodePendencyRequest$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public QRCodePendencyRequest$$Parcelable[] newArray(int size) {
            return new QRCodePendencyRequest$$Parcelable[size];
        }
    };

    public QRCodePendencyRequest$$Parcelable(QRCodePendencyRequest qRCodePendencyRequest) {
        qRCodePendencyRequest$$0 = qRCodePendencyRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(qRCodePendencyRequest$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public QRCodePendencyRequest getParcel() {
        return qRCodePendencyRequest$$0;
    }

    public static QRCodePendencyRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known id is either a finished instance, returned as is, or a reserved slot. A reserved
        // slot means the object refers back to itself before its construction finished.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // Reserve a slot first so nested references to this instance can be detected
        int reservation = identityMap.reserve();
        QRCodePendencyRequest qRCodePendencyRequest = new QRCodePendencyRequest();
        identityMap.put(reservation, qRCodePendencyRequest);
        // Fields are read in exactly the order write emits them: the date as a Serializable, the
        // qrId string, then the nested ApplicationInfo. Changing only one side misaligns every
        // later read.
        qRCodePendencyRequest.setDate((Date) parcel.readSerializable());
        qRCodePendencyRequest.setQrId(parcel.readString());
        qRCodePendencyRequest.setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel, identityMap));
        // Stored again under the identity taken from the parcel, so later occurrences of that id
        // return this same instance.
        identityMap.put(identity, qRCodePendencyRequest);
        return qRCodePendencyRequest;
    }

    public static void write(QRCodePendencyRequest qRCodePendencyRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(qRCodePendencyRequest);
        // A key of -1 means this instance has not been written to this parcel yet. put assigns its
        // new id and returns it, and that id is written ahead of the fields.
        if (key == -1) {
            parcel.writeInt(identityMap.put(qRCodePendencyRequest));
            parcel.writeSerializable(qRCodePendencyRequest.getDate());
            parcel.writeString(qRCodePendencyRequest.getQrId());
            ApplicationInfo$$Parcelable.write(qRCodePendencyRequest.getApplicationInfo(), parcel, flags, identityMap);
        } else {
            parcel.writeInt(key);
        }
    }
}
