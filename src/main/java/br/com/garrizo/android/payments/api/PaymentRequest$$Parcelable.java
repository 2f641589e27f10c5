/*
 * Converts a PaymentRequest to and from an Android Parcel field by field, wrapping it so it can go
 * wherever a Parcelable is accepted. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read methods. Those two must handle the
 * fields in exactly the same order: installments, application info, transaction id, payment types,
 * value, then the receipt-view flag. The identity map records each request already handled in one
 * pass, so a request reached twice is sent only as its key the second time and comes back as the
 * same object.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentRequest$$Parcelable
    implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.PaymentRequest>
{

    /**
     * The wrapped request, set by the constructor and handed back unchanged by getParcel.
     */
    private br.com.garrizo.android.payments.api.PaymentRequest paymentRequest$$0;

    public PaymentRequest$$Parcelable(br.com.garrizo.android.payments.api.PaymentRequest paymentRequest$$2) {
        paymentRequest$$0 = paymentRequest$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(paymentRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(br.com.garrizo.android.payments.api.PaymentRequest paymentRequest$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A key other than -1 means this request was already written in the current pass, so only
        // that key goes out and the fields are skipped.
        int identity$$0 = identityMap$$0 .getKey(paymentRequest$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(paymentRequest$$1));
            // The nullable Integer is written as a marker and then, only when present, the value.
            // For 12 installments the parcel gets 1 then 12; for null it gets just -1.
            if (paymentRequest$$1 .getInstallments() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(paymentRequest$$1 .getInstallments());
            }
            // The nested application info goes through its own writer with the same identity map,
            // so references shared between the two objects stay shared.
            br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable.write(paymentRequest$$1 .getAppInfo(), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(paymentRequest$$1 .getAppTransactionId());
            if (paymentRequest$$1 .getPaymentTypes() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // A list is written as its size followed by one enum name per entry, and a null
                // entry becomes a null string. A null list is the single int -1, which keeps it
                // distinct from an empty list, written as 0.
                parcel$$1 .writeInt(paymentRequest$$1 .getPaymentTypes().size());
                java.util.Iterator iterator$$0 = paymentRequest$$1 .getPaymentTypes().iterator();
                while (iterator$$0 .hasNext()) {
                    br.com.garrizo.android.payments.api.PaymentType paymentType$$1 = ((br.com.garrizo.android.payments.api.PaymentType) iterator$$0 .next());
                    parcel$$1 .writeString(paymentType$$1 == null ? null : paymentType$$1 .name());
                }
            }
            parcel$$1 .writeSerializable(paymentRequest$$1 .getValue());
            // The flag becomes 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(paymentRequest$$1 .isShowReceiptView() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.garrizo.android.payments.api.PaymentRequest getParcel() {
        return paymentRequest$$0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper on the receiving
     * side.
     */
    public final static Parcelable.Creator<PaymentRequest$$Parcelable> CREATOR = new Parcelable.Creator<PaymentRequest$$Parcelable>() {


        @Override
        public PaymentRequest$$Parcelable[] newArray(int size) {
            return new PaymentRequest$$Parcelable[size] ;
        }

        @Override
        public PaymentRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Each unparcel starts with an empty identity map, so keys never carry over between
            // separate parcels.
            return new PaymentRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

    public static br.com.garrizo.android.payments.api.PaymentRequest read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A key already in the map was read earlier in this pass. A key that is still only
        // reserved belongs to an object that is still being built, so the method throws instead of
        // returning a half-filled instance.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((br.com.garrizo.android.payments.api.PaymentRequest) identityMap$$1 .get(identity$$1));
        } else {
            // The empty request is registered before any field is read, so nested reads that refer
            // back to it receive this same object.
            int key$$0 = identityMap$$1 .reserve();
            br.com.garrizo.android.payments.api.PaymentRequest paymentRequest$$3 = new br.com.garrizo.android.payments.api.PaymentRequest();
            identityMap$$1 .put(key$$0, paymentRequest$$3);
            // The first readInt is the presence marker. Only when it is not negative is a second
            // readInt taken as the value, matching the -1 or 1 marker written by write.
            paymentRequest$$3 .setInstallments((parcel$$3 .readInt() < 0
                ? null
                : parcel$$3 .readInt()));
            paymentRequest$$3 .setAppInfo(br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable.read(parcel$$3, identityMap$$1));
            paymentRequest$$3 .setAppTransactionId(parcel$$3 .readString());
            // A negative count restores a null list. Otherwise each name is turned back into a
            // PaymentType with Enum.valueOf, which throws IllegalArgumentException if the name is
            // not a constant of PaymentType on the reading side.
            int int$$0 = parcel$$3 .readInt();
            java.util.ArrayList<br.com.garrizo.android.payments.api.PaymentType> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<br.com.garrizo.android.payments.api.PaymentType>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1 ++) {
                    String string$$0 = parcel$$3 .readString();
                    br.com.garrizo.android.payments.api.PaymentType paymentType$$0 = string$$0 == null ? null : (br.com.garrizo.android.payments.api.PaymentType) Enum.valueOf(br.com.garrizo.android.payments.api.PaymentType.class, string$$0);
                    list$$0 .add(paymentType$$0);
                }
            }
            paymentRequest$$3 .setPaymentTypes(list$$0);
            paymentRequest$$3 .setValue(((java.math.BigDecimal) parcel$$3 .readSerializable()));
            paymentRequest$$3 .setShowReceiptView(parcel$$3 .readInt() == 1);
            // The request is also stored under the key read from the parcel, the key that later
            // back-references in the same parcel carry.
            identityMap$$1 .put(identity$$1, paymentRequest$$3);
            return paymentRequest$$3;
        }
    }

}
