/*
 * Builds content URIs for the batch provider at AUTHORITY. Each builder starts from getUriFor,
 * appends one action path segment and, for some actions, query parameters named by column
 * constants. Each builder returns a Uri.Builder, so callers can add more and must call build()
 * themselves. column groups names shared with the provider, three of which are used here as query
 * parameter names.
 */
package br.com.garrizo.android.payments.api.provider;

import android.net.Uri;

import java.util.Date;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZoneId;

/**
 * Provider para expor informacoes de transacoes para outros aplicativos
 *
 */
public class BatchContract {

    /**
     * Must match the authority under which the batch provider is registered, or the content
     * resolver finds no provider for these URIs.
     */
    public static final String AUTHORITY = "br.com.garrizo.paystore.batch.provider";
    public static final String BATCH_NUMBER = "batchNumber";
    public static final String CURRENT_BATCH = "currentBatch";
    public static final String GET_LAST_CLOSED_BATCH = "getLastClosedBatch";
    public static final String GET_OPENED_BATCH = "getOpenedBatch";
    public static final String OPEN_BATCH_BY_NUMBER = "openBatchByNumber";
    public static final String PERIOD_BATCH = "periodBatch";
    public static final String BASE_URI = "content://" + AUTHORITY;
    public static final String BATCH_CLOSE_INFORMATION = "batchCloseInformation";
    public static final String INCREMENT_COUNT_TRANSACTION = "incrementCountTransaction";
    public static final String SET_CONFIRMED_TRANSACTION = "setConfirmedTransaction";
    /**
     * Path segment "batch" used by getOpenBatch.
     */
    public static final String GET_BATCH = "batch";

    /**
     * Retorna um batch pelo seu numero
     */
    public static Uri.Builder getBatchByNumber(Long number) {
        return getUriFor()
                .buildUpon()
                .appendPath(BATCH_NUMBER)
                .appendQueryParameter(column.number, String.valueOf(number));
    }

    /**
     * Retorna informacoes para fechamento de um batch.
     */
    public static Uri.Builder getBatchCloseInformationUri() {
        return getUriFor()
                .buildUpon()
                .appendPath(BATCH_CLOSE_INFORMATION);
    }

    public static Uri.Builder getConfirmedTransactionUri() {
        return getUriFor()
                .buildUpon()
                .appendPath(SET_CONFIRMED_TRANSACTION);

    }

    /**
     * Retorna o a lista de batch correntes atraves do numero do lote em aberto.
     */
    public static Uri.Builder getCurrentBatch(Long number) {
        // Same shape as getBatchByNumber but under the currentBatch path, so the provider selects
        // the query by path while the number parameter is the same.
        return getUriFor()
                .buildUpon()
                .appendPath(CURRENT_BATCH)
                .appendQueryParameter(column.number, String.valueOf(number));

    }

    public static Uri.Builder getIncrementCountTransactionUri() {
        return getUriFor()
                .buildUpon()
                .appendPath(INCREMENT_COUNT_TRANSACTION);
    }

    /**
     * Retorna o ultimo batch fechado
     */
    public static Uri.Builder getLastClosedBatch() {
        return getUriFor()
                .buildUpon()
                .appendPath(GET_LAST_CLOSED_BATCH);
    }

    /**
     * Abre um novo batch
     */
    public static Uri.Builder getOpenBatch() {
        // Despite the method name, the path appended is GET_BATCH ("batch").
        return getUriFor()
                .buildUpon()
                .appendPath(GET_BATCH);
    }

    /**
     * Retorna o lote em aberto.
     */
    public static Uri.Builder getOpenedBatch() {
        return getUriFor()
                .buildUpon()
                .appendPath(GET_OPENED_BATCH);
    }

    /**
     * Retorna batch em um periodo determinado
     */
    public static Uri.Builder getPeriodBatch(Date startDate, Date finishDate) {

        // Each Date becomes an Instant; atZone(systemDefault).toInstant() yields the same instant,
        // so the device zone does not change the text. toString gives ISO-8601 in UTC ending in Z,
        // and both parameters share that format.
        return getUriFor()
                .buildUpon()
                .appendPath(PERIOD_BATCH)
                .appendQueryParameter(column.startDate,
                                DateTimeUtils.toInstant(startDate)
                                .atZone(ZoneId.systemDefault())
                                .toInstant()
                                .toString())
                .appendQueryParameter(column.finishDate,
                                DateTimeUtils.toInstant(finishDate)
                                .atZone(ZoneId.systemDefault())
                                .toInstant()
                                .toString());
    }

    public static Uri getUriFor() {
        // Parses BASE_URI on every call, so each builder gets its own fresh Uri to extend.
        return Uri.parse(BASE_URI);
    }

    /**
     * Abre um novo batch atraves do numero do lote
     */
    public static Uri.Builder openBatchByNumber(long number) {
        // Takes a primitive long, so unlike getBatchByNumber the parameter can never be "null".
        return getUriFor()
                .buildUpon()
                .appendPath(OPEN_BATCH_BY_NUMBER)
                .appendQueryParameter(column.number, String.valueOf(number));
    }

    /**
     * number, startDate and finishDate are used above as query parameter names; the other names
     * are not used in this class.
     */
    public static final class column {

        public static final String enableAutoBatchClose = "enableAutoBatchClose";
        public static final String expired = "expired";
        public static final String batchCloseDailyTime = "batchCloseDailyTime";
        public static final String batchCloseMaxDays = "batchCloseMaxDays";
        public static final String batchData = "batchData";
        public static final String closingTime = "closingTime";
        public static final String confirmedTransaction = "confirmedTransaction";
        public static final String count = "count";
        public static final String finishDate = "finishDate";
        public static final String firstPaymentId = "firstPaymentId";
        public static final String firstReversalId = "firstReversalId";
        public static final String number = "number";
        public static final String openingTime = "openingTime";
        public static final String receiptPrintMessage = "receiptPrintMessage";
        public static final String responseCode = "responseCode";
        public static final String startDate = "startDate";
        public static final String merchantVia = "merchantVia";
        public static final String terminalId = "terminalId";
    }
}
