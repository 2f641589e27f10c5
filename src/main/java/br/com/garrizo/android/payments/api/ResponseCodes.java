/*
 * Defines the result codes of this API as constants holding two-digit strings, one per named
 * outcome. The values cover every number from 01 to 43 exactly once, plus 99, though they are
 * declared out of numeric order.
 */
package br.com.garrizo.android.payments.api;

/**
 * Holds only public static final String literals, which the compiler inlines into code that reads
 * them; a changed value reaches other classes only after they are recompiled.
 */
public class ResponseCodes {
    /**
     * Codes are text, so match them with equals: "07" and "7" are different values, and the
     * leading zero must be kept when a code is built from a number.
     */
    public static final String ACQUIRER_CONNECTION_PROBLEM = "07";
    public static final String ACQUIRER_DENIED = "01";
    public static final String CANCELLED_BY_OPERATOR = "03";
    public static final String CARD_DENIED = "02";
    public static final String INTERNAL_ERROR = "99";
    public static final String INVALID_CREDENTIALS = "08";
    public static final String INVALID_THEME = "12";
    public static final String MAIN_APP_DEFINED_BY_STORE_CFG = "15";
    public static final String MAIN_APP_SET_FAIL = "14";
    public static final String OPERATION_NOT_ALLOWED = "22";
    public static final String OPERATION_NOT_AVAILABLE_FOR_ACQUIRER = "05";
    public static final String PAYMENT_APP_COULD_NOT_BE_CONTACTED = "06";
    public static final String PAYMENT_NOT_FOUND = "04";
    public static final String PENDING_QR_TRANSACION = "24";
    public static final String PERMISSIONS_NOT_VALID = "09";
    public static final String TERMINAL_BLOCKED = "10";
    public static final String TRANSACTION_PENDING = "11";
    public static final String PRINT_ERROR = "30";
    public static final String PAYMENT_CANCELLED = "31";
    public static final String PACKAGENAME_ISEMPTY = "28";
    public static final String OPERATION_NOT_AVAILABLE = "29";
    public static final String TERMINAL_DISASSOCIATED = "27";
    public static final String INVALID_REQUEST = "26";

    public static final String ALREADY_PRINTED = "25";

    public static final String INVALID_LOGO = "23";

    public static final String INVALID_RECEIPT_LOGO = "36";

    public static final String API_MODE_ONLY = "16";

    public static final String EXTRACTION_FAILED = "17";

    public static final String INITIALIZATION_FAILED = "18";

    public static final String NOTIFICATIONS_FAILED = "19";

    public static final String ECHO_TEST_FAILED = "20";

    public static final String BATCH_CLOSURE_FAILED = "21";

    public static final String BUSY = "13";
    public static final String QR_NOT_PERMITTED = "32";

    public static final String SUPERVISOR_PASSWORD_ERROR = "34";

    public static final String SUPERVISOR_PASSWORD_NOT_PROVIDED_ERROR = "35";

    public static final String TERMINAL_NOT_SUPPORTED_PIX_CONTACTLESS = "33";

    public static final String THERE_IS_NO_PAPER = "39";

    public static final String PRINT_SIZE_OVERFLOW = "37";

    public static final String INVALID_BITMAP = "38";

    public static final String INCOMPATIBLE_TERMINAL = "40";

    public static final String SERVICE_NOT_BOUND = "41";

    public static final String UNACCREDITED_TERMINAL = "42";

    /**
     * The highest value in the consecutive run, so the next free number is 44; nothing here
     * rejects a repeated value, so a new constant has to be checked against the whole list by
     * hand.
     */
    public static final String ECOMMERCE_TOKEN_NOT_CONFIGURED = "43";

}
