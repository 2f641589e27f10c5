/*
 * Wraps an OpenBatchRequest so it can travel as an Android Parcelable. CREATOR and writeToParcel
 * delegate to the static read and write methods, which share an IdentityCollection. That
 * collection makes an object met twice in one parcel be written once and restored as the same
 * instance. read must consume values in exactly the order write produced them: identity key,
 * application info, batch number.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenBatchRequest$$Parcelable
        implements Parcelable, ParcelWrapper<OpenBatchRequest>
{

    private OpenBatchRequest openBatchRequest$$0;

    @Override
    public OpenBatchRequest getParcel() {
        return openBatchRequest$$0;
    }

    public static final Parcelable.Creator<OpenBatchRequest$$Parcelable> CREATOR = new Creator<OpenBatchRequest$$Parcelable>() {


        @Override
        public OpenBatchRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new OpenBatchRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OpenBatchRequest$$Parcelable[] newArray(int size) {
            return new OpenBatchRequest$$Parcelable[size];
        }
    };

    public OpenBatchRequest$$Parcelable(OpenBatchRequest openBatchRequest$$1) {
        openBatchRequest$$0 = openBatchRequest$$1;
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(openBatchRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Reads the identity key first. A key already known means the object appeared earlier in this
     * parcel, so the stored instance is returned instead of a copy.
     */
    public static OpenBatchRequest read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
        int key$$0 = parcel$$0.readInt();
        if(identityMap$$0.containsKey(key$$0)) {
            // A reserved but unfilled key means the object is still being built higher up the call
            // chain, so returning it would hand back a half-read instance.
            if (identityMap$$0.isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OpenBatchRequest) identityMap$$0.get(key$$0);
            }
        }
        // The new instance is registered before its fields are read, so nested reads that refer
        // back to it can find the slot. Once complete, it is registered again under the key taken
        // from the parcel.
        int key$$1 = identityMap$$0.reserve();
        OpenBatchRequest openBatchRequest$$2;
        openBatchRequest$$2 = new OpenBatchRequest();
        identityMap$$0.put(key$$1,openBatchRequest$$2);
        openBatchRequest$$2.setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel$$0, identityMap$$0));
        openBatchRequest$$2.setBatchNumber(parcel$$0.readLong());
        identityMap$$0.put(key$$0,openBatchRequest$$2);
        return openBatchRequest$$2;
    }

    /**
     * Writes only the known key when this object was already written in the same pass. Otherwise
     * it writes a fresh key followed by the fields.
     */
    public static void write(OpenBatchRequest openBatchRequest$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int key$$2 = identityMap$$1.getKey(openBatchRequest$$3);
        if(key$$2 != (-1)) {
            parcel$$1.writeInt(key$$2);
            return;
        }
        parcel$$1.writeInt(identityMap$$1.put(openBatchRequest$$3));
        // Nested objects share the same identity map, so a repeated ApplicationInfo is also
        // written only once.
        ApplicationInfo$$Parcelable.write(openBatchRequest$$3.getApplicationInfo(), parcel$$1, flags, identityMap$$1);
        parcel$$1.writeLong(openBatchRequest$$3.getBatchNumber());
    }
}
