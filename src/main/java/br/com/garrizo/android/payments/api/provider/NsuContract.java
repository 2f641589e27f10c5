/*
 * Talks to the NSU provider to get generated numbers (NSU, ticket number, QR id), to read the last
 * accepted NSU and to send values back. The getters share queryLong, which queries nsu/<function>
 * and reads one Long column from the first row. It returns null when the provider, the row or the
 * column is missing or the query fails. The writers send an update with ContentValues to
 * nsu/saveLastSuccessNsu or nsu/seek. Both return early on a null serial number and log failures
 * instead of throwing.
 */
package br.com.garrizo.android.payments.api.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Provider para expor informacoes de nsu para outros aplicativos
 */
public class NsuContract {

    public static final String AUTHORITY = "br.com.garrizo.paystore.nsu.provider";
    public static final String BASE_URI = "content://" + AUTHORITY;
    public static final String GENERATE_NSU = "generateNsu";
    public static final String GET_LAST_SUCCESS_NSU = "getLastSuccessNsu";
    public static final String SAVE_LAST_SUCCESS_NSU = "saveLastSuccessNsu";
    public static final String SEEK = "seek";
    public static final String GENERATE_TICKET = "generateTicketNumber";
    public static final String GENERATE_QR_ID = "generateQRId";
    public static final String NSU = "nsu";


    /**
     * Obtem um id de QRCode
     */
    public static Long generateQRId(Context context) {
        // The value comes from the provider's generateQRId path; this side only reads the qrId
        // column of the result.
        return queryLong(context, GENERATE_QR_ID, column.qrId);
    }

    /**
     * Obtem um numero de nsu
     */
    public static Long generateNsu(Context context) {
        return queryLong(context, GENERATE_NSU, column.nsu);
    }

    /**
     * Obtem um numero de entrega
     */
    public static Long generateTicketNumber(Context context) {
        return queryLong(context, GENERATE_TICKET, column.ticketNumber);
    }

    /**
     * Obtem o nsu aceito pelo equipamento
     */
    public static Long getLastSuccessNsu(Context context) {
        // Reads the value that saveLastSuccessNsu stores under the same lastSuccessNsu column.
        return queryLong(context, GET_LAST_SUCCESS_NSU, column.lastSuccessNsu);

    }

    /**
     * Obtem a Uri do provider
     */
    public static Uri getUriFor() {
        return Uri.parse(BASE_URI);
    }

    /**
     * Obtem um long de uma query do provider
     */
    private static Long queryLong(Context context, String function, String columnName) {
        Uri.Builder uriBuilder = getUriFor().buildUpon().appendPath(NSU).appendPath(function);
        Long value = null;
        if (uriBuilder != null) {
            Uri uri = uriBuilder.build();
            if (uri != null) {
                try (Cursor cursor = context.getContentResolver().query(uri
                        , null, null, null, null)) {
                    if (cursor != null) {
                        // Checking for -1 avoids calling getLong with a missing column, which
                        // would throw; in that case value stays null.
                        if (cursor.moveToFirst() && cursor.getColumnIndex(columnName) != -1) {
                            value = cursor.getLong(cursor.getColumnIndex(columnName));
                        }
                    }
                } catch (Exception err) {
                    // Only the message is logged, and the caller sees null.
                    Log.e("NsuContract", err.getMessage());
                }
            }
        }
        return value;
    }

    /**
     * Atualiza o nsu do equipamento quando receber uma resposta de aceitacao
     */
    public static void saveLastSuccessNsu(Context context, Long serialNumber) {
        // A null NSU is ignored without contacting the provider.
        if (serialNumber == null) {
            return;
        }
        try {
            Uri uri = getUriFor().buildUpon().appendPath(NSU).appendPath(SAVE_LAST_SUCCESS_NSU)
                    .build();
            ContentValues contentValues = new ContentValues();
            // Stored under lastSuccessNsu, the same column getLastSuccessNsu reads back.
            contentValues.put(column.lastSuccessNsu, serialNumber);
            context.getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception err) {
            Log.e("NsuContract", err.getMessage());
        }
    }

    /**
     * Informa o ultimo nsu e TicketNumber usados para ajustar o gerador desse lado
     */
    public static void seek(Context context, Long serialNumber, Long previous, Long previousTicket) {
        if (serialNumber == null) {
            return;
        }
        try {
            Uri uri = getUriFor().buildUpon().appendPath(NSU).appendPath(SEEK)
                    .build();
            ContentValues contentValues = new ContentValues();
            // Sends the NSU under nsu and previousTicket under lastTicketNumber, letting the
            // provider move its generators to these values.
            contentValues.put(column.nsu, serialNumber);
            contentValues.put(column.lastTicketNumber, previousTicket);
            context.getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception err) {
            Log.e("NsuContract", err.getMessage());
        }
    }


    /**
     * Names shared by cursor columns read in queryLong and ContentValues keys sent in updates.
     */
    public static final class column {

        public static final String lastSuccessNsu = "lastSuccessNsu";
        public static final String lastTicketNumber = "lastTicketNumber";
        public static final String ticketNumber = "ticketNumber";
        public static final String nsu = "nsu";
        public static final String qrId = "qrId";
    }
}
