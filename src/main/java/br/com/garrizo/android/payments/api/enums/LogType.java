package br.com.garrizo.android.payments.api.enums;

/**
 * Type of Log requested
 */
public enum LogType {
    /**
     * Undefined type of log. Default type to include all type of logs.
     */
    UNDEFINED,

    /**
     * Pending Resolution. Log with pending resolution to the completion of the operation
     */
    RESOLUTION_PEND,

    /**
     * Get Push Type Log
     */
    PUSH,

    /**
     * Get notification type Log
     */
    NOTIFICATION,

    /**
     * Get confirmation type Log
     */
    CONFIRMATION
}
