package br.com.garrizo.android.payments.api;

import G0.o_2;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class GetPackageNameV2 {
    private String packagename;

    /**
     * The payload is read from the "payload" key with DateDeserializerFormats registered on the
     * builder. toBundle does not register it, so the two sides are configured differently.
     */
    public static GetPackageNameV2 fromBundle(Bundle bundle) {
        o_2 builder = new o_2();
        builder.b(new DateDeserializerFormats());
        return (GetPackageNameV2) builder.a().e(bundle.getString("payload"), GetPackageNameV2.class);
    }

    public static Bundle toBundle(GetPackageNameV2 initializationResponse) {
        Bundle bundle = new Bundle();
        o_2 builder = new o_2();
        builder.c();
        bundle.putString("payload", builder.a().i(initializationResponse));
        // This marks the payload as JSON for readers that branch on bundleType.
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
