/*
 * Holds the data of one reversal service execution as plain mutable properties: codes, messages,
 * counters, status numbers, dates and statistic strings. Every field is private with one getter
 * and one setter that only read or assign it, with no validation, defaults or cross-field checks,
 * so any combination of values, including null, can be stored. The class declares no constructor,
 * so the implicit no-argument one leaves every field null until a setter runs.
 */
package br.com.garrizo.android.payments.api;

import java.util.Date;

/**
 * Declares no equals or hashCode, so two requests holding the same values are still different
 * objects to equals and to hash-based collections.
 */
public class ReversalServiceExecutionRequest {
    /**
     * acquirerNsu and originalNsu are Strings while nsu and phastClientLocalNsu are Longs, so
     * comparing them needs a conversion: "42".equals(42L) is false.
     */
    private String acquirerNsu;
    private String aid;
    private String appLabel;
    private String authAppVersion;
    private String authCode;
    /**
     * Wrapper types stand for values that may be absent: a fresh instance returns null from
     * getBatchNumber, and assigning that to a long, as in long b = r.getBatchNumber(), throws
     * NullPointerException on unboxing.
     */
    private Long batchNumber;
    private Integer captureType;
    private String cardHolder;
    private String chipNameProvider;
    private String chipSerialNumber;
    /**
     * Date objects are mutable and both the getter and the setter pass the same reference through,
     * so a caller that changes a Date it stored or received changes what this request holds; this
     * applies to every Date field.
     */
    private Date clientRequestDate;
    private String connectionType;
    private String correlationId;
    private Date finishDate;
    private String initializationType;
    /**
     * Nothing ties lastTryDay to the attempt counters or to totalDays; updating one leaves the
     * others as they were, so a caller must keep them in step itself.
     */
    private Date lastTryDay;
    /**
     * maskedPan and panLast4Digits are set separately, so they can disagree; nothing here derives
     * one from the other.
     */
    private String maskedPan;
    private Long nsu;
    /**
     * numberAttemptsDay and numberAttemptsTotal are stored as given; nothing here increments them
     * or checks that the daily count stays within the total.
     */
    private Integer numberAttemptsDay;
    private Integer numberAttemptsTotal;
    private Date originalDate;
    private String originalNsu;
    private String panLast4Digits;
    private String paymentAppVersion;
    private Long phastClientLocalNsu;
    /**
     * A Boolean rather than boolean, so it has three states: if (r.getRequiredPassword()) throws
     * NullPointerException when it was never set, whereas
     * Boolean.TRUE.equals(r.getRequiredPassword()) treats null as false.
     */
    private Boolean requiredPassword;
    /**
     * responseCode and sdkResponseCode are separate Strings, each with its own message field, and
     * no method keeps a code in step with its message.
     */
    private String responseCode;
    private Date responseDate;
    private String responseMessage;
    private String sdkResponseCode;
    private String sdkResponseMessage;
    /**
     * The three status fields are raw Integers; no range or set of allowed values is enforced
     * here.
     */
    private Integer serviceAcquirerStatus;
    private Integer serviceStatus;
    private Integer serviceStatusDetail;
    private String serviceType;
    private Date startDate;
    /**
     * Every statistic field is a String, even battery percentage and coordinates, so ordering or
     * arithmetic needs parsing first: as text "9" sorts after "10".
     */
    private String statisticAPNSIM;
    private String statisticBatteryPercentage;
    private String statisticCommunicationType;
    private String statisticLatitude;
    private String statisticLongitude;
    private String statisticOperatorSIM;
    private String statisticStrengthSIM;
    private String statisticStrengthWireless;
    /**
     * synced and syncedAdditionalInfo are independent flags; setting one does not change the
     * other.
     */
    private Boolean synced;
    private Boolean syncedAdditionalInfo;
    private Long ticketNumber;
    private Integer totalDays;
    private Long version;
    /**
     * Getters return the stored value or reference as is; none computes, copies or substitutes a
     * default.
     */
    public String getAcquirerNsu() {
        return this.acquirerNsu;
    }

    public String getAid() {
        return this.aid;
    }

    public String getAppLabel() {
        return this.appLabel;
    }

