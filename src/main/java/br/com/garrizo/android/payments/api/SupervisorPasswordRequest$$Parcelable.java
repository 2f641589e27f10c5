/*
 * Wraps a SupervisorPasswordRequest so it can travel in an Android Parcel, with the CREATOR and
 * writeToParcel both delegating to the static read and write methods. An IdentityCollection, fresh
 * for each top-level read or write, maps each object to an integer key. An instance met again is
 * written as its key only and read back as the same instance. The nested ApplicationInfo goes
 * through ApplicationInfo$$Parcelable with the same collection, so keys are shared across the
 * whole object graph.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupervisorPasswordRequest$$Parcelable
    implements android.os.Parcelable,
    ParcelWrapper<SupervisorPasswordRequest>
{

    private SupervisorPasswordRequest supervisorPasswordRequest$$0;

    /**
     * Android calls createFromParcel to rebuild the wrapper, and the read starts from an empty
     * IdentityCollection, just as writeToParcel does.
     */
    public final static SupervisorPasswordRequest$$Parcelable.Creator<SupervisorPasswordRequest$$Parcelable> CREATOR = new Creator<SupervisorPasswordRequest$$Parcelable>() {


        @Override
        public SupervisorPasswordRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new SupervisorPasswordRequest$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public SupervisorPasswordRequest$$Parcelable[] newArray(int size) {
            return new SupervisorPasswordRequest$$Parcelable[size] ;
        }

    }
    ;

    public SupervisorPasswordRequest$$Parcelable(SupervisorPasswordRequest supervisorPasswordRequest$$2) {
        supervisorPasswordRequest$$0 = supervisorPasswordRequest$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(supervisorPasswordRequest$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The key is written first; only a new object then has its fields written, in the fixed order
     * password string then ApplicationInfo, which read must consume in the same order.
     */
    public static void write(SupervisorPasswordRequest supervisorPasswordRequest$$1, android.os.Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(supervisorPasswordRequest$$1);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(supervisorPasswordRequest$$1));
            parcel$$3 .writeString(supervisorPasswordRequest$$1 .getSupervisorPasswordCheck());
            ApplicationInfo$$Parcelable.write(supervisorPasswordRequest$$1 .getApplicationInfo(), parcel$$3, flags$$0, identityMap$$0);
        }
    }

    public static SupervisorPasswordRequest read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an instance that is still being read, so meeting it here
            // means a loop that cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SupervisorPasswordRequest) identityMap$$1 .get(identity$$1));
        }
        // The instance is created and stored under a reserved key before the nested
        // ApplicationInfo is read, and it is registered under the parcel's key only once both
        // fields are set.
        int reservation$$0 = identityMap$$1 .reserve();
        SupervisorPasswordRequest supervisorPasswordRequest$$4 = new SupervisorPasswordRequest();
        identityMap$$1 .put(reservation$$0, supervisorPasswordRequest$$4);
        supervisorPasswordRequest$$4 .setSupervisorPasswordCheck(parcel$$4 .readString());
        supervisorPasswordRequest$$4 .setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel$$4, identityMap$$1));
        identityMap$$1 .put(identity$$1, supervisorPasswordRequest$$4);
        return supervisorPasswordRequest$$4;
    }

    @Override
    public SupervisorPasswordRequest getParcel() {
        return supervisorPasswordRequest$$0;
    }

}
