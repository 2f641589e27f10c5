/*
 * Carries a GetPackageNameV2 through an Android Parcel as an int identity key followed by its
 * single packagename string. The shared IdentityCollection lets a repeated instance within one
 * parcel be written as its key alone and rebuilt as the same object. writeToParcel and
 * createFromParcel each start a fresh collection, and write and read must keep the same field
 * order.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetPackageNameV2$$Parcelable implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.GetPackageNameV2> {

	private br.com.garrizo.android.payments.api.GetPackageNameV2 packageNameV2$$0;

	public GetPackageNameV2$$Parcelable(br.com.garrizo.android.payments.api.GetPackageNameV2 packageNameV2$$2) {
		packageNameV2$$0 = packageNameV2$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(packageNameV2$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * A new instance writes its new key and then the string; an instance already recorded writes
	 * only its existing key.
	 */
	public static void write(br.com.garrizo.android.payments.api.GetPackageNameV2 packageNameV2$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(packageNameV2$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(packageNameV2$$1));
			parcel$$1.writeString(packageNameV2$$1.getPackagename());
		}
	}

	/**
	 * After the key, a reserved entry throws, a finished entry returns the earlier object, and
	 * otherwise a new bean is built and registered.
	 */
	public static br.com.garrizo.android.payments.api.GetPackageNameV2 read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (br.com.garrizo.android.payments.api.GetPackageNameV2) identityMap$$1.get(identity$$1);
		}
		int reservation$$0 = identityMap$$1.reserve();
		br.com.garrizo.android.payments.api.GetPackageNameV2 packageNameV2$$3 = new br.com.garrizo.android.payments.api.GetPackageNameV2();
		// The instance is stored under the reservation before its field is read, keeping
		// back-references resolvable.
		identityMap$$1.put(reservation$$0, packageNameV2$$3);
		packageNameV2$$3.setPackagename((java.lang.String) parcel$$2.readString());
		// Records the completed bean under the key read from the parcel.
		identityMap$$1.put(identity$$1, packageNameV2$$3);
		return packageNameV2$$3;
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<GetPackageNameV2$$Parcelable> CREATOR = new Parcelable.Creator<GetPackageNameV2$$Parcelable>() {

		@Override
		public GetPackageNameV2$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Each incoming parcel gets its own IdentityCollection, matching the writing side.
			return new GetPackageNameV2$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public GetPackageNameV2$$Parcelable[] newArray(int size) {
			return new GetPackageNameV2$$Parcelable[size];
		}
	};

	@Override
	public br.com.garrizo.android.payments.api.GetPackageNameV2 getParcel() {
		return packageNameV2$$0;
	}
}