    public String getAuthAppVersion() {
        return this.authAppVersion;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public Long getBatchNumber() {
        return this.batchNumber;
    }

    public Integer getCaptureType() {
        return this.captureType;
    }

    public String getCardHolder() {
        return this.cardHolder;
    }

    public String getChipNameProvider() {
        return this.chipNameProvider;
    }

    public String getChipSerialNumber() {
        return this.chipSerialNumber;
    }

    /**
     * Returns the stored Date itself, so getClientRequestDate().setTime(0) changes this request's
     * value too.
     */
    public Date getClientRequestDate() {
        return this.clientRequestDate;
    }

    public String getConnectionType() {
        return this.connectionType;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public Date getFinishDate() {
        return this.finishDate;
    }

    public String getInitializationType() {
        return this.initializationType;
    }

    public Date getLastTryDay() {
        return this.lastTryDay;
    }

    public String getMaskedPan() {
        return this.maskedPan;
    }

    public Long getNsu() {
        return this.nsu;
    }

    public Integer getNumberAttemptsDay() {
        return this.numberAttemptsDay;
    }

    public Integer getNumberAttemptsTotal() {
        return this.numberAttemptsTotal;
    }

    public Date getOriginalDate() {
        return this.originalDate;
    }

    public String getOriginalNsu() {
        return this.originalNsu;
    }

    public String getPanLast4Digits() {
        return this.panLast4Digits;
    }

    public String getPaymentAppVersion() {
        return this.paymentAppVersion;
    }

    public Long getPhastClientLocalNsu() {
        return this.phastClientLocalNsu;
    }

    public Boolean getRequiredPassword() {
        return this.requiredPassword;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public Date getResponseDate() {
        return this.responseDate;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public String getSdkResponseCode() {
        return this.sdkResponseCode;
    }

    public String getSdkResponseMessage() {
        return this.sdkResponseMessage;
    }

    public Integer getServiceAcquirerStatus() {
        return this.serviceAcquirerStatus;
    }

    public Integer getServiceStatus() {
        return this.serviceStatus;
    }

    public Integer getServiceStatusDetail() {
        return this.serviceStatusDetail;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public String getStatisticAPNSIM() {
        return this.statisticAPNSIM;
    }

    public String getStatisticBatteryPercentage() {
        return this.statisticBatteryPercentage;
    }

    public String getStatisticCommunicationType() {
        return this.statisticCommunicationType;
    }

    public String getStatisticLatitude() {
        return this.statisticLatitude;
    }

    public String getStatisticLongitude() {
        return this.statisticLongitude;
    }

    public String getStatisticOperatorSIM() {
        return this.statisticOperatorSIM;
    }

    public String getStatisticStrengthSIM() {
        return this.statisticStrengthSIM;
    }

    public String getStatisticStrengthWireless() {
        return this.statisticStrengthWireless;
    }

    public Boolean getSynced() {
        return this.synced;
    }

    public Boolean getSyncedAdditionalInfo() {
        return this.syncedAdditionalInfo;
    }

    public Long getTicketNumber() {
        return this.ticketNumber;
    }

    public Integer getTotalDays() {
        return this.totalDays;
    }

    public Long getVersion() {
        return this.version;
    }

    /**
     * Setters assign without checks; passing null clears a field, and a later call replaces the
     * value with no record of the earlier one.
     */
    public void setAcquirerNsu(String acquirerNsu) {
        this.acquirerNsu = acquirerNsu;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setAuthAppVersion(String authAppVersion) {
        this.authAppVersion = authAppVersion;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBatchNumber(Long batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCaptureType(Integer captureType) {
        this.captureType = captureType;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setChipNameProvider(String chipNameProvider) {
        this.chipNameProvider = chipNameProvider;
    }

    public void setChipSerialNumber(String chipSerialNumber) {
        this.chipSerialNumber = chipSerialNumber;
    }

    /**
     * Stores the caller's Date reference, not a copy, so later changes to that object show up
     * here.
     */
    public void setClientRequestDate(Date clientRequestDate) {
        this.clientRequestDate = clientRequestDate;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public void setInitializationType(String initializationType) {
        this.initializationType = initializationType;
    }

    public void setLastTryDay(Date lastTryDay) {
        this.lastTryDay = lastTryDay;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setNsu(Long nsu) {
        this.nsu = nsu;
    }

    public void setNumberAttemptsDay(Integer numberAttemptsDay) {
        this.numberAttemptsDay = numberAttemptsDay;
    }

    public void setNumberAttemptsTotal(Integer numberAttemptsTotal) {
        this.numberAttemptsTotal = numberAttemptsTotal;
    }

    public void setOriginalDate(Date originalDate) {
        this.originalDate = originalDate;
    }

    public void setOriginalNsu(String originalNsu) {
        this.originalNsu = originalNsu;
    }

    public void setPanLast4Digits(String panLast4Digits) {
        this.panLast4Digits = panLast4Digits;
    }

    public void setPaymentAppVersion(String paymentAppVersion) {
        this.paymentAppVersion = paymentAppVersion;
    }

    public void setPhastClientLocalNsu(Long phastClientLocalNsu) {
        this.phastClientLocalNsu = phastClientLocalNsu;
    }

    public void setRequiredPassword(Boolean requiredPassword) {
        this.requiredPassword = requiredPassword;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSdkResponseCode(String sdkResponseCode) {
        this.sdkResponseCode = sdkResponseCode;
    }

    public void setSdkResponseMessage(String sdkResponseMessage) {
        this.sdkResponseMessage = sdkResponseMessage;
    }

    public void setServiceAcquirerStatus(Integer serviceAcquirerStatus) {
        this.serviceAcquirerStatus = serviceAcquirerStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceStatusDetail(Integer serviceStatusDetail) {
        this.serviceStatusDetail = serviceStatusDetail;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStatisticAPNSIM(String statisticAPNSIM) {
        this.statisticAPNSIM = statisticAPNSIM;
    }

    public void setStatisticBatteryPercentage(String statisticBatteryPercentage) {
        this.statisticBatteryPercentage = statisticBatteryPercentage;
    }

    public void setStatisticCommunicationType(String statisticCommunicationType) {
        this.statisticCommunicationType = statisticCommunicationType;
    }

    public void setStatisticLatitude(String statisticLatitude) {
        this.statisticLatitude = statisticLatitude;
    }

    public void setStatisticLongitude(String statisticLongitude) {
        this.statisticLongitude = statisticLongitude;
    }

    public void setStatisticOperatorSIM(String statisticOperatorSIM) {
        this.statisticOperatorSIM = statisticOperatorSIM;
    }

    public void setStatisticStrengthSIM(String statisticStrengthSIM) {
        this.statisticStrengthSIM = statisticStrengthSIM;
    }

    public void setStatisticStrengthWireless(String statisticStrengthWireless) {
        this.statisticStrengthWireless = statisticStrengthWireless;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setSyncedAdditionalInfo(Boolean syncedAdditionalInfo) {
        this.syncedAdditionalInfo = syncedAdditionalInfo;
    }

    public void setTicketNumber(Long ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    /**
     * Like every other setter, stores the Long as given; nothing in this class increments or
     * checks version.
     */
    public void setVersion(Long version) {
        this.version = version;
    }

}
