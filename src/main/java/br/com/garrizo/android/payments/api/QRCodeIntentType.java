/*
 * Names the three kinds of QR code intent; Gson writes them by constant name.
 */
package br.com.garrizo.android.payments.api;

public enum QRCodeIntentType {
    PAYMENT,
    REVERSAL,
    DEVOLUTION
}
