/*
 * Holds the outcome of a QR code intent (payment, reverse payment, status and type) and carries it
 * through a Bundle as JSON. toBundle serializes with a plain Gson under the key
 * "QRCodePendencyResponse" and fromBundle reads that same key back, so both keys must stay equal.
 * adaptStatus is separate from the Bundle path and folds detailed statuses into CONFIRMED,
 * CANCELED, DENIED or PROCESSING.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

public class QRCodePendencyResponse {

    private PaymentV2 payment;

    private ReversePayment reversePayment;

    private QRCodeIntentStatus status;

    private QRCodeIntentType type;

    public PaymentV2 getPayment() {
        return payment;
    }

    public ReversePayment getReversePayment() {
        return reversePayment;
    }

    public QRCodeIntentStatus getStatus() {
        return status;
    }

    public QRCodeIntentType getType() {
        return type;
    }

    public void setPayment(PaymentV2 payment) {
        this.payment = payment;
    }

    public void setReversePayment(ReversePayment reversePayment) {
        this.reversePayment = reversePayment;
    }

    public void setStatus(QRCodeIntentStatus status) {
        this.status = status;
    }

    public void setType(QRCodeIntentType type) {
        this.type = type;
    }

    /**
     * For example, APPROVED becomes CONFIRMED and MUST_UNDO_WAIT becomes PROCESSING. Values
     * already among those four, and any constant not listed, are returned unchanged. A null status
     * makes the enum switch throw NullPointerException.
     */
    public static QRCodeIntentStatus adaptStatus(QRCodeIntentStatus status) {
        switch (status) {
            case APPROVED:
                return QRCodeIntentStatus.CONFIRMED;
            case CREATE_ERROR:
            case DELETE_REQUEST:
            case UNDONE:
            case UNRESOLVED:
                return QRCodeIntentStatus.CANCELED;
            case REJECTED:
                return QRCodeIntentStatus.DENIED;
            case MUST_UNDO:
            case MUST_UNDO_WAIT:
                return QRCodeIntentStatus.PROCESSING;
            case PROCESSING:
            case CONFIRMED:
            case DENIED:
            case CANCELED:
            default:
                return status;
        }
    }

    public static QRCodePendencyResponse fromBundle(Bundle bundle) {
        // If the key is absent, getString yields null and Gson returns null rather than an empty
        // response.
        String json = bundle.getString("QRCodePendencyResponse");
        // Uses a default-built Gson, with no date deserializer registered, unlike the request
        // classes.
        return new Gson().fromJson(json, QRCodePendencyResponse.class);
    }

    public static Bundle toBundle(QRCodePendencyResponse qrCodePendencyResponse) {
        Bundle bundle = new Bundle();
        String json = new Gson().toJson(qrCodePendencyResponse);
        bundle.putString("QRCodePendencyResponse", json);
        // Same marker pair that QRCodePendencyRequestV2.isV2Request checks for.
        bundle.putString("bundleType", "json");
        return bundle;
    }
}
