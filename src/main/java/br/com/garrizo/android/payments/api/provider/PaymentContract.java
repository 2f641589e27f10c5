/*
 * Names the payments provider's URI and columns and builds the URIs used to reach its payments
 * data. Every getUriBuilder variant ends with a "payments" path segment under CONTENT_URI. The
 * ApplicationInfo variant also adds softwareVersion, applicationId and secretToken query
 * parameters taken from the application's credentials. The String variant adds one more path
 * segment after payments. getDefaultFields lists column names for use as a query projection.
 */
package br.com.garrizo.android.payments.api.provider;

import android.net.Uri;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.Credentials;

public class PaymentContract {
    public final static String CONTENT_URI = "content://br.com.garrizo.android.payments.provider";
    /**
     * Query parameter names that carry the calling application's version and credentials; they are
     * protected, so only subclasses and this package see them.
     */
    protected final static String KEY_APPLICATION_ID = "applicationId";
    protected final static String KEY_SECRET_TOKEN   = "secretToken";
    protected final static String KEY_SOFTWARE_VERSION   = "softwareVersion";

    public static class column {
        /**
         * Some Java names differ from the values sent, for example PAYMENT_DATE is "date",
         * PAYMENT_STATUS is "status" and APP_TRANSACTION_ID is "appTrnsId"; the values are what
         * the provider sees.
         */
        public static final String ID                              = "id";
        public static final String VALUE                           = "value";
        public static final String PAYMENT_TYPE                    = "paymentType";
        public static final String INSTALLMENTS                    = "installments";
        public static final String ACQUIRER_ID                     = "acquirerId";
        public static final String ACQUIRER_NAME                   = "acquirerName";
        public static final String ACQUIRER_RESPONSE_CODE          = "acquirerResponseCode";
        public static final String ACQUIRER_RESPONSE_DATE          = "acquirerResponseDate";
        public static final String ACQUIRER_AUTHORIZATION_NUMBER   = "acquirerAuthorizationNumber";
        public static final String CARD_BRAND                      = "cardBrand";
        public static final String CARD_BIN                        = "cardBin";
        public static final String CARD_PAN_LAST_4_DIGITS          = "cardPanLast4Digits";
        public static final String CAPTURE_TYPE                    = "captureType";
        public static final String RECEIPT_CLIENT                  = "receiptClient";
        public static final String RECEIPT_MERCHANT                = "receiptMerchant";
        public static final String PAYMENT_DATE                    = "date";
        public static final String PAYMENT_DATE_UTC                = "dateUTC";
        public static final String PAYMENT_STATUS                  = "status";
        public static final String CORRELATION_ID                  = "correlationId";
        public static final String ADDITIONAL_DATA                 = "additionalData";
        public static final String ADDITIONAL_VALUE                = "additionalValue";
        public static final String ADDITIONAL_VALUE_TYPE           = "additionalValueType";
        public static final String ACCOUNT_TYPE_ID                 = "accountTypeId";
        public static final String PLAN_ID                         = "planId";
        public static final String PRODUCT_SHORT_NAME              = "productShortName";
        public static final String BATCH_NUMBER                    = "batchNumber";
        public static final String NSU_TERMINAL                    = "nsuTerminal";
        public static final String CARD_HOLDER_NAME                = "cardHolderName";
        public static final String TICKET_NUMBER                   = "ticketNumber";
        public static final String TERMINAL_ID                     = "terminalId";
        public static final String QR_ID                           = "qrId";
        public static final String ACQUIRER_RESPONSE_DATE_UTC      = "acquirerResponseDateUTC";
        public static final String APP_TRANSACTION_ID              = "appTrnsId";
        public static final String ACQUIRER_NSU                    = "acquirerNsu";
    }

    /**
     * Builds a new array on each call, so a caller may change its copy. It lists every column
     * constant except CORRELATION_ID.
     */
    public static final String[] getDefaultFields() {
        return new String [] {
                column.ID,
                column.VALUE,
                column.PAYMENT_TYPE,
                column.INSTALLMENTS,
                column.ACQUIRER_ID,
                column.ACQUIRER_NAME,
                column.ACQUIRER_RESPONSE_CODE,
                column.ACQUIRER_RESPONSE_DATE,
                column.ACQUIRER_AUTHORIZATION_NUMBER,
                column.CARD_BRAND,
                column.CARD_BIN,
                column.CARD_PAN_LAST_4_DIGITS,
                column.CAPTURE_TYPE,
                column.RECEIPT_CLIENT,
                column.RECEIPT_MERCHANT,
                column.PAYMENT_DATE,
                column.PAYMENT_DATE_UTC,
                column.ACQUIRER_RESPONSE_DATE_UTC,
                column.PAYMENT_STATUS,
                column.ADDITIONAL_VALUE_TYPE,
                column.ADDITIONAL_VALUE,
                column.ACCOUNT_TYPE_ID,
                column.PLAN_ID,
                column.PRODUCT_SHORT_NAME,
                column.BATCH_NUMBER,
                column.NSU_TERMINAL,
                column.CARD_HOLDER_NAME,
                column.TICKET_NUMBER,
                column.TERMINAL_ID,
                column.QR_ID,
                column.APP_TRANSACTION_ID,
                column.ACQUIRER_NSU,
                column.ADDITIONAL_DATA
        };
    }

    public static Uri getUri() {
        return Uri.parse(CONTENT_URI);
    }

    public static Uri.Builder getUriBuilder(ApplicationInfo applicationInfo) {
        Uri.Builder uriBuilder = getUri().buildUpon();
        if(applicationInfo != null) {
            uriBuilder.appendQueryParameter(KEY_SOFTWARE_VERSION, applicationInfo.getSoftwareVersion());
            // When applicationInfo is non-null, its credentials must also be non-null, or the next
            // line throws NullPointerException.
            Credentials credentials = applicationInfo.getCredentials();
            uriBuilder.appendQueryParameter(KEY_APPLICATION_ID, credentials.getApplicationId());
            uriBuilder.appendQueryParameter(KEY_SECRET_TOKEN, credentials.getSecretToken());
        }

        // With a null applicationInfo this gives the same URI as the no-argument overload.
        return uriBuilder.appendPath("payments");
    }

    /**
     * Bare payments URI with no version or credential parameters.
     */
    public static Uri.Builder getUriBuilder() {
        return getUri().buildUpon().appendPath("payments");
    }

    public static Uri.Builder getUriBuilder(String path) {
        return getUriBuilder().appendPath(path);
    }
}
