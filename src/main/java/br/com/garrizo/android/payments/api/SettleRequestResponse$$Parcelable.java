/*
 * Carries a SettleRequestResponse across an Android Parcel in the Parceler format. write first
 * emits an int identity and then the five strings. read consumes the same int and strings in the
 * same order and rebuilds the bean through its setters. The shared IdentityCollection lets an
 * object met a second time be written as its key alone, and lets read hand back the instance it
 * already built for that key.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettleRequestResponse$$Parcelable
    implements Parcelable, ParcelWrapper<SettleRequestResponse> {

  private SettleRequestResponse settleRequestResponse;

  public SettleRequestResponse$$Parcelable(SettleRequestResponse response) {
    settleRequestResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(settleRequestResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(
    SettleRequestResponse response,
    Parcel parcel,
    int flags,
    IdentityCollection identityCollection
  ) {
    // -1 means this instance has not yet been written in the current pass.
    int key = identityCollection.getKey(response);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // Registers the instance and writes its new key first, so read can map the key to the
      // rebuilt object.
      parcel.writeInt(identityCollection.put(response));
      // This string order must match the setter calls in read. Swapping two lines would, for
      // example, put the terminal id into the merchant-via field.
      parcel.writeString(response.getAcquirerAdditionalMessage());
      parcel.writeString(response.getAcquirerResponseCode());
      parcel.writeString(response.getTerminalId());
      parcel.writeString(response.getMerchantVia());
      parcel.writeString(response.getBatchNumber());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SettleRequestResponse getParcel() {
    return settleRequestResponse;
  }

  public static final Creator<SettleRequestResponse$$Parcelable> CREATOR = new Creator<SettleRequestResponse$$Parcelable>() {
    @Override
    public SettleRequestResponse$$Parcelable[] newArray(int size) {
      return new SettleRequestResponse$$Parcelable[size];
    }

    @Override
    public SettleRequestResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with an empty collection, so identities only have meaning
      // within one parcel.
      return new SettleRequestResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static SettleRequestResponse read(
    Parcel parcel,
    IdentityCollection identityCollection
  ) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A reserved key belongs to an object whose fields are still being read, so meeting it again
      // means a reference cycle.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SettleRequestResponse) identityCollection.get(identity);
    }
    // The reservation is stored before the fields are read so nested references can find the
    // object. The final put files it under the identity read from the parcel.
    int reservation = identityCollection.reserve();
    SettleRequestResponse response = new SettleRequestResponse();
    identityCollection.put(reservation, response);
    response.setAcquirerAdditionalMessage(parcel.readString());
    response.setAcquirerResponseCode(parcel.readString());
    response.setTerminalId(parcel.readString());
    response.setMerchantVia(parcel.readString());
    response.setBatchNumber(parcel.readString());
    identityCollection.put(identity, response);
    return response;
  }
}
