/*
 * Wraps a Credentials bean so it can be sent in an Android Parcel. Each write pass and each read
 * pass gets its own IdentityCollection. Every instance is preceded by an int key, and only its
 * first occurrence carries its two strings, the secret token and then the application id. write
 * and read must keep those strings in the same order.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Credentials$$Parcelable implements Parcelable, ParcelWrapper<Credentials> {

private Credentials credentials$$0;

public static final Parcelable.Creator<Credentials$$Parcelable> CREATOR = new Parcelable.Creator<Credentials$$Parcelable>() {
@Override
public Credentials$$Parcelable createFromParcel(Parcel parcel) {
return new Credentials$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public Credentials$$Parcelable[] newArray(int size) {
return new Credentials$$Parcelable[size];
}
};

public Credentials$$Parcelable(Credentials credentials$$2) {
credentials$$0 = credentials$$2;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(credentials$$0, parcel, flags, new IdentityCollection());
}

public static void write(Credentials credentials$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
// -1 means the instance has not been written in this pass. Any other key is written alone, and the
// receiving read then returns the instance it already built for that key.
int key = identityCollection.getKey(credentials$$1);
if (key != -1) {
parcel.writeInt(key);
} else {
// The freshly assigned key goes first so that read can register the instance under it.
parcel.writeInt(identityCollection.put(credentials$$1));
parcel.writeString(credentials$$1.getSecretToken());
parcel.writeString(credentials$$1.getApplicationId());
}
}

public static Credentials read(Parcel parcel, IdentityCollection identityCollection) {
// An unknown key builds a new Credentials, registered first under a reserved slot and then under
// the parcel's key. Meeting a key that is still reserved throws, because that instance is not
// finished yet.
int identity = parcel.readInt();
if (identityCollection.containsKey(identity)) {
if (identityCollection.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (Credentials) identityCollection.get(identity);
}
int reservation = identityCollection.reserve();
Credentials credentials = new Credentials();
identityCollection.put(reservation, credentials);
credentials.setSecretToken(parcel.readString());
credentials.setApplicationId(parcel.readString());
identityCollection.put(identity, credentials);
return credentials;
}

@Override
public Credentials getParcel() {
return credentials$$0;
}
}
