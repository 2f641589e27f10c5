/*
 * Holds one payment read from provider JSON, together with the reversals linked to it, and orders
 * such records by payment date. Cursor rows arrive through fromCursor, which parses each row's
 * JSON with fromSerializable using Gson and the multi-format date deserializer. isRefund answers
 * false, so ProviderResponse callers can tell a transaction from a refund.
 */
package br.com.garrizo.android.payments.api.provider.response;

import com.google.gson.GsonBuilder;

import android.database.Cursor;

import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.ReversePaymentV2;
import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;

public class TransactionProviderResponse extends ProviderResponse
  implements java.lang.Comparable<TransactionProviderResponse> {

    PaymentV2 payment;
    List<ReversePaymentV2> reversals;

    public TransactionProviderResponse()
    {
        // Gson builds objects through a no-argument constructor when one exists, so JSON without a
        // reversals field still yields an empty list rather than null.
        reversals = new ArrayList<>();
    }

    public int compareTo(TransactionProviderResponse other) {
        // Sorts ascending by the payment's date. The payment and its date must be non-null on both
        // sides, or this throws NullPointerException.
        return getPayment().getPaymentDate().compareTo(other.getPayment().getPaymentDate());
    }

    /**
     * Each row's "transaction" column must hold transaction JSON. A null or empty cursor gives an
     * empty list, and the cursor is closed on every path.
     */
    public static List<TransactionProviderResponse> fromCursor(Cursor cursor) {
        List<TransactionProviderResponse> transactions = new ArrayList<>();
        try (cursor) {
            if(cursor != null && cursor.getCount() > 0) {
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    transactions.add(fromSerializable(cursor.getString(cursor.getColumnIndex("transaction"))));
                }
            }
        }

        return transactions;
    }

    public static TransactionProviderResponse fromSerializable(String json) {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        return gson.create().fromJson(json, TransactionProviderResponse.class);
    }

    public PaymentV2 getPayment() {
        return payment;
    }

    public List<ReversePaymentV2> getReversals() {
        return reversals;
    }

    public void setPayment(PaymentV2 payment) {
        this.payment = payment;
    }

    public void setReversals(List<ReversePaymentV2> reversals) {
        // Stores the list reference given, so later changes the caller makes to that list show
        // here.
        this.reversals = reversals;
    }

    public boolean isRefund() {
        return false;
    }
}
