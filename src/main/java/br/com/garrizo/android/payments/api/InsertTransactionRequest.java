/*
 * Holds the data for inserting a transaction and converts it to and from an Android Bundle under
 * the key "insertTransaction". toBundle serializes the whole object graph with Gson, and
 * fromBundle parses it back. Date fields need matching handling on both sides. The getters and
 * setters only store and return the fields; nothing checks them for null or consistency.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;
import java.util.Date;

/**
 * Carried between apps as a JSON string inside a Bundle, not as a Parcelable, so every field must
 * survive the JSON round trip done by GsonBuilder.
 */
public class InsertTransactionRequest {

    private String acquirerId;
    private String acquirerPackage;
    private String acquirerSpecificId;
    private String authAppVersion;
    private PayStorePaymentRequest payment;
    private String paymentAppVersion;
    private PaymentServiceExecutionRequest paymentServiceExecutionRequest;
    private ReversalServiceExecutionRequest reversalServiceExecutionRequest;

    /**
     * Parses the JSON stored under "insertTransaction" with a Gson that has
     * DateDeserializerFormats registered for Date fields. If the key is absent, getString yields
     * null and Gson returns null rather than an empty request. Malformed JSON makes Gson throw
     * instead.
     */
    public static InsertTransactionRequest fromBundle(Bundle bundle) {
        String json = bundle.getString("insertTransaction");
        GsonBuilder builder = new GsonBuilder();
        // Without this adapter, dates written by toBundle would be parsed with Gson's default date
        // handling rather than the project's accepted formats.
        builder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        return builder.create().fromJson(json, InsertTransactionRequest.class);
    }

    public static Bundle toBundle(InsertTransactionRequest request) {
        Bundle bundle = new Bundle();
        GsonBuilder builder = new GsonBuilder();
        // Dates are written in the first pattern of DATE_FORMATS, and fromBundle reads them back
        // through DateDeserializerFormats. Changing either the array order or the adapter can
        // therefore break the round trip.
        builder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        bundle.putString("insertTransaction", builder.create().toJson(request));
        // Tags the payload encoding for the receiving side. fromBundle itself never reads this
        // entry.
        bundle.putString("bundleType", "json");
        return bundle;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getAcquirerPackage() {
        return acquirerPackage;
    }

    public String getAcquirerSpecificId() {
        return acquirerSpecificId;
    }

    public String getAuthAppVersion() {
        return authAppVersion;
    }

    public PayStorePaymentRequest getPayment() {
        return payment;
    }

    public String getPaymentAppVersion() {
        return paymentAppVersion;
    }

    public PaymentServiceExecutionRequest getPaymentServiceExecutionRequest() {
        return paymentServiceExecutionRequest;
    }

    public ReversalServiceExecutionRequest getReversalServiceExecutionRequest() {
        return reversalServiceExecutionRequest;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAcquirerPackage(String acquirerPackage) {
        this.acquirerPackage = acquirerPackage;
    }

    public void setAcquirerSpecificId(String acquirerSpecificId) {
        this.acquirerSpecificId = acquirerSpecificId;
    }

    public void setAuthAppVersion(String authAppVersion) {
        this.authAppVersion = authAppVersion;
    }

    public void setPayment(PayStorePaymentRequest payment) {
        this.payment = payment;
    }

    public void setPaymentAppVersion(String paymentAppVersion) {
        this.paymentAppVersion = paymentAppVersion;
    }

    public void setPaymentServiceExecutionRequest(PaymentServiceExecutionRequest paymentServiceExecutionRequest) {
        this.paymentServiceExecutionRequest = paymentServiceExecutionRequest;
    }

    public void setReversalServiceExecutionRequest(ReversalServiceExecutionRequest reversalServiceExecutionRequest) {
        this.reversalServiceExecutionRequest = reversalServiceExecutionRequest;
    }
}
