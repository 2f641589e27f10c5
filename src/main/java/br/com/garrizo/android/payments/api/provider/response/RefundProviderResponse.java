/*
 * Holds one refund payment read from provider JSON and orders refunds by payment date. Cursor rows
 * come in through fromCursor and single strings through fromSerializable, and both parse with Gson
 * and the multi-format date deserializer. isRefund always answers true, so ProviderResponse
 * callers can tell a refund from a transaction.
 */
package br.com.garrizo.android.payments.api.provider.response;

import com.google.gson.GsonBuilder;

import android.database.Cursor;

import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;

public class RefundProviderResponse extends ProviderResponse implements Comparable<RefundProviderResponse> {

    PaymentV2 refund;

    public int compareTo(RefundProviderResponse other) {
        // Sorts ascending by the refund's payment date. Both objects need a non-null refund with a
        // non-null date, or this throws NullPointerException.
        return getRefund().getPaymentDate().compareTo(other.getRefund().getPaymentDate());
    }

    /**
     * Each row's "transaction" column must hold refund JSON. The cursor is closed here on every
     * path.
     */
    public static List<RefundProviderResponse> fromCursor(Cursor cursor) {
        List<RefundProviderResponse> refunds = new ArrayList<RefundProviderResponse>();
        try (cursor) {
            if(cursor != null && cursor.getCount() > 0) {
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    refunds.add(fromSerializable(cursor.getString(cursor.getColumnIndex("transaction"))));
                }
            }
        }

        return refunds;
    }

    public static RefundProviderResponse fromSerializable(String json) {
        GsonBuilder gson = new GsonBuilder();
        // Date fields accept any DateDeserializerFormats pattern, including the one toSerializable
        // writes.
        gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        return gson.create().fromJson(json, RefundProviderResponse.class);
    }

    public PaymentV2 getRefund() {
        return refund;
    }

    public void setRefund(PaymentV2 refund) {
        this.refund = refund;
    }

    public boolean isRefund() {
        return true;
    }
}
