/*
 * Holds one package name string and moves it through a Bundle as Gson JSON under "payload", tagged
 * with bundleType "json", as well as through the Parcel wrapper. Reading registers
 * DateDeserializerFormats as the Gson adapter for Date, and writing sets Gson's date format to the
 * first entry of DateDeserializerFormats.DATE_FORMATS.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import org.parceler.Parcel;
import java.util.Date;

@Parcel(Parcel.Serialization.BEAN)
public class GetPackageNameV2 {
    private String packagename;

    /**
     * A missing "payload" entry gives a null string, for which Gson returns null rather than an
     * empty object.
     */
    public static GetPackageNameV2 fromBundle(Bundle bundle) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        return builder.create().fromJson(bundle.getString("payload"), GetPackageNameV2.class);
    }

    public static Bundle toBundle(GetPackageNameV2 packageNameV2) {
        Bundle bundle = new Bundle();
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        bundle.putString("payload", builder.create().toJson(packageNameV2));
        bundle.putString("bundleType", "json");
        return bundle;
    }

    public String getPackagename() {
        return this.packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }
}
