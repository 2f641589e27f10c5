/*
 * Flattens a PaymentProviderRequest into an Android Parcel and rebuilds it, acting as the Parceler
 * wrapper for that class. The static write and read methods must handle the fields in exactly the
 * same order and encoding, because a change to one without the other shifts every field that
 * follows. Both pass an IdentityCollection through the call. An object already seen in the same
 * parcel is written as just its integer key and restored as the same instance, and
 * ApplicationInfo$$Parcelable shares that collection for the nested application info.
 * writeToParcel and CREATOR each start a fresh collection for every top-level parcel.
 */
package br.com.garrizo.android.payments.api.provider;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentProviderRequest$$Parcelable
    implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.provider.PaymentProviderRequest>
{

    /**
     * The wrapped request: set by the constructor, returned by getParcel, and the object that
     * writeToParcel serializes.
     */
    private br.com.garrizo.android.payments.api.provider.PaymentProviderRequest paymentProviderRequest;

    public PaymentProviderRequest$$Parcelable(br.com.garrizo.android.payments.api.provider.PaymentProviderRequest request) {
        paymentProviderRequest = request;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection on each call means identity keys only have meaning within this
        // one parcel.
        write(paymentProviderRequest, parcel, flags, new IdentityCollection());
    }

    public static void write(br.com.garrizo.android.payments.api.provider.PaymentProviderRequest instance, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet in the collection; any other value means it was
        // already written, so only that key is emitted and no fields follow.
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written first so read
            // can look the object up before its fields.
            parcel.writeInt(identityMap.put(instance));
            // Nullable Booleans take one or two ints: -1 alone for null, or 1 followed by 1 or 0
            // for true or false. For example, false writes 1 then 0.
            if (instance.isAllResults() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.isAllResults() ? 1: 0);
            }
            parcel.writeString(instance.getTicketNumber());
            parcel.writeString(instance.getNotes());
            // Arrays and lists are written as a count followed by the elements, with -1 as the
            // count for null; {"a","b"} writes 2, "a", "b". An empty array writes 0 and comes back
            // empty, not null.
            if (instance.getColumns() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(instance.getColumns().length);
                for (java.lang.String column : instance.getColumns()) {
                    parcel.writeString(column);
                }
            }
            parcel.writeString(instance.getTrxType());
            // BigDecimal and Date values go through Java serialization, and read casts them back,
            // so the types on both sides must stay matched.
            parcel.writeSerializable(instance.getFinishValue());
            parcel.writeString(instance.getPaymentId());
            parcel.writeString(instance.getAppTransactionId());
            parcel.writeString(instance.getCorrelationId());
            parcel.writeSerializable(instance.getStartValue());
            if (instance.isLastBatch() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.isLastBatch() ? 1: 0);
            }
            if (instance.getOperationMethod() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // operationMethod uses the same flag-then-value layout as the Booleans, with the
                // value written as a plain int.
                parcel.writeInt(instance.getOperationMethod().intValue());
            }
            parcel.writeString(instance.getAdditionalData());
            parcel.writeString(instance.getDni());
            parcel.writeString(instance.getBatchNumber());
            if (instance.isLastUpdateQuery() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.isLastUpdateQuery() ? 1: 0);
            }
            if (instance.isBatchPend() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.isBatchPend() ? 1: 0);
            }
            parcel.writeString(instance.getAcquirerResponseCode());
            parcel.writeString(instance.getQrId());
            if (instance.isExternalAppTotalVisibility() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.isExternalAppTotalVisibility() ? 1: 0);
            }
            parcel.writeString(instance.getProductShortName());
            parcel.writeString(instance.getCv());
            if (instance.getCaptureTypes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(instance.getCaptureTypes().size());
                for (br.com.garrizo.android.payments.api.CaptureType captureType : instance.getCaptureTypes()) {
                    // Enum elements are stored by constant name, and a null element becomes a null
                    // string, so renaming a constant makes parcels written with the old name
                    // unreadable.
                    parcel.writeString(captureType == null? null: captureType.name());
                }
            }
            if (instance.isLastTrx() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.isLastTrx() ? 1: 0);
            }
            parcel.writeString(instance.getLastDigits());
            parcel.writeSerializable(instance.getFinishDate());
            // The nested object is written with the same identity collection, so an
            // ApplicationInfo shared with something else in this parcel is stored once.
            br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable .write(instance.getApplicationInfo(), parcel, flags, identityMap);
            parcel.writeSerializable(instance.getStartDate());
            if (instance.getStatus() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(instance.getStatus().size());
                for (br.com.garrizo.android.payments.api.PaymentStatus status : instance.getStatus()) {
                    parcel.writeString(status == null? null: status.name());
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public br.com.garrizo.android.payments.api.provider.PaymentProviderRequest getParcel() {
        return paymentProviderRequest;
    }

    public static final Creator<br.com.garrizo.android.payments.api.provider.PaymentProviderRequest$$Parcelable> CREATOR = new Creator<br.com.garrizo.android.payments.api.provider.PaymentProviderRequest$$Parcelable>() {


        @Override
        public br.com.garrizo.android.payments.api.provider.PaymentProviderRequest$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each incoming parcel is read with its own empty IdentityCollection, mirroring
            // writeToParcel.
            return new br.com.garrizo.android.payments.api.provider.PaymentProviderRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public br.com.garrizo.android.payments.api.provider.PaymentProviderRequest$$Parcelable[] newArray(int size) {
            return new br.com.garrizo.android.payments.api.provider.PaymentProviderRequest$$Parcelable[size];
        }
    };

    public static br.com.garrizo.android.payments.api.provider.PaymentProviderRequest read(android.os.Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity key that write emitted before any fields.
        int identity = parcel.readInt();
        // A known key means the object was already rebuilt earlier in this parcel, so the stored
        // instance is returned without reading any fields; this matches write, which emitted only
        // the key.
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being built further up the call chain, so
            // no finished instance exists to return and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.garrizo.android.payments.api.provider.PaymentProviderRequest) identityMap.get(identity);
        }
        // The new instance is stored under a reserved key before any field is read, and at the end
        // under the key read from the parcel, so later references to that key resolve to this same
        // object.
        int reservedKey = identityMap.reserve();
        br.com.garrizo.android.payments.api.provider.PaymentProviderRequest paymentProviderRequest = new br.com.garrizo.android.payments.api.provider.PaymentProviderRequest();
        identityMap.put(reservedKey, paymentProviderRequest);
        // The ternary reads the flag int first and reads the value int only when the flag is not
        // negative, mirroring write's layout of -1, or 1 followed by the value.
        paymentProviderRequest.setAllResults(parcel.readInt() < 0? null: (parcel.readInt() == 1));
        paymentProviderRequest.setTicketNumber(parcel.readString());
        paymentProviderRequest.setNotes(parcel.readString());
        // A negative count restores null; otherwise exactly that many strings are read.
        int columnCount = parcel.readInt();
        java.lang.String[] columns;
        if (columnCount < 0) {
            columns = null;
        } else {
            columns = new java.lang.String[columnCount];
            for (int i = 0; i < columnCount; i++) {
                columns[i] = parcel.readString();
            }
        }
        paymentProviderRequest.setColumns(columns);
        paymentProviderRequest.setTrxType(parcel.readString());
        paymentProviderRequest.setFinishValue((java.math.BigDecimal)parcel.readSerializable());
        paymentProviderRequest.setPaymentId(parcel.readString());
        paymentProviderRequest.setAppTransactionId(parcel.readString());
        paymentProviderRequest.setCorrelationId(parcel.readString());
        paymentProviderRequest.setStartValue((java.math.BigDecimal)parcel.readSerializable());
        paymentProviderRequest.setLastBatch(parcel.readInt() < 0? null: (parcel.readInt() == 1));
        paymentProviderRequest.setOperationMethod(parcel.readInt() < 0? null: parcel.readInt());
        paymentProviderRequest.setAdditionalData(parcel.readString());
        paymentProviderRequest.setDni(parcel.readString());
        paymentProviderRequest.setBatchNumber(parcel.readString());
        paymentProviderRequest.setLastUpdateQuery(parcel.readInt() < 0? null: (parcel.readInt() == 1));
        paymentProviderRequest.setBatchPend(parcel.readInt() < 0? null: (parcel.readInt() == 1));
        paymentProviderRequest.setAcquirerResponseCode(parcel.readString());
        paymentProviderRequest.setQrId(parcel.readString());
        paymentProviderRequest.setExternalAppTotalVisibility(parcel.readInt() < 0? null: (parcel.readInt() == 1));
        paymentProviderRequest.setProductShortName(parcel.readString());
        paymentProviderRequest.setCv(parcel.readString());
        int captureTypeCount = parcel.readInt();
        java.util.ArrayList<br.com.garrizo.android.payments.api.CaptureType> captureTypes;
        if (captureTypeCount < 0) {
            captureTypes = null;
        } else {
            captureTypes = new java.util.ArrayList<br.com.garrizo.android.payments.api.CaptureType>(captureTypeCount);
            for (int i = 0; i < captureTypeCount; i++) {
                java.lang.String name = parcel.readString();
                // Enum.valueOf throws IllegalArgumentException when the stored name matches no
                // CaptureType constant.
                captureTypes.add(name == null? null: Enum.valueOf(br.com.garrizo.android.payments.api.CaptureType.class, name));
            }
        }
        paymentProviderRequest.setCaptureTypes(captureTypes);
        paymentProviderRequest.setLastTrx(parcel.readInt() < 0? null: (parcel.readInt() == 1));
        paymentProviderRequest.setLastDigits(parcel.readString());
        paymentProviderRequest.setFinishDate((java.util.Date)parcel.readSerializable());
        // Read at the same position where write placed it, sharing identityMap.
        paymentProviderRequest.setApplicationInfo(br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable.read(parcel, identityMap));
        paymentProviderRequest.setStartDate((java.util.Date)parcel.readSerializable());
        int statusCount = parcel.readInt();
        java.util.ArrayList<br.com.garrizo.android.payments.api.PaymentStatus> statuses;
        if (statusCount < 0) {
            statuses = null;
        } else {
            statuses = new java.util.ArrayList<br.com.garrizo.android.payments.api.PaymentStatus>(statusCount);
            for (int i = 0; i < statusCount; i++) {
                java.lang.String name = parcel.readString();
                statuses.add(name == null? null: Enum.valueOf(br.com.garrizo.android.payments.api.PaymentStatus.class, name));
            }
        }
        paymentProviderRequest.setStatus(statuses);
        identityMap.put(identity, paymentProviderRequest);
        return paymentProviderRequest;
    }

}
