/*
 * Extends PaymentRequest with options for receipts, card tokenization, additional values, plans
 * and merchant data, and carries the whole request across a Bundle as JSON. toBundle stores the
 * Gson JSON of the object, including the fields inherited from PaymentRequest, under the key
 * "paymentRequestV2" and tags the bundle with "bundleType" set to "json". fromBundle reads that
 * same key back through Gson. The with* methods here override the parent's to return
 * PaymentRequestV2, so a chain that mixes inherited and new options keeps the subclass type.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class PaymentRequestV2 extends PaymentRequest {

    /**
     * Boxed types let each of these options hold null as well as a value, and the setters store
     * null as readily as anything else.
     */
    private Boolean allowBenefit;
    private String dni;
    private String note;
    private BigDecimal additionalValue;
    private AdditionalValueType additionalValueType;
    private String productShortName;
    /**
     * Tokenization starts off, but since the type is boxed the setter can still replace false with
     * null.
     */
    private Boolean tokenizeCard = false;
    private String tokenizeEmail;
    private String tokenizeNationalDocument;
    private String planId;
    private String accountTypeId;
    /**
     * Both receipts default to printing and, further down, to previewing. A request built without
     * touching these fields therefore reports true for all four getters.
     */
    private Boolean printMerchantReceipt = true;
    private Boolean printCustomerReceipt = true;
    /**
     * The four additional-info texts start as null, the same value they would have without an
     * initializer.
     */
    private String beforePrintAdditionalInfoMerchant = null;
    private String beforePrintAdditionalInfoCustomer = null;
    private String afterPrintAdditionalInfoMerchant = null;
    private String afterPrintAdditionalInfoCustomer = null;
    /**
     * This holds an id rather than an OperationMethod, and starts as the id of
     * OperationMethod.CARD_ONLY. The setter accepts any Integer without checking it against a
     * defined method.
     */
    private Integer operationMethodAllowed = OperationMethod.CARD_ONLY.id;
    private Boolean previewMerchantReceipt = true;
    private Boolean previewCustomerReceipt = true;
    private String merchantGroupCode = null;
    /**
     * A free-form string with no structure enforced here. It is serialized to JSON like every
     * other field.
     */
    private String additionalData;

    /**
     * Only the "paymentRequestV2" entry is read. Gson calls the no-argument constructor first, so
     * options absent from the JSON keep their field defaults, such as printing both receipts. If
     * the bundle lacks the key, getString returns null and Gson returns null instead of an object.
     */
    public static PaymentRequestV2 fromBundle(Bundle paymentRequestBundle) {
        String paymentRequestJson = paymentRequestBundle.getString("paymentRequestV2");
        return new Gson().fromJson(paymentRequestJson, PaymentRequestV2.class);
    }

    public PaymentRequestV2() {
    }

    /**
     * Each call builds a new Bundle and a new Gson. By default Gson leaves null fields out of the
     * JSON, so unset options are simply absent. JSON keys follow the field names, so renaming a
     * field stops fromBundle from reading that value out of bundles that use the old name.
     */
    public static Bundle toBundle(PaymentRequestV2 paymentRequest) {
        Bundle paymentRequestBundle = new Bundle();
        paymentRequestBundle.putString("paymentRequestV2", new Gson().toJson(paymentRequest));
        paymentRequestBundle.putString("bundleType", "json");
        return paymentRequestBundle;
    }

    /**
     * Responsável por definir se a operação deve ou não imprimir a via do comerciante automaticamente.
     * */
    public void setPrintMerchantReceipt(Boolean printMerchantReceipt) {
        // The value is stored as given, including null, and toBundle passes it on in the JSON.
        this.printMerchantReceipt = printMerchantReceipt;
    }

    /**
     * Responsável por definir se a operação deve ou não imprimir a via do cliente automaticamente.
     * */
    public void setPrintCustomerReceipt(Boolean printCustomerReceipt) {
        this.printCustomerReceipt = printCustomerReceipt;
    }

    /**
     * Responsável por definir se o aplicativo deve solicitar tokenização do cartão usado no pagamento.
     * */
    public void setTokenizeCard(Boolean tokenizeCard) {
        this.tokenizeCard = tokenizeCard;
    }

    /**
     * Responsável por definir o e-mail do portador do cartão quando for usar tokenização.
     * */
    public void setTokenizeEmail(String tokenizeEmail) {
        this.tokenizeEmail = tokenizeEmail;
    }

    /**
     * Responsável por definir o documento do portador do cartão para a tokenização.
     * */
    public void setTokenizeNationalDocument(String tokenizeNationalDocument) {
        this.tokenizeNationalDocument = tokenizeNationalDocument;
    }

    public Boolean getAllowBenefit() {
        return allowBenefit;
    }

    public void setAllowBenefit(Boolean allowBenefit) {
        this.allowBenefit = allowBenefit;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public BigDecimal getAdditionalValue() {
        return additionalValue;
    }

    public void setAdditionalValue(BigDecimal additionalValue) {
        this.additionalValue = additionalValue;
    }

    public AdditionalValueType getAdditionalValueType() {
        return additionalValueType;
    }

    public void setAdditionalValueType(AdditionalValueType additionalValueType) {
        this.additionalValueType = additionalValueType;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public Boolean getPrintMerchantReceipt() {
        return printMerchantReceipt;
    }

    public Boolean getPrintCustomerReceipt() {
        return printCustomerReceipt;
    }

    public Boolean getTokenizeCard() {
        return tokenizeCard;
    }

    public String getTokenizeEmail() {
        return tokenizeEmail;
    }

    public String getTokenizeNationalDocument() {
        return tokenizeNationalDocument;
    }

    public String getBeforePrintAdditionalInfoMerchant() {
        return beforePrintAdditionalInfoMerchant;
    }

    public void setBeforePrintAdditionalInfoMerchant(String beforePrintAdditionalInfoMerchant) {
        this.beforePrintAdditionalInfoMerchant = beforePrintAdditionalInfoMerchant;
    }

    public String getBeforePrintAdditionalInfoCustomer() {
        return beforePrintAdditionalInfoCustomer;
    }

    public void setBeforePrintAdditionalInfoCustomer(String beforePrintAdditionalInfoCustomer) {
        this.beforePrintAdditionalInfoCustomer = beforePrintAdditionalInfoCustomer;
    }

    public String getAfterPrintAdditionalInfoMerchant() {
        return afterPrintAdditionalInfoMerchant;
    }

    public void setAfterPrintAdditionalInfoMerchant(String afterPrintAdditionalInfoMerchant) {
        this.afterPrintAdditionalInfoMerchant = afterPrintAdditionalInfoMerchant;
    }

    public String getAfterPrintAdditionalInfoCustomer() {
        return afterPrintAdditionalInfoCustomer;
    }

    public void setAfterPrintAdditionalInfoCustomer(String afterPrintAdditionalInfoCustomer) {
        this.afterPrintAdditionalInfoCustomer = afterPrintAdditionalInfoCustomer;
    }

    public Integer getOperationMethodAllowed() {
        return operationMethodAllowed;
    }

    public void setOperationMethodAllowed(Integer operationMethodAllowed) {
        this.operationMethodAllowed = operationMethodAllowed;
    }

    public Boolean getPreviewMerchantReceipt() {
        return previewMerchantReceipt;
    }

    public void setPreviewMerchantReceipt(Boolean previewMerchantReceipt) {
        this.previewMerchantReceipt = previewMerchantReceipt;
    }

    public Boolean getPreviewCustomerReceipt() {
        return previewCustomerReceipt;
    }

    public void setPreviewCustomerReceipt(Boolean previewCustomerReceipt) {
        this.previewCustomerReceipt = previewCustomerReceipt;
    }

    public String getMerchantGroupCode() {
        return merchantGroupCode;
    }

    public void setMerchantGroupCode(String merchantGroupCode) {
        this.merchantGroupCode = merchantGroupCode;
    }

    // Substitutos para Buildres
    public PaymentRequestV2 withPrintMerchantReceipt(Boolean printMerchantReceipt) {
        // These chaining helpers go through the setters, so any behaviour added to a setter also
        // applies to the with* form.
        setPrintMerchantReceipt(printMerchantReceipt);
        return this;
    }

    public PaymentRequestV2 withPrintCustomerReceipt(Boolean printCustomerReceipt) {
        setPrintCustomerReceipt(printCustomerReceipt);
        return this;
    }

    public PaymentRequestV2 withTokenizeCard(Boolean tokenizeCard) {
        setTokenizeCard(tokenizeCard);
        return this;
    }

    public PaymentRequestV2 withTokenizeEmail(String tokenizeEmail) {
        setTokenizeEmail(tokenizeEmail);
        return this;
    }

    public PaymentRequestV2 withTokenizeNationalDocument(String tokenizeNationalDocument) {
        setTokenizeNationalDocument(tokenizeNationalDocument);
        return this;
    }

    // Substitutos para métodos existentes no PaymentRequest
    @Override
    public PaymentRequestV2 withAppTransactionId(String appTransactionId) {
        // The body repeats the parent's only to narrow the return type. Without these overrides, a
        // chain such as withValue followed by withTokenizeCard would not compile, because
        // withValue would return PaymentRequest.
        setAppTransactionId(appTransactionId);
        return this;
    }

    @Override
    public PaymentRequestV2 withApplicationInfo(ApplicationInfo appInfo) {
        setAppInfo(appInfo);
        return this;
    }

    @Override
    public PaymentRequestV2 withInstallments(Integer installments) {
        setInstallments(installments);
        return this;
    }

    @Override
    public PaymentRequestV2 withMorePaymentType(PaymentType paymentType) {
        // Same lazy LinkedList creation as in PaymentRequest, appending to the stored list in
        // place.
        if (getPaymentTypes() == null) {
            setPaymentTypes(new LinkedList<PaymentType>());
        }
        getPaymentTypes().add(paymentType);
        return this;
    }

    @Override
    public PaymentRequestV2 withPaymentTypes(List<PaymentType> paymentTypes) {
        setPaymentTypes(paymentTypes);
        return this;
    }

    @Override
    public PaymentRequestV2 withShowReceiptView(boolean showReceiptView) {
        // showReceiptView is declared in PaymentRequest, yet it is still written into the JSON
        // produced by toBundle alongside the fields declared here.
        setShowReceiptView(showReceiptView);
        return this;
    }

    @Override
    public PaymentRequestV2 withValue(BigDecimal value) {
        setValue(value);
        return this;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
