/*
 * Precomputes a table from PaymentStatus ordinal to a small case number, which lets a switch
 * branch on CASE_BY_ORDINAL[status.ordinal()]. Twelve statuses map to 1 through 12 in the order
 * listed. Any ordinal left unassigned stays 0.
 */
package app.payment.bridge;

import br.com.garrizo.android.payments.api.PaymentStatus;

/** Switch table from payment status to case index. */
public abstract class PaymentStatusMapping {
    /**
     * Sized from PaymentStatus.values() at class initialization, so it has a slot for every
     * constant the runtime enum has.
     */
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] mapping = new int[PaymentStatus.values().length];
        // Each assignment is guarded separately. A constant missing from the runtime enum raises
        // NoSuchFieldError, which is swallowed, so its slot stays 0 and the other mappings still
        // load.
        try {
            mapping[PaymentStatus.CONFIRMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.PROCESSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.WAITING_CAPTURE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.WAITING_VALIDATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.REVERSED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.REFUNDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.REFUNDED_DEVOLUTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.DENIED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentStatus.UNREACHABLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = mapping;
    }
}
