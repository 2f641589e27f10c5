package br.com.garrizo.android.payments.api.provider.response;

import G0.o_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class ProviderResponse {

    public abstract boolean isRefund();

    /**
     * Reads every row and picks the subclass by the "isRefund" column, where 1 means refund. A
     * null or empty cursor gives an empty list and is not closed; a non-empty cursor is closed
     * here, so callers must not reuse it.
     */
    public static List<ProviderResponse> fromGenericCursor(Cursor cursor) {
        List<ProviderResponse> responses = new ArrayList<ProviderResponse>();
        ProviderResponse response;

        if(cursor != null && cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                if(cursor.getInt(cursor.getColumnIndex("isRefund")) == 1) {
                    response = RefundProviderResponse.fromSerializable(cursor.getString(cursor.getColumnIndex("transaction")));
                } else {
                    response = TransactionProviderResponse.fromSerializable(cursor.getString(cursor.getColumnIndex("transaction")));
                }
                responses.add(response);
            }

            cursor.close();
        }

        return responses;
    }

    /**
     * Serializes any subclass with the same builder setup, so the JSON carries only that
     * subclass's fields.
     */
    public static String toSerializable(ProviderResponse transactions) {
        o_2 gson;
        gson = new o_2();
        gson.c();
        return gson.a().i(transactions);
    }
}
