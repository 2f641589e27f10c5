package br.com.garrizo.android.payments.api.provider.response;

import G0.o_2;

import android.database.Cursor;

import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.util.ArrayList;
import java.util.List;

public class RefundProviderResponse extends ProviderResponse implements Comparable<RefundProviderResponse> {

    PaymentV2 refund;

    /**
     * Orders refunds by payment date; throws if either refund or its payment date is null.
     */
    public int compareTo(RefundProviderResponse obj) {
        return getRefund().getPaymentDate().compareTo(obj.getRefund().getPaymentDate());
    }

    /**
     * Each row's "transaction" column must hold refund JSON. Only a non-empty cursor is closed
     * here.
     */
    public static List<RefundProviderResponse> fromCursor(Cursor cursor) {
        List<RefundProviderResponse> refunds = new ArrayList<RefundProviderResponse>();
        if(cursor != null && cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                refunds.add(fromSerializable(cursor.getString(cursor.getColumnIndex("transaction"))));
            }

            cursor.close();
        }

        return refunds;
    }

    /**
     * Dates are parsed through DateDeserializerFormats, so any of its listed formats is accepted.
     */
    public static RefundProviderResponse fromSerializable(String json) {
        o_2 gson;
        gson = new o_2();
        gson.b(new DateDeserializerFormats());
        return gson.a().e(json, RefundProviderResponse.class);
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
