/*
 * Mutable bean describing one reported error together with its payment, terminal, transaction and
 * application context, plus stack and log text. Every property is a nullable reference type with a
 * plain getter and setter, and no setter validates or copies its argument. The Parcel wrapper
 * creates instances with the implicit no-arg constructor and reaches every property only through
 * these accessors, so a new field needs a public getter and setter pair, plus matching steps in
 * the wrapper's write and read, before it crosses a Parcel. toString lists all 29 fields, one per
 * line.
 */
package br.com.garrizo.android.payments.api;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * In BEAN mode the wrapper reads and writes state through getters and setters rather than touching
 * fields, and it needs the no-arg constructor this class gets by declaring none.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ErrorBroadcastResponse {
    /**
     * Declaration order here has no effect on the parcel layout; only the order of calls in the
     * wrapper's write and read decides that.
     */
    private String aid;
    private String applicationName;
    /**
     * Held by reference: the getter returns and the setter stores the caller's own list, so
     * changes made to it outside this class show up in the bean.
     */
    private List<BCCommand> bcCommands;
    private String bin;
    private String breadcrumbs;
    private CaptureType captureType;
    private String cardServiceCode;
    private String endpoint;
    private String errorCode;
    private String errorMessage;
    private ErrorType errorType;
    /**
     * Integer rather than int, so null means absent. The wrapper encodes it with a leading flag
     * instead of a sentinel value.
     */
    private Integer installments;
    private String merchantPaystore;
    private PaymentType paymentType;
    private Integer productId;
    private String sdkMethod;
    private String serial;
    private String stackTrace;
    private String subAcquirerId;
    private String terminalID;
    private String ticketNumber;
    /**
     * A Date is mutable and is stored and returned without copying, so a caller that changes it
     * changes this bean as well.
     */
    private Date timestamp;
    /**
     * BigDecimal keeps the exact decimal scale. The wrapper moves it with writeSerializable, not
     * as text.
     */
    private BigDecimal value;

    private String batchNumber;
    private String paymentsAppVersion;
    private String bCReturnCode;
    private String httpStatusCode;
    private String transactionUuid;
    private String stackLog;

    public String getAid() {
        return this.aid;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public String getBatchNumber() {
        return this.batchNumber;
    }

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public List<BCCommand> getBcCommands() {
        return this.bcCommands;
    }

    public String getBin() {
        return this.bin;
    }

    public String getBreadcrumbs() {
        return this.breadcrumbs;
    }

    public CaptureType getCaptureType() {
        return this.captureType;
    }

    public String getCardServiceCode() {
        return this.cardServiceCode;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public String getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public Integer getInstallments() {
        return this.installments;
    }

    public String getMerchantPaystore() {
        return this.merchantPaystore;
    }

    public PaymentType getPaymentType() {
        return this.paymentType;
    }

    public String getPaymentsAppVersion() {
        return this.paymentsAppVersion;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public String getSdkMethod() {
        return this.sdkMethod;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getStackLog() {
        return this.stackLog;
    }

    public String getStackTrace() {
        return this.stackTrace;
    }

    public String getSubAcquirerId() {
        return this.subAcquirerId;
    }

    public String getTerminalID() {
        return this.terminalID;
    }

    public String getTicketNumber() {
        return this.ticketNumber;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public String getTransactionUuid() {
        return this.transactionUuid;
    }

    public BigDecimal getValue() {
        return this.value;
    }

    public String getbCReturnCode() {
        return this.bCReturnCode;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * Keeps the given reference; passing null is allowed and the wrapper writes it as a count of
     * -1.
     */
    public void setBcCommands(List<BCCommand> bcCommands) {
        this.bcCommands = bcCommands;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setBreadcrumbs(String breadcrumbs) {
        this.breadcrumbs = breadcrumbs;
    }

    public void setCaptureType(CaptureType captureType) {
        this.captureType = captureType;
    }

    public void setCardServiceCode(String cardServiceCode) {
        this.cardServiceCode = cardServiceCode;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public void setMerchantPaystore(String merchantPaystore) {
        this.merchantPaystore = merchantPaystore;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentsAppVersion(String paymentsAppVersion) {
        this.paymentsAppVersion = paymentsAppVersion;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setSdkMethod(String sdkMethod) {
        this.sdkMethod = sdkMethod;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStackLog(String stackLog) {
        this.stackLog = stackLog;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setSubAcquirerId(String subAcquirerId) {
        this.subAcquirerId = subAcquirerId;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Stores the caller's Date instance directly.
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransactionUuid(String transactionUuid) {
        this.transactionUuid = transactionUuid;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setbCReturnCode(String bCReturnCode) {
        this.bCReturnCode = bCReturnCode;
    }

    /**
     * Builds a multi-line dump in a fixed order that is unrelated to field declaration order.
     * StringBuilder.append prints null references as the text "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorBroadcastResponse {\n");
        sb.append("paymentsAppVersion='");
        sb.append(this.paymentsAppVersion);
        sb.append(",\n");
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(",\n");
        sb.append(", errorType=");
        sb.append(this.errorType);
        sb.append(",\n");
        sb.append(", errorCode='");
        sb.append(this.errorCode);
        sb.append(",\n");
        sb.append(", errorMessage='");
        sb.append(this.errorMessage);
        sb.append(",\n");
        sb.append(", serial='");
        sb.append(this.serial);
        sb.append(",\n");
        sb.append(", breadcrumbs='");
        sb.append(this.breadcrumbs);
        sb.append(",\n");
        sb.append(", subAcquirerId='");
        sb.append(this.subAcquirerId);
        sb.append(",\n");
        sb.append(", merchantPaystore='");
        sb.append(this.merchantPaystore);
        sb.append(",\n");
        sb.append(", terminalID='");
        sb.append(this.terminalID);
        sb.append(",\n");
        sb.append(", bCReturnCode='");
        sb.append(this.bCReturnCode);
        sb.append(",\n");
        sb.append(", stackTrace='");
        sb.append(this.stackTrace);
        sb.append(",\n");
        sb.append(", bcCommands=");
        // List.toString prints the elements in brackets using each BCCommand's own toString, or
        // "null" for a null list.
        sb.append(this.bcCommands);
        sb.append(",\n");
        sb.append(", bin='");
        sb.append(this.bin);
        sb.append(",\n");
        sb.append(", aid='");
        sb.append(this.aid);
        sb.append(",\n");
        sb.append(", value=");
        // BigDecimal.toString may switch to exponent form for some scales, so a value built from
        // "1E+3" prints as 1E+3 rather than 1000.
        sb.append(this.value);
        sb.append(",\n");
        sb.append(", installments=");
        sb.append(this.installments);
        sb.append(",\n");
        sb.append(", captureType=");
        sb.append(this.captureType);
        sb.append(",\n");
        sb.append(", cardServiceCode='");
        sb.append(this.cardServiceCode);
        sb.append("',\n");
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(",\n");
        sb.append(", paymentType=");
        sb.append(this.paymentType);
        sb.append(",\n");
        sb.append(", ticketNumber='");
        sb.append(this.ticketNumber);
        sb.append(",\n");
        sb.append(", batchNumber='");
        sb.append(this.batchNumber);
        sb.append(",\n");
        sb.append(", endpoint='");
        sb.append(this.endpoint);
        sb.append(",\n");
        sb.append(", sdkMethod='");
        sb.append(this.sdkMethod);
        sb.append(",\n");
        sb.append(", applicationName='");
        sb.append(this.applicationName);
        sb.append(",\n");
        sb.append(", httpStatusCode='");
        sb.append(this.httpStatusCode);
        sb.append(",\n");
        sb.append(", transactionUuid='");
        sb.append(this.transactionUuid);
        sb.append(",\n");
        sb.append(", =stackLog'");
        sb.append(this.stackLog);
        sb.append(",\n}");
        return sb.toString();
    }
}
