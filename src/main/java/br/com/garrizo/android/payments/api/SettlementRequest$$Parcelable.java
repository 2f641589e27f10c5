/*
 * Carries a SettlementRequest across an Android Parcel in the Parceler format. The parcel holds an
 * identity int, then the optional merchant-receipt flag, then the nested ApplicationInfo through
 * its own generated writer and reader. write and read share one IdentityCollection with the nested
 * calls, so an instance reached twice in the graph is written once and restored as the same
 * object.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettlementRequest$$Parcelable
    implements Parcelable, ParcelWrapper<SettlementRequest> {

  private SettlementRequest settlementRequest;

  public SettlementRequest$$Parcelable(SettlementRequest request) {
    settlementRequest = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(settlementRequest, parcel, flags, new IdentityCollection());
  }

  public static void write(
    SettlementRequest request,
    Parcel parcel,
    int flags,
    IdentityCollection identityCollection
  ) {
    int key = identityCollection.getKey(request);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(request));
      // -1 marks a null Boolean; otherwise a presence flag followed by the value
      if (request.getPrintMerchantReceipt() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Worked values: true writes 1 then 1, false writes 1 then 0, and null writes only -1.
        parcel.writeInt(request.getPrintMerchantReceipt() ? 1 : 0);
      }
      // Passing the same collection lets ApplicationInfo instances that were already written be
      // referenced by key.
      ApplicationInfo$$Parcelable.write(request.getApplicationInfo(), parcel, flags, identityCollection);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SettlementRequest getParcel() {
    return settlementRequest;
  }

  public static final Creator<SettlementRequest$$Parcelable> CREATOR = new Creator<SettlementRequest$$Parcelable>() {
    @Override
    public SettlementRequest$$Parcelable[] newArray(int size) {
      return new SettlementRequest$$Parcelable[size];
    }

    @Override
    public SettlementRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new SettlementRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static SettlementRequest read(
    Parcel parcel,
    IdentityCollection identityCollection
  ) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SettlementRequest) identityCollection.get(identity);
    }
    int reservation = identityCollection.reserve();
    SettlementRequest request = new SettlementRequest();
    identityCollection.put(reservation, request);
    // The first readInt is the flag, and a second int is read only when the flag is not negative.
    // So -1 gives null, 1,1 gives true and 1,0 gives false, and the parcel position stays in step
    // with write.
    request.setPrintMerchantReceipt(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
    // Must come after the flag read, matching the order that write uses.
    request.setApplicationInfo(ApplicationInfo$$Parcelable.read(parcel, identityCollection));
    identityCollection.put(identity, request);
    return request;
  }
}
