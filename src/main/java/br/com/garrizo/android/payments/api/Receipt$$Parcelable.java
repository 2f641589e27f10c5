/*
 * Wraps a Receipt so Android can carry it in a Parcel through the Parceler runtime. write emits an
 * int identity followed by clientVia and merchantVia, and read consumes them in that same order,
 * so the two must change together. A fresh IdentityCollection is used per top-level write or
 * createFromParcel. Within one pass it lets a receipt already seen be written as only its id and
 * read back as the same instance.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Receipt$$Parcelable implements Parcelable, ParcelWrapper<Receipt> {

    private Receipt receipt;

    public Receipt$$Parcelable(Receipt receipt) {
        this.receipt = receipt;
    }

    @Override
    public Receipt getParcel() {
        return receipt;
    }

    public static final Creator<Receipt$$Parcelable> CREATOR = new Creator<Receipt$$Parcelable>() {
        @Override
        public Receipt$$Parcelable createFromParcel(Parcel parcel) {
            return new Receipt$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Receipt$$Parcelable[] newArray(int size) {
            return new Receipt$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only an int and strings, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(receipt, out, flags, new IdentityCollection());
    }

    public static Receipt read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Receipt) identityMap.get(identity);
        }
        // Reserving a slot before reading fields marks this object as under construction, which is
        // what the isReserved check above detects.
        int key = identityMap.reserve();
        Receipt receipt = new Receipt();
        identityMap.put(key, receipt);
        receipt.setClientVia(parcel.readString());
        receipt.setMerchantVia(parcel.readString());
        // Also stored under the parcel's identity, so a later reference to that id returns this
        // instance.
        identityMap.put(identity, receipt);
        return receipt;
    }

    public static void write(Receipt receipt, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this map has not seen the receipt yet. Writing the same receipt twice emits an
        // id plus two strings the first time and only the id the second time.
        int id = identityMap.getKey(receipt);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityMap.put(receipt));
        parcel.writeString(receipt.getClientVia());
        parcel.writeString(receipt.getMerchantVia());
    }

}
