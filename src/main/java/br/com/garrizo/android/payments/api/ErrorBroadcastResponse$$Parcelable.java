/*
 * Carries an ErrorBroadcastResponse through an Android Parcel by writing each property in a fixed
 * order and reading them back in exactly that order. write and read share an IdentityCollection,
 * so an instance already recorded is stored as just its integer key, and the nested BCCommand list
 * gets the same collection so shared references stay shared. writeToParcel and
 * CREATOR.createFromParcel each start a fresh collection, so this sharing holds within one parcel
 * only. The sequence in write and in read must match one for one; adding, removing or moving a
 * property means editing both methods.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ErrorBroadcastResponse$$Parcelable implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.ErrorBroadcastResponse> {

	/**
	 * The bean that writeToParcel serializes and getParcel hands back; the constructor stores it
	 * as given.
	 */
	private br.com.garrizo.android.payments.api.ErrorBroadcastResponse errorBroadcastResponse$$0;

	public ErrorBroadcastResponse$$Parcelable(br.com.garrizo.android.payments.api.ErrorBroadcastResponse errorBroadcastResponse$$2) {
		errorBroadcastResponse$$0 = errorBroadcastResponse$$2;
	}

	@Override
	public int describeContents() {
		// Zero tells the Parcelable contract that the contents hold no special objects such as
		// file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(errorBroadcastResponse$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Every record starts with an int key. A known instance is written as that key alone; a new
	 * one gets a new key and then all of its properties follow.
	 */
	public static void write(br.com.garrizo.android.payments.api.ErrorBroadcastResponse errorBroadcastResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		// getKey answers -1 when this instance has not yet been recorded in the collection, which
		// is the case the else branch handles.
		int identity$$0 = identityMap$$0.getKey(errorBroadcastResponse$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put records the instance and returns its new key, which is written first so read can
			// register the rebuilt object under the same key.
			parcel$$1.writeInt(identityMap$$0.put(errorBroadcastResponse$$1));
			parcel$$1.writeString(errorBroadcastResponse$$1.getCardServiceCode());
			parcel$$1.writeString(errorBroadcastResponse$$1.getSubAcquirerId());
			parcel$$1.writeString(errorBroadcastResponse$$1.getTicketNumber());
			br.com.garrizo.android.payments.api.ErrorType elvis0$$0 = errorBroadcastResponse$$1.getErrorType();
			// Enums travel as their constant name, with a null string for null; on the way back
			// Enum.valueOf throws IllegalArgumentException for a name the enum no longer has.
			parcel$$1.writeString(elvis0$$0 == null ? null : elvis0$$0.name());
			parcel$$1.writeString(errorBroadcastResponse$$1.getBin());
			parcel$$1.writeString(errorBroadcastResponse$$1.getErrorCode());
			br.com.garrizo.android.payments.api.PaymentType elvis0$$1 = errorBroadcastResponse$$1.getPaymentType();
			parcel$$1.writeString(elvis0$$1 == null ? null : elvis0$$1.name());
			parcel$$1.writeString(errorBroadcastResponse$$1.getEndpoint());
			// A nullable Integer is a flag plus an optional value: installments of 3 writes 1 then
			// 3, and null writes only -1, so read must check the flag before taking another int.
			if (errorBroadcastResponse$$1.getInstallments() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(errorBroadcastResponse$$1.getInstallments().intValue());
			}
			br.com.garrizo.android.payments.api.CaptureType elvis1$$0 = errorBroadcastResponse$$1.getCaptureType();
			parcel$$1.writeString(elvis1$$0 == null ? null : elvis1$$0.name());
			parcel$$1.writeString(errorBroadcastResponse$$1.getPaymentsAppVersion());
			parcel$$1.writeString(errorBroadcastResponse$$1.getStackTrace());
			// BigDecimal here and Date below go through Java serialization rather than a string
			// form.
			parcel$$1.writeSerializable(errorBroadcastResponse$$1.getValue());
			parcel$$1.writeString(errorBroadcastResponse$$1.getApplicationName());
			parcel$$1.writeSerializable(errorBroadcastResponse$$1.getTimestamp());
			parcel$$1.writeString(errorBroadcastResponse$$1.getBatchNumber());
			parcel$$1.writeString(errorBroadcastResponse$$1.getSdkMethod());
			parcel$$1.writeString(errorBroadcastResponse$$1.getbCReturnCode());
			if (errorBroadcastResponse$$1.getProductId() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(errorBroadcastResponse$$1.getProductId().intValue());
			}
			parcel$$1.writeString(errorBroadcastResponse$$1.getErrorMessage());
			parcel$$1.writeString(errorBroadcastResponse$$1.getTerminalID());
			// The list is written as a count followed by that many elements, with -1 for null. An
			// empty list writes 0 and no elements, and read turns it back into an empty ArrayList,
			// not null.
			if (errorBroadcastResponse$$1.getBcCommands() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(errorBroadcastResponse$$1.getBcCommands().size());
				for (br.com.garrizo.android.payments.api.BCCommand bCCommand : errorBroadcastResponse$$1.getBcCommands()) {
					// The element writer receives the same identity collection, so a BCCommand
					// that appears twice is written in full once and as a key the second time.
					br.com.garrizo.android.payments.api.BCCommand$$Parcelable.write(bCCommand, parcel$$1, flags$$0, identityMap$$0);
				}
			}
			parcel$$1.writeString(errorBroadcastResponse$$1.getTransactionUuid());
			parcel$$1.writeString(errorBroadcastResponse$$1.getSerial());
			parcel$$1.writeString(errorBroadcastResponse$$1.getStackLog());
			parcel$$1.writeString(errorBroadcastResponse$$1.getAid());
			parcel$$1.writeString(errorBroadcastResponse$$1.getBreadcrumbs());
			parcel$$1.writeString(errorBroadcastResponse$$1.getMerchantPaystore());
			parcel$$1.writeString(errorBroadcastResponse$$1.getHttpStatusCode());
		}
	}

	/**
	 * Mirror of write: it consumes one int key, then either returns an object already rebuilt
	 * under that key or reads all the properties in write's order.
	 */
	public static br.com.garrizo.android.payments.api.ErrorBroadcastResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				// A key that is still marked reserved names an instance whose reading has not
				// finished, so the method throws instead of returning a half-built object.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (br.com.garrizo.android.payments.api.ErrorBroadcastResponse) identityMap$$1.get(identity$$1);
		}
		// The empty bean is reserved and stored before any field is read, so a nested reference
		// back to it during the field reads can resolve to this same object.
		int reservation$$0 = identityMap$$1.reserve();
		br.com.garrizo.android.payments.api.ErrorBroadcastResponse errorBroadcastResponse$$3 = new br.com.garrizo.android.payments.api.ErrorBroadcastResponse();
		identityMap$$1.put(reservation$$0, errorBroadcastResponse$$3);
		java.util.List<br.com.garrizo.android.payments.api.BCCommand> list$$0;
		errorBroadcastResponse$$3.setCardServiceCode((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setSubAcquirerId((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setTicketNumber((java.lang.String) parcel$$2.readString());
		java.lang.String string$$0 = parcel$$2.readString();
		errorBroadcastResponse$$3.setErrorType(string$$0 == null ? null : (br.com.garrizo.android.payments.api.ErrorType) Enum.valueOf(br.com.garrizo.android.payments.api.ErrorType.class, string$$0));
		errorBroadcastResponse$$3.setBin((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setErrorCode((java.lang.String) parcel$$2.readString());
		java.lang.String string$$1 = parcel$$2.readString();
		errorBroadcastResponse$$3.setPaymentType(string$$1 == null ? null : (br.com.garrizo.android.payments.api.PaymentType) Enum.valueOf(br.com.garrizo.android.payments.api.PaymentType.class, string$$1));
		errorBroadcastResponse$$3.setEndpoint((java.lang.String) parcel$$2.readString());
		int int$$1 = parcel$$2.readInt();
		// A negative flag means null and no value follows. Otherwise the next int is the value, so
		// the flag and the value are always consumed as a pair.
		errorBroadcastResponse$$3.setInstallments(int$$1 < 0 ? null : (java.lang.Integer) (java.lang.Integer) parcel$$2.readInt());
		java.lang.String string$$2 = parcel$$2.readString();
		errorBroadcastResponse$$3.setCaptureType(string$$2 == null ? null : (br.com.garrizo.android.payments.api.CaptureType) Enum.valueOf(br.com.garrizo.android.payments.api.CaptureType.class, string$$2));
		errorBroadcastResponse$$3.setPaymentsAppVersion((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setStackTrace((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setValue((java.math.BigDecimal) parcel$$2.readSerializable());
		errorBroadcastResponse$$3.setApplicationName((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setTimestamp((java.util.Date) parcel$$2.readSerializable());
		errorBroadcastResponse$$3.setBatchNumber((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setSdkMethod((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setbCReturnCode((java.lang.String) parcel$$2.readString());
		int int$$2 = parcel$$2.readInt();
		errorBroadcastResponse$$3.setProductId(int$$2 < 0 ? null : (java.lang.Integer) (java.lang.Integer) parcel$$2.readInt());
		errorBroadcastResponse$$3.setErrorMessage((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setTerminalID((java.lang.String) parcel$$2.readString());
		int int$$3 = parcel$$2.readInt();
		if (int$$3 < 0) {
			list$$0 = null;
		} else {
			// The count read above sizes the ArrayList. The loop then rebuilds that many elements
			// with the same identity collection.
			list$$0 = new java.util.ArrayList<br.com.garrizo.android.payments.api.BCCommand>(int$$3);
			for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
				list$$0.add(br.com.garrizo.android.payments.api.BCCommand$$Parcelable.read(parcel$$2, identityMap$$1));
			}
		}
		errorBroadcastResponse$$3.setBcCommands((java.util.List) list$$0);
		errorBroadcastResponse$$3.setTransactionUuid((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setSerial((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setStackLog((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setAid((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setBreadcrumbs((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setMerchantPaystore((java.lang.String) parcel$$2.readString());
		errorBroadcastResponse$$3.setHttpStatusCode((java.lang.String) parcel$$2.readString());
		// The finished object is recorded under the key read at the start, so later records that
		// repeat that key get this instance.
		identityMap$$1.put(identity$$1, errorBroadcastResponse$$3);
		return errorBroadcastResponse$$3;
	}

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ErrorBroadcastResponse$$Parcelable> CREATOR = new Parcelable.Creator<ErrorBroadcastResponse$$Parcelable>() {

		@Override
		public ErrorBroadcastResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A fresh IdentityCollection per incoming parcel matches the fresh one that
			// writeToParcel starts on the writing side.
			return new ErrorBroadcastResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public ErrorBroadcastResponse$$Parcelable[] newArray(int size) {
			// Part of the Parcelable.Creator contract; it only allocates an array of the requested
			// size with every slot null.
			return new ErrorBroadcastResponse$$Parcelable[size];
		}
	};

	@Override
	public br.com.garrizo.android.payments.api.ErrorBroadcastResponse getParcel() {
		return errorBroadcastResponse$$0;
	}
}
