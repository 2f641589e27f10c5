/*
 * Carries an ErrorData through an Android Parcel. Its four strings are written and read in one
 * fixed order behind an int identity key, and the IdentityCollection replaces an instance already
 * seen in the same parcel with its key alone. The rebuilt object is always a plain ErrorData made
 * with the no-arg constructor, so a subclass instance loses any extra fields on the way through.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ErrorData$$Parcelable implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.ErrorData> {

	private br.com.garrizo.android.payments.api.ErrorData errorData$$0;

	public ErrorData$$Parcelable(br.com.garrizo.android.payments.api.ErrorData errorData$$2) {
		errorData$$0 = errorData$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(errorData$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * A new instance writes its key and then four strings; a repeat writes only the key recorded
	 * the first time.
	 */
	public static void write(br.com.garrizo.android.payments.api.ErrorData errorData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(errorData$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(errorData$$1));
			parcel$$1.writeString(errorData$$1.getAcquirerAdditionalMessage());
			parcel$$1.writeString(errorData$$1.getAcquirerResponseCode());
			parcel$$1.writeString(errorData$$1.getPaymentsResponseCode());
			parcel$$1.writeString(errorData$$1.getResponseMessage());
		}
	}

	/**
	 * Reads the key first. A finished key returns the earlier object, a reserved key throws, and
	 * otherwise the four strings are read in write's order.
	 */
	public static br.com.garrizo.android.payments.api.ErrorData read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (br.com.garrizo.android.payments.api.ErrorData) identityMap$$1.get(identity$$1);
		}
		int reservation$$0 = identityMap$$1.reserve();
		br.com.garrizo.android.payments.api.ErrorData errorData$$3 = new br.com.garrizo.android.payments.api.ErrorData();
		// The bean is stored before its fields are read, so a reference back to it can resolve to
		// this object.
		identityMap$$1.put(reservation$$0, errorData$$3);
		errorData$$3.setAcquirerAdditionalMessage((java.lang.String) parcel$$2.readString());
		errorData$$3.setAcquirerResponseCode((java.lang.String) parcel$$2.readString());
		errorData$$3.setPaymentsResponseCode((java.lang.String) parcel$$2.readString());
		errorData$$3.setResponseMessage((java.lang.String) parcel$$2.readString());
		// The final put makes the key read at the start map to this object for later records in
		// the same parcel.
		identityMap$$1.put(identity$$1, errorData$$3);
		return errorData$$3;
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ErrorData$$Parcelable> CREATOR = new Parcelable.Creator<ErrorData$$Parcelable>() {

		@Override
		public ErrorData$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A new IdentityCollection per parcel, matching the one writeToParcel creates.
			return new ErrorData$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public ErrorData$$Parcelable[] newArray(int size) {
			return new ErrorData$$Parcelable[size];
		}
	};

	@Override
	public br.com.garrizo.android.payments.api.ErrorData getParcel() {
		return errorData$$0;
	}
}
