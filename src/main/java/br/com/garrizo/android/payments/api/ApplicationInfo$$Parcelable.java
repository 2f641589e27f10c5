/*
 * Wraps an ApplicationInfo as a Parcelable using Parceler's identity scheme: each object is
 * written once under a new identity number, and later references write only that number. write and
 * read are static so an enclosing wrapper can share one IdentityCollection across nested objects.
 * They must stay in step: identity, credentials via Credentials$$Parcelable, then the software
 * version string.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ApplicationInfo$$Parcelable implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.ApplicationInfo> {

    private br.com.garrizo.android.payments.api.ApplicationInfo applicationInfo;

    public ApplicationInfo$$Parcelable(br.com.garrizo.android.payments.api.ApplicationInfo info) {
        applicationInfo = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so identity numbers are scoped to one
        // parcel.
        write(applicationInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(br.com.garrizo.android.payments.api.ApplicationInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written; a known object emits only its identity,
        // so shared references and cycles are not written twice.
        int identity = identityMap.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next identity and records the object before its fields, so a nested
            // reference back to it takes the branch above.
            parcel.writeInt(identityMap.put(info));
            Credentials$$Parcelable.write(info.getCredentials(), parcel, flags, identityMap);
            parcel.writeString(info.getSoftwareVersion());
        }
    }

    public static final android.os.Parcelable.Creator<br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable> CREATOR = new Creator<br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable>() {

        @Override
        public br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh map per top-level read, matching the fresh map in writeToParcel.
            return new ApplicationInfo$$Parcelable(ApplicationInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public br.com.garrizo.android.payments.api.ApplicationInfo$$Parcelable[] newArray(int size) {
            return new ApplicationInfo$$Parcelable[size];
        }
    };

    public static br.com.garrizo.android.payments.api.ApplicationInfo read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A key already seen refers to an object read earlier in this parcel, and that same
        // instance is returned instead of a duplicate.
        if (identityMap.containsKey(key)) {
            // A reserved entry marks an object whose construction has not finished, so the read
            // throws rather than hand it out.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.garrizo.android.payments.api.ApplicationInfo) identityMap.get(key);
        } else {
            br.com.garrizo.android.payments.api.ApplicationInfo applicationInfo = new br.com.garrizo.android.payments.api.ApplicationInfo();
            // The new instance is registered under a reserved slot before the nested credentials
            // read, then under the parcel's key once its fields are set.
            int identity = identityMap.reserve();
            identityMap.put(identity, applicationInfo);
            applicationInfo.setCredentials(Credentials$$Parcelable.read(parcel, identityMap));
            applicationInfo.setSoftwareVersion(parcel.readString());
            identityMap.put(key, applicationInfo);
            return applicationInfo;
        }
    }

    @Override
    public br.com.garrizo.android.payments.api.ApplicationInfo getParcel() {
        return applicationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
