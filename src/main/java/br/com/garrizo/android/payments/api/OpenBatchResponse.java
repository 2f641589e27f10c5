package br.com.garrizo.android.payments.api;

/**
 * Reply to OPEN_BATCH. Nothing in the SDK sends that request or reads the reply's fields, so it
 * declares none; Gson skips whatever the service sends.
 */
public class OpenBatchResponse {
}
