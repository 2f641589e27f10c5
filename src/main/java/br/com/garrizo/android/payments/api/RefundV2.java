/*
 * Refund plus a PaymentStatus, carried in a Bundle as a JSON string under the key refundV2 with
 * bundleType set to json.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;
import java.util.Date;

public class RefundV2 extends Refund {
    private PaymentStatus status;

    public static RefundV2 fromBundle(Bundle bundle) {
        String refundV2Json = bundle.getString("refundV2");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Incoming dates are parsed by the DateDeserializerFormats adapter, while toBundle writes
        // them with the first entry of DATE_FORMATS. The two sides agree only while that first
        // pattern is one the adapter accepts.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());

        return gsonBuilder.create().fromJson(refundV2Json, RefundV2.class);
    }

    public static Bundle toBundle(RefundV2 refundV2) {
        Bundle bundle = new Bundle();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        bundle.putString("refundV2", gsonBuilder.create().toJson(refundV2));
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentStatus status) {
        this.status = status;
    }
}
