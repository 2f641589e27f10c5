/*
 * Carries the fields of a transaction update and moves them through an Android Bundle as one JSON
 * string under the key update, using Gson in both directions. toBundle writes the two Date fields
 * with the first pattern in DateDeserializerFormats.DATE_FORMATS, and fromBundle parses them with
 * a DateDeserializerFormats adapter. A round trip therefore depends on that adapter accepting the
 * pattern toBundle writes. Every other field is plain data, read and written by Gson reflection
 * and by the accessors, with no validation anywhere.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.math.BigDecimal;
import java.util.Date;

public class UpdateTransactionRequest {

    private String id;
    private String externalAppId;
    private String nsu;
    private String acquirerNsu;
    /**
     * Numeric codes are boxed Integer rather than int, so a key missing from the JSON leaves null
     * instead of 0, and a null setter argument is kept as null.
     */
    private Integer trxType;
    private Integer paymentStatus;
    private String maskedPan;
    private String appLabel;
    private String acquirerId;
    private String acquirerName;
    private String acquirerPackage;
    private String cardHolder;
    /**
     * paymentDate and acquirerResponseDate are the only Date fields, so they are the only ones
     * affected by the date pattern and the date adapter.
     */
    private Date paymentDate;
    /**
     * BigDecimal keeps the decimal digits as written in the JSON, so an amount such as 10.10 is
     * not rounded through a double.
     */
    private BigDecimal value;
    private String acquirerResponseCode;
    private String authCode;
    private BigDecimal cashbackValue;
    private Integer installmentQuantity;
    private String aid;
    private String planId;
    private String panLast4Digits;
    private String paymentClientReceipt;
    private String paymentMerchantReceipt;
    private String cardBrandId;
    private Integer captureType;
    private Integer additionalValueType;
    private Integer productType;
    private String productShortName;
    private String batchId;
    private String ticketNumber;
    private String terminalSpecificId;
    private String terminalAcquirerSpecificId;
    private Date acquirerResponseDate;
    private String rawAdditionalMessage;
    private String accountTypeId;
    private String dni;
    private String notes;
    /**
     * Unlike value, originalValue is a String, so Gson copies it as text without any numeric
     * parsing.
     */
    private String originalValue;
    private String qrId;

    /**
     * If the update key is absent the JSON is null and Gson returns null, while malformed JSON
     * makes Gson throw JsonSyntaxException. JSON keys with no matching field are ignored, and
     * fields with no key stay null.
     */
    public static UpdateTransactionRequest fromBundle(Bundle bundle) {
        String json = bundle.getString("update");

        GsonBuilder gsonBuilder = new GsonBuilder();
        // DateDeserializerFormats is registered before the builder is finalised by create(), so
        // paymentDate and acquirerResponseDate are parsed with those formats. Registering it after
        // create() would not affect this parse.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());

        // A new Gson is built on each call, so no configuration is shared between calls.
        return gsonBuilder.create().fromJson(json, UpdateTransactionRequest.class);
    }

    /**
     * Every field goes into one JSON string, but by default Gson omits null fields, so those come
     * back as null from fromBundle.
     */
    public static Bundle toBundle(UpdateTransactionRequest request) {
        Bundle bundle = new Bundle();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // This configuration step happens before create() so it applies to the instance that writes the
        // JSON.
        gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);

        // BigDecimal and Integer fields are written as JSON numbers and are unaffected by the date
        // pattern.
        String json = gsonBuilder.create().toJson(request);

        // This key must match the one fromBundle reads, and bundleType labels the payload format
        // as json.
        bundle.putString("update", json);
        bundle.putString("bundleType", "json");

        return bundle;
    }

    /**
     * The getters and setters below only read or store a field, with no checks or conversion.
     */
    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public String getAcquirerNsu() {
        return acquirerNsu;
    }

    public String getAcquirerPackage() {
        return acquirerPackage;
    }

    public String getAcquirerResponseCode() {
        return acquirerResponseCode;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object changes this
     * request.
     */
    public Date getAcquirerResponseDate() {
        return acquirerResponseDate;
    }

    public Integer getAdditionalValueType() {
        return additionalValueType;
    }

    public String getAid() {
        return aid;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBatchId() {
        return batchId;
    }

    public Integer getCaptureType() {
        return captureType;
    }

    public String getCardBrandId() {
        return cardBrandId;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public BigDecimal getCashbackValue() {
        return cashbackValue;
    }

    public String getDni() {
        return dni;
    }

    public String getExternalAppId() {
        return externalAppId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null when the JSON had no installmentQuantity, so unboxing the result into an int
     * throws NullPointerException.
     */
    public Integer getInstallmentQuantity() {
        return installmentQuantity;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getNotes() {
        return notes;
    }

    public String getNsu() {
        return nsu;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getPanLast4Digits() {
        return panLast4Digits;
    }

    public String getPaymentClientReceipt() {
        return paymentClientReceipt;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMerchantReceipt() {
        return paymentMerchantReceipt;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public String getPlanId() {
        return planId;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public Integer getProductType() {
        return productType;
    }

    public String getQrId() {
        return qrId;
    }

    public String getRawAdditionalMessage() {
        return rawAdditionalMessage;
    }

    public String getTerminalAcquirerSpecificId() {
        return terminalAcquirerSpecificId;
    }

    public String getTerminalSpecificId() {
        return terminalSpecificId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public Integer getTrxType() {
        return trxType;
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * Setters accept null for every field, and toBundle then leaves that field out of the JSON.
     */
    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public void setAcquirerNsu(String acquirerNsu) {
        this.acquirerNsu = acquirerNsu;
    }

    public void setAcquirerPackage(String acquirerPackage) {
        this.acquirerPackage = acquirerPackage;
    }

    public void setAcquirerResponseCode(String acquirerResponseCode) {
        this.acquirerResponseCode = acquirerResponseCode;
    }

    public void setAcquirerResponseDate(Date acquirerResponseDate) {
        this.acquirerResponseDate = acquirerResponseDate;
    }

    public void setAdditionalValueType(Integer additionalValueType) {
        this.additionalValueType = additionalValueType;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setCaptureType(Integer captureType) {
        this.captureType = captureType;
    }

    public void setCardBrandId(String cardBrandId) {
        this.cardBrandId = cardBrandId;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setCashbackValue(BigDecimal cashbackValue) {
        this.cashbackValue = cashbackValue;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setExternalAppId(String externalAppId) {
        this.externalAppId = externalAppId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallmentQuantity(Integer installmentQuantity) {
        this.installmentQuantity = installmentQuantity;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public void setPanLast4Digits(String panLast4Digits) {
        this.panLast4Digits = panLast4Digits;
    }

    public void setPaymentClientReceipt(String paymentClientReceipt) {
        this.paymentClientReceipt = paymentClientReceipt;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to it show up here and in
     * the next toBundle.
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMerchantReceipt(String paymentMerchantReceipt) {
        this.paymentMerchantReceipt = paymentMerchantReceipt;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setRawAdditionalMessage(String rawAdditionalMessage) {
        this.rawAdditionalMessage = rawAdditionalMessage;
    }

    public void setTerminalAcquirerSpecificId(String terminalAcquirerSpecificId) {
        this.terminalAcquirerSpecificId = terminalAcquirerSpecificId;
    }

    public void setTerminalSpecificId(String terminalSpecificId) {
        this.terminalSpecificId = terminalSpecificId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTrxType(Integer trxType) {
        this.trxType = trxType;
    }

    /**
     * The amount is stored as given with its scale, so 10.1 and 10.10 serialize as different JSON
     * numbers.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
