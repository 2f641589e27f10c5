/*
 * Defines the content-provider address and column keys for terminal and merchant data. The base
 * URI is built once from the authority, and getUriBuilder appends the terminal-info path segment
 * to it. Callers use that builder to address the provider, then read result columns by the names
 * in the nested column class.
 */
package br.com.garrizo.android.payments.api.provider;

import android.net.Uri;

public class TerminalInfoContract {

    public static final String AUTHORITY = "br.com.garrizo.android.terminalinfo.provider";
    /**
     * Concatenated once at class initialisation, so it always matches AUTHORITY.
     */
    public static final String CONTENT_URI = "content://" + AUTHORITY;
    public static final String TERMINAL_INFO = "terminalInfo";

    /**
     * Keys a caller reads from the provider's result rows; each value must equal the provider's
     * column name exactly, or the lookup finds nothing.
     */
    public static class column {
        public static final String MERCHANT_COMMERCIAL_NAME = "merchantCommercialName";
        public static final String NATIONAL_ID = "nationalId";
        public static final String TERMINAL_ID = "terminalId";
        public static final String SUB_ACQUIRER_ID = "subAcquirerId";
        public static final String MERCHANT_ID = "merchantId";
        public static final String MERCHANT_NAME = "merchantName";
        public static final String MC_CATEGORY_CODE = "merchantCategoryCode";
        public static final String MC_STREET = "street";
        public static final String MC_ADDRESS_NUMBER = "addressNumber";
        public static final String MC_COMPLEMENT = "complement";
        public static final String MC_NEIGHBOURHOOD = "neighbourhood";
        public static final String MC_CITY = "city";
        public static final String MC_STATE = "state";
        public static final String MC_STATE_ABBREVIATION = "stateAbbreviation";
        public static final String MC_POSTAL_CODE = "postalCode";
        public static final String MC_COUNTRY = "country";
        public static final String MC_PHONE = "merchantPhone";
        public static final String MC_EMAIL = "merchantEmail";
        public static final String MC_WEB_SITE = "merchantWebsite";
        public static final String TERMINAL_CURRENCY_CODE = "terminalCurrencyCode";
        public static final String TERMINAL_CURRENCY_ISO4217 = "terminalCurrencyIso4217";
        public static final String MC_NATIONAL_TYPE = "merchantNationalType";
        public static final String MAIN_APP = "mainApp";
    }

    /**
     * Parses the constant again on each call, so each caller gets its own Uri.
     */
    public static Uri getUri() {
        return Uri.parse(CONTENT_URI);
    }

    public static Uri.Builder getUriBuilder() {
        // Yields the base URI plus the single path segment in TERMINAL_INFO; query parameters can
        // still be appended to the returned builder.
        return getUri().buildUpon().appendPath(TERMINAL_INFO);
    }

}
