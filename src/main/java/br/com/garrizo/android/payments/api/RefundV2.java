package br.com.garrizo.android.payments.api;

import G0.o_2;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

/**
 * Crosses process boundaries as JSON in a Bundle under the key "refundV2", not through the
 * parent's Parcelable wrapper.
 */
public class RefundV2 extends Refund {
    private PaymentStatus status;

    public static RefundV2 fromBundle(Bundle bundle) {
        String refundV2Json = bundle.getString("refundV2");
        o_2 jsonUtil = new o_2();
        // Dates are parsed with the formats from DateDeserializerFormats, so the dates written by
        // toBundle can be read back.
        jsonUtil.b(new DateDeserializerFormats());

        return jsonUtil.a().e(refundV2Json, RefundV2.class);
    }

    public static Bundle toBundle(RefundV2 refundV2) {
        Bundle bundle = new Bundle();
        o_2 jsonUtil = new o_2();
        jsonUtil.c();
        bundle.putString("refundV2", jsonUtil.a().i(refundV2));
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
