/*
 * Writes a QRCodePendenciesRequest into an Android Parcel and reads it back. write first puts an
 * int identity key. When the IdentityCollection has not seen the object, that key is new and the
 * nested ApplicationInfo follows it. When it has seen the object, only the earlier key is written,
 * so a shared instance goes into the parcel once. read follows the same order and returns the
 * instance already built for a known key. CREATOR and writeToParcel each start with a fresh
 * IdentityCollection, so keys are shared only within one parcel operation.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for QRCodePendenciesRequest: the identity key, then applicationInfo.
 */
public class QRCodePendenciesRequest$$Parcelable implements Parcelable, ParcelWrapper<QRCodePendenciesRequest> {
    /**
     * The request this wrapper carries, as given to the constructor or as built by CREATOR.
     */
    private QRCodePendenciesRequest qRCodePendenciesRequest$$0;

    public static final Parcelable.Creator<QRCodePendenciesRequest$$Parcelable> CREATOR = new Parcelable.Creator<QRCodePendenciesRequest$$Parcelable>() {
        @Override
        public QRCodePendenciesRequest$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so keys from other
            // parcels never match.
            return new QRCodePendenciesRequest$$Parcelable(QRCodePendenciesRequest$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public QRCodePendenciesRequest$$Parcelable[] newArray(int size) {
            return new QRCodePendenciesRequest$$Parcelable[size];
        }
    };

    public QRCodePendenciesRequest$$Parcelable(QRCodePendenciesRequest qRCodePendenciesRequest) {
        qRCodePendenciesRequest$$0 = qRCodePendenciesRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(qRCodePendenciesRequest$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, hence 0.
        return 0;
    }

    @Override
    public QRCodePendenciesRequest getParcel() {
        return qRCodePendenciesRequest$$0;
    }

    public static QRCodePendenciesRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map was written earlier in this same parcel, so the instance built
        // for it is returned instead of a second copy.
        if (identityMap.containsKey(identity)) {
            // A reserved key has no finished object to return, so the read stops with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The new object is registered under a reservation before its fields are read, so the
        // nested ApplicationInfo read runs with an identity map that already holds it.
        int reservation = identityMap.reserve();
        QRCodePendenciesRequest qRCodePendenciesRequest = new QRCodePendenciesRequest();
        identityMap.put(reservation, qRCodePendenciesRequest);
        qRCodePendenciesRequest.setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel, identityMap));
        // Stores the object under the key read from the parcel, so a later occurrence of that key
        // in the same parcel returns this same instance.
        identityMap.put(identity, qRCodePendenciesRequest);
        return qRCodePendenciesRequest;
    }

    public static void write(QRCodePendenciesRequest qRCodePendenciesRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(qRCodePendenciesRequest);
        // -1 means this instance is not yet written in this pass. put assigns it a key, which is
        // written before the fields. A second write of the same instance then finds the key and
        // writes only that int.
        if (key == -1) {
            parcel.writeInt(identityMap.put(qRCodePendenciesRequest));
            ApplicationInfo$$Parcelable.write(qRCodePendenciesRequest.getApplicationInfo(), parcel, flags, identityMap);
        } else {
            parcel.writeInt(key);
        }
    }
}
