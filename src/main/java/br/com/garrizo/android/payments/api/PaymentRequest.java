/*
 * A plain mutable holder for a payment request: transaction id, amount, installments, accepted
 * payment types, application info and a receipt-view flag. The BEAN mode makes Parceler copy it
 * through its getters and setters, which is what PaymentRequest$$Parcelable calls. Each with*
 * method calls the matching setter and returns this, so calls can be chained.
 */
package br.com.garrizo.android.payments.api;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class PaymentRequest {

    private String appTransactionId;
    private BigDecimal value;
    private Integer installments;
    private List<PaymentType> paymentTypes;
    private ApplicationInfo appInfo;
    /**
     * Starts false, so a request that never sets it is parcelled with a 0 for this flag.
     */
    private boolean showReceiptView = false;

    /**
     * The parcel reader creates the instance through this no-argument constructor, then fills the
     * fields through the setters.
     */
    public PaymentRequest() {
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public Integer getInstallments() {
        return installments;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public BigDecimal getValue() {
        return value;
    }

    public boolean isShowReceiptView() {
        return showReceiptView;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setShowReceiptView(boolean showReceiptView) {
        this.showReceiptView = showReceiptView;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public PaymentRequest withAppTransactionId(String appTransactionId) {
        setAppTransactionId(appTransactionId);
        return this;
    }

    public PaymentRequest withApplicationInfo(ApplicationInfo appInfo) {
        setAppInfo(appInfo);
        return this;
    }

    public PaymentRequest withInstallments(Integer installments) {
        setInstallments(installments);
        return this;
    }

    public PaymentRequest withMorePaymentType(PaymentType paymentType) {
        // The list is created lazily as a LinkedList on first use. After that the method appends
        // to whatever list is stored, so a list passed in through setPaymentTypes or
        // withPaymentTypes is changed in place, and duplicates are kept.
        if (getPaymentTypes() == null) {
            setPaymentTypes(new LinkedList<PaymentType>());
        }
        getPaymentTypes().add(paymentType);
        return this;
    }

    public PaymentRequest withPaymentTypes(List<PaymentType> paymentTypes) {
        setPaymentTypes(paymentTypes);
        return this;
    }

    public PaymentRequest withShowReceiptView(boolean showReceiptView) {
        setShowReceiptView(showReceiptView);
        return this;
    }

    public PaymentRequest withValue(BigDecimal value) {
        setValue(value);
        return this;
    }

}
