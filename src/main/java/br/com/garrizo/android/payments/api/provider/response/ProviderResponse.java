/*
 * Turns provider cursor rows into payment or refund responses and turns a response back into JSON.
 * fromGenericCursor picks the subclass for each row from an "isRefund" column and passes the row's
 * "transaction" JSON to that subclass's fromSerializable. toSerializable writes dates in the
 * pattern those parsers try first.
 */
package br.com.garrizo.android.payments.api.provider.response;

import com.google.gson.GsonBuilder;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

public abstract class ProviderResponse {

    public abstract boolean isRefund();

    public static List<ProviderResponse> fromGenericCursor(Cursor cursor) {
        List<ProviderResponse> responses = new ArrayList<ProviderResponse>();
        ProviderResponse response;

        if(cursor != null && cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Only the value 1 selects a refund; 0, or any other number, parses the row as a
                // transaction.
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

    public static String toSerializable(ProviderResponse response) {
        GsonBuilder gson = new GsonBuilder();
        // Dates are written with DATE_FORMATS[0], the first pattern DateDeserializerFormats tries,
        // so JSON made here parses back on the first attempt.
        gson.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        return gson.create().toJson(response);
    }
}
