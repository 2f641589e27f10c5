/*
 * Payment error catalogue pairing each case with a code string and an uppercase Portuguese
 * message. Both values are exposed as public final fields and through getters.
 */
package br.com.garrizo.android.payments.api;

public enum PaymentError {
    TIMEOUT("PS - 59", "TIMEOUT COM AUTORIZADOR"),
    TRANSACTION_DENIED("PS - 67", "TRANSACAO NEGADA"),
    INTERNAL_ERROR("PS - 10", "ERRO INTERNO"),
    BAD_FORMAT("PS - 68", "MENSAGEM MAL FORMATADA"),
    ACQUIRER_DISCONNECTED("PS - 58", "DESCONECTADO PELO AUTORIZADOR"),
    ACQUIRER_NO_CONNECTION("PS - 06", "ERRO NA CONEXAO COM O AUTORIZADOR");

    public final String id;
    public final String message;

    PaymentError(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
