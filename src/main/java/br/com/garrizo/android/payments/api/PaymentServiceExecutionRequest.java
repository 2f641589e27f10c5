/*
 * A mutable record of one service execution. It holds request, start, finish and response dates;
 * response and authorization codes; transaction identifiers; device and chip details; retry
 * counters; device statistics; and sync flags. Every property is a private field with a getter and
 * setter that store and return the value unchanged, with no validation and no link between fields.
 * Keeping related values consistent, such as a start date before the finish date, is therefore up
 * to the code that fills the record in.
 */
package br.com.garrizo.android.payments.api;

import java.util.Date;

/**
 * Esta classe contém vários dados referentes a transação realizada.
 *
 * */
public class PaymentServiceExecutionRequest {

    /**
     * No field has an initializer, and every field uses a reference or boxed type, so a new
     * instance has all properties null. Callers must check for null before unboxing, for example
     * before comparing version with a long.
     */
    private Long                version;
    private String              serviceType;
    /**
     * The three status values are independent Integers, and this class assigns no meaning to any
     * particular number.
     */
    private Integer             serviceStatus;
    private Integer             serviceStatusDetail;
    private Integer             serviceAcquirerStatus;
    private String              connectionType;
    /**
     * The Date getters return the stored object itself, and the setters keep the caller's object.
     * Changing a Date obtained from one of these getters, or one passed to a setter, therefore
     * changes this record as well.
     */
    private Date                clientRequestDate;
    private Date                startDate;
    private Date                finishDate;
    /**
     * There are two response code and message pairs: these two fields, and sdkResponseCode with
     * sdkResponseMessage. They are separate fields, so setting one pair leaves the other
     * untouched.
     */
    private String              responseCode;
    private String              authCode;
    private String              responseMessage;
    /**
     * phastClientLocalNsu is a Long, while the other identifiers around it are Strings, so code
     * copying between them has to convert explicitly.
     */
    private Long                phastClientLocalNsu;
    private String              phastTransactionProviderId;
    private String              phastTransactionServiceSpecificId;
    private String              acquirerNsu;
    private String              acquirerNsuAuthApi;
    private String              processingCode;
    private String              correlationId;
    private String              paymentAppVersion;
    private String              chipSerialNumber;
    private String              chipNameProvider;
    /**
     * lastTryDay, the attempt counters and totalDays are stored independently. No method here
     * increments a counter or updates one of them when another changes, so callers keep them in
     * step.
     */
    private Date                lastTryDay;
    private String              initializationType;
    private Date                responseDate;
    private Integer             numberAttemptsDay;
    private Integer             numberAttemptsTotal;
    private Integer             totalDays;
    /**
     * All statistic values, including latitude, longitude and battery percentage, are kept as
     * Strings. Any number format or unit is whatever the caller stored, and nothing in this class
     * parses or checks them.
     */
    private String              statisticLatitude;
    private String              statisticLongitude;
    private String              statisticBatteryPercentage;
    private String              statisticOperatorSIM;
    private String              statisticStrengthSIM;
    private String              statisticAPNSIM;
    private String              statisticStrengthWireless;
    private String              statisticCommunicationType;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean             paymentNotify;
    /**
     * Stored as an Integer with no range check.
     */
    private Integer             mti;
    private String              sdkResponseCode;
    private String              sdkResponseMessage;
    /**
     * synced and syncedAdditionalInfo are independent flags; setting one never changes the other.
     */
    private Boolean             synced;
    private Boolean             syncedAdditionalInfo;

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the boxed value, so assigning the result to an int throws NullPointerException while
     * the status is still unset.
     */
    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public Integer getServiceStatusDetail() {
        return serviceStatusDetail;
    }

    public void setServiceStatusDetail(Integer serviceStatusDetail) {
        this.serviceStatusDetail = serviceStatusDetail;
    }

    public Integer getServiceAcquirerStatus() {
        return serviceAcquirerStatus;
    }

