/*
 * Carries the parameters of a payment request and moves them between Android components as JSON
 * text inside a Bundle. toBundle serializes the whole object with Gson under the "paymentRequest"
 * key and fromBundle parses that same key back, so both must keep using one key string. Each with
 * method calls its setter and returns this, so a caller can chain calls to build a request before
 * handing it to toBundle.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

/**
 * Gson reads and writes these private fields directly by name, so renaming a field changes the
 * JSON key that fromBundle looks for.
 */
public class RequestPayment {
    private ApplicationInfo appInfo;
    private String appTransactionId;
    /**
     * Gson builds instances through the implicit no-argument constructor, so when the JSON lacks
     * this key the field keeps its false default; the same holds for showReceiptView.
     */
    private boolean createToken = false;
    /**
     * Boxed so it can stay unset; Gson's default toJson leaves null fields out of the JSON, and
     * reading that JSON back yields null again.
     */
    private Integer installments;
    private List<PaymentType> paymentTypes;
    private boolean showReceiptView = false;
    /**
     * Gson writes a BigDecimal as a JSON number and parses it back as a BigDecimal, so a scale
     * such as 10.50 survives the round trip.
     */
    private BigDecimal value;


    /**
     * Rebuilds a request from the string stored under "paymentRequest". Bundle.getString returns
     * null when that key is absent, and that null is passed on to fromJson unchecked.
     */
    public static RequestPayment fromBundle(Bundle bundle) {
        String json = bundle.getString("paymentRequest");
        Gson gson = new Gson();
        return gson.fromJson(json, RequestPayment.class);
    }

    /**
     * Returns a new Bundle holding only the serialized request under "paymentRequest", the key
     * fromBundle reads.
     */
    public static Bundle toBundle(RequestPayment requestPayment) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("paymentRequest", gson.toJson(requestPayment));
        return bundle;
    }

    public ApplicationInfo getAppInfo() {
        return this.appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public RequestPayment withApplicationInfo(ApplicationInfo appInfo) {
        setAppInfo(appInfo);
        return this;
    }

    public String getAppTransactionId() {
        return this.appTransactionId;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public RequestPayment withAppTransactionId(String appTransactionId) {
        setAppTransactionId(appTransactionId);
        return this;
    }

    public boolean isCreateToken() {
        return this.createToken;
    }

    public void setCreateToken(boolean createToken) {
        this.createToken = createToken;
    }

    public RequestPayment withCreateToken(boolean createToken) {
        setCreateToken(createToken);
        return this;
    }

    public Integer getInstallments() {
        return this.installments;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public RequestPayment withInstallments(Integer installments) {
        setInstallments(installments);
        return this;
    }

    public List<PaymentType> getPaymentTypes() {
        return this.paymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    /**
     * Creates a LinkedList on first use and then appends, so repeated calls gather types in call
     * order and the same type can appear twice; a list given earlier to withPaymentTypes or
     * setPaymentTypes is appended to in place and must support add.
     */
    public RequestPayment withMorePaymentType(PaymentType paymentType) {
        if (getPaymentTypes() == null) {
            setPaymentTypes(new LinkedList<>());
        }
        getPaymentTypes().add(paymentType);
        return this;
    }

    public RequestPayment withPaymentTypes(List<PaymentType> paymentTypes) {
        setPaymentTypes(paymentTypes);
        return this;
    }

    public boolean isShowReceiptView() {
        return this.showReceiptView;
    }

    public void setShowReceiptView(boolean showReceiptView) {
        this.showReceiptView = showReceiptView;
    }

    public RequestPayment withShowReceiptView(boolean showReceiptView) {
        setShowReceiptView(showReceiptView);
        return this;
    }

    public BigDecimal getValue() {
        return this.value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public RequestPayment withValue(BigDecimal value) {
        setValue(value);
        return this;
    }
}
