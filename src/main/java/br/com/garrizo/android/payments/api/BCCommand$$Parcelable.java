/*
 * Carries a BCCommand through a Parcel using Parceler's identity scheme. Each instance is written
 * as an int key, and reading a key seen before returns the same object, so shared references
 * survive and instance loops are detected.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for BCCommand. A BCCommand has no fields, so only its identity key is written.
 */
public class BCCommand$$Parcelable implements Parcelable, ParcelWrapper<BCCommand> {
    private BCCommand bCCommand$$0;

    public static final Parcelable.Creator<BCCommand$$Parcelable> CREATOR = new Parcelable.Creator<BCCommand$$Parcelable>() {
        @Override
        public BCCommand$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so keys match only within
            // that one read.
            return new BCCommand$$Parcelable(BCCommand$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BCCommand$$Parcelable[] newArray(int size) {
            return new BCCommand$$Parcelable[size];
        }
    };

    public BCCommand$$Parcelable(BCCommand bCCommand) {
        bCCommand$$0 = bCCommand;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bCCommand$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BCCommand getParcel() {
        return bCCommand$$0;
    }

    public static BCCommand read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already seen returns the earlier object. A key that is still reserved means that
        // object is still being built, which is an instance loop, so the read throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved before building and then filled, and the read key maps to the same
        // object. A BCCommand has nothing more to read, so it is complete at once.
        int reservation = identityMap.reserve();
        BCCommand bCCommand = new BCCommand();
        identityMap.put(reservation, bCCommand);
        identityMap.put(identity, bCCommand);
        return bCCommand;
    }

    public static void write(BCCommand bCCommand, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(bCCommand);
        // -1 means the instance is not yet written in this pass, so put assigns it a new key that
        // is written; otherwise the existing key is written, and a repeat refers back to the
        // first.
        if (key == -1) {
            parcel.writeInt(identityMap.put(bCCommand));
        } else {
            parcel.writeInt(key);
        }
    }
}