    public void setServiceAcquirerStatus(Integer serviceAcquirerStatus) {
        this.serviceAcquirerStatus = serviceAcquirerStatus;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * The returned Date is the stored instance, and it is null until setClientRequestDate is
     * called.
     */
    public Date getClientRequestDate() {
        return clientRequestDate;
    }

    public void setClientRequestDate(Date clientRequestDate) {
        this.clientRequestDate = clientRequestDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Returns the boxed Long, so unboxing it on a fresh record throws NullPointerException.
     */
    public Long getPhastClientLocalNsu() {
        return phastClientLocalNsu;
    }

    public void setPhastClientLocalNsu(Long phastClientLocalNsu) {
        this.phastClientLocalNsu = phastClientLocalNsu;
    }

    public String getPhastTransactionProviderId() {
        return phastTransactionProviderId;
    }

    public void setPhastTransactionProviderId(String phastTransactionProviderId) {
        this.phastTransactionProviderId = phastTransactionProviderId;
    }

    public String getPhastTransactionServiceSpecificId() {
        return phastTransactionServiceSpecificId;
    }

    public void setPhastTransactionServiceSpecificId(String phastTransactionServiceSpecificId) {
        this.phastTransactionServiceSpecificId = phastTransactionServiceSpecificId;
    }

    public String getAcquirerNsu() {
        return acquirerNsu;
    }

    public void setAcquirerNsu(String acquirerNsu) {
        this.acquirerNsu = acquirerNsu;
    }

    public String getAcquirerNsuAuthApi() {
        return acquirerNsuAuthApi;
    }

    public void setAcquirerNsuAuthApi(String acquirerNsuAuthApi) {
        this.acquirerNsuAuthApi = acquirerNsuAuthApi;
    }

    public String getProcessingCode() {
        return processingCode;
    }

    public void setProcessingCode(String processingCode) {
        this.processingCode = processingCode;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getPaymentAppVersion() {
        return paymentAppVersion;
    }

    public void setPaymentAppVersion(String paymentAppVersion) {
        this.paymentAppVersion = paymentAppVersion;
    }

    public String getChipSerialNumber() {
        return chipSerialNumber;
    }

    public void setChipSerialNumber(String chipSerialNumber) {
        this.chipSerialNumber = chipSerialNumber;
    }

    public String getChipNameProvider() {
        return chipNameProvider;
    }

    public void setChipNameProvider(String chipNameProvider) {
        this.chipNameProvider = chipNameProvider;
    }

    public Date getLastTryDay() {
        return lastTryDay;
    }

    public void setLastTryDay(Date lastTryDay) {
        this.lastTryDay = lastTryDay;
    }

    public String getInitializationType() {
        return initializationType;
    }

    public void setInitializationType(String initializationType) {
        this.initializationType = initializationType;
    }

    public Date getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public Integer getNumberAttemptsDay() {
        return numberAttemptsDay;
    }

    public void setNumberAttemptsDay(Integer numberAttemptsDay) {
        this.numberAttemptsDay = numberAttemptsDay;
    }

    /**
     * Each counter starts as null rather than zero, so code that adds to it must handle null
     * first.
     */
    public Integer getNumberAttemptsTotal() {
        return numberAttemptsTotal;
    }

    public void setNumberAttemptsTotal(Integer numberAttemptsTotal) {
        this.numberAttemptsTotal = numberAttemptsTotal;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public String getStatisticLatitude() {
        return statisticLatitude;
    }

    public void setStatisticLatitude(String statisticLatitude) {
        this.statisticLatitude = statisticLatitude;
    }

    public String getStatisticLongitude() {
        return statisticLongitude;
    }

    public void setStatisticLongitude(String statisticLongitude) {
        this.statisticLongitude = statisticLongitude;
    }

    public String getStatisticBatteryPercentage() {
        return statisticBatteryPercentage;
    }

    public void setStatisticBatteryPercentage(String statisticBatteryPercentage) {
        this.statisticBatteryPercentage = statisticBatteryPercentage;
    }

    public String getStatisticOperatorSIM() {
        return statisticOperatorSIM;
    }

    public void setStatisticOperatorSIM(String statisticOperatorSIM) {
        this.statisticOperatorSIM = statisticOperatorSIM;
    }

    public String getStatisticStrengthSIM() {
        return statisticStrengthSIM;
    }

    public void setStatisticStrengthSIM(String statisticStrengthSIM) {
        this.statisticStrengthSIM = statisticStrengthSIM;
    }

    public String getStatisticAPNSIM() {
        return statisticAPNSIM;
    }

    public void setStatisticAPNSIM(String statisticAPNSIM) {
        this.statisticAPNSIM = statisticAPNSIM;
    }

    public String getStatisticStrengthWireless() {
        return statisticStrengthWireless;
    }

    public void setStatisticStrengthWireless(String statisticStrengthWireless) {
        this.statisticStrengthWireless = statisticStrengthWireless;
    }

    public String getStatisticCommunicationType() {
        return statisticCommunicationType;
    }

    public void setStatisticCommunicationType(String statisticCommunicationType) {
        this.statisticCommunicationType = statisticCommunicationType;
    }

    public Boolean getPaymentNotify() {
        return paymentNotify;
    }

    public void setPaymentNotify(Boolean paymentNotify) {
        this.paymentNotify = paymentNotify;
    }

    public Integer getMti() {
        return mti;
    }

    public void setMti(Integer mti) {
        this.mti = mti;
    }

    public String getSdkResponseCode() {
        return sdkResponseCode;
    }

    public void setSdkResponseCode(String sdkResponseCode) {
        this.sdkResponseCode = sdkResponseCode;
    }

    public String getSdkResponseMessage() {
        return sdkResponseMessage;
    }

    public void setSdkResponseMessage(String sdkResponseMessage) {
        this.sdkResponseMessage = sdkResponseMessage;
    }

    /**
     * Can return null as well as true or false, so a check such as if (getSynced()) throws
     * NullPointerException on a record where the flag was never set.
     */
    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public Boolean getSyncedAdditionalInfo() {
        return syncedAdditionalInfo;
    }

    public void setSyncedAdditionalInfo(Boolean syncedAdditionalInfo) {
        this.syncedAdditionalInfo = syncedAdditionalInfo;
    }
}
