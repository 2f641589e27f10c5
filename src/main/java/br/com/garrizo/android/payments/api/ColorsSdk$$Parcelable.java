/*
 * Wraps a ColorsSdk so it can travel inside an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read methods. Those two
 * methods must agree on one layout: an int identity key, then the instance's five string
 * properties, which are sent only the first time that instance is met. The key lets a repeated
 * instance be sent once and come back as a single shared object.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ColorsSdk$$Parcelable implements Parcelable, ParcelWrapper<ColorsSdk> {

/**
 * The wrapped instance. getParcel hands it back as is, and writeToParcel serializes it.
 */
private ColorsSdk colorsSdk$$0;

public static final Parcelable.Creator<ColorsSdk$$Parcelable> CREATOR = new Parcelable.Creator<ColorsSdk$$Parcelable>() {
@Override
public ColorsSdk$$Parcelable createFromParcel(Parcel parcel) {
return new ColorsSdk$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public ColorsSdk$$Parcelable[] newArray(int size) {
return new ColorsSdk$$Parcelable[size];
}
};

public ColorsSdk$$Parcelable(ColorsSdk colorsSdk$$2) {
colorsSdk$$0 = colorsSdk$$2;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(colorsSdk$$0, parcel, flags, new IdentityCollection());
}

public static void write(ColorsSdk colorsSdk$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
// getKey gives -1 for an instance not yet written in this pass, and only its key is sent
// otherwise. Example: writing one ColorsSdk twice with the same collection emits a key and five
// strings, then the key alone.
int key = identityCollection.getKey(colorsSdk$$1);
if (key != -1) {
parcel.writeInt(key);
} else {
// put assigns the new key, which is written ahead of the fields so read can register the instance
// under it. The string order here must match the setter order in read, or every value lands in the
// wrong property.
parcel.writeInt(identityCollection.put(colorsSdk$$1));
parcel.writeString(colorsSdk$$1.getColorPrimary());
parcel.writeString(colorsSdk$$1.getColorAccent());
parcel.writeString(colorsSdk$$1.getColorPrimaryDark());
parcel.writeString(colorsSdk$$1.getThemeName());
parcel.writeString(colorsSdk$$1.getColorPrimaryLight());
}
}

public static ColorsSdk read(Parcel parcel, IdentityCollection identityCollection) {
int identity = parcel.readInt();
// A known identity is either still being built (reserved), which is rejected as an instance loop,
// or already finished, which is returned so that shared references stay shared.
if (identityCollection.containsKey(identity)) {
if (identityCollection.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (ColorsSdk) identityCollection.get(identity);
}
// The new instance is registered under a reserved slot before its fields are read, so a nested
// reference to it is caught. It is then put under the identity from the parcel once complete.
int reservation = identityCollection.reserve();
ColorsSdk colorsSdk = new ColorsSdk();
identityCollection.put(reservation, colorsSdk);
colorsSdk.setColorPrimary(parcel.readString());
colorsSdk.setColorAccent(parcel.readString());
colorsSdk.setColorPrimaryDark(parcel.readString());
colorsSdk.setThemeName(parcel.readString());
colorsSdk.setColorPrimaryLight(parcel.readString());
identityCollection.put(identity, colorsSdk);
return colorsSdk;
}

@Override
public ColorsSdk getParcel() {
return colorsSdk$$0;
}
}
