package br.com.garrizo.android.payments.api.enums;

/**
 * Filter of Batch information requested
 */
public enum BatchFilter {

    /**
     * Gets information about the current batch.
     */
    CURRENT_BATCH,

    /**
     * Get the information about the last batch closed.
     */
    LAST_CLOSED_BATCH,

    /**
     * Get information about batch's number passed as argument.
     */
    BATCH_NUMBER,

    /**
     * Get information about period passed as argument.
     */
    PERIOD_BATCH
}
