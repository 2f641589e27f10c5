/*
 * Holds the search filters for querying payments from a content provider and turns them into URI
 * query parameters. The constructors set up a seven-day date window ending at the finish date,
 * empty status, capture type and batch number lists, and an operation method of 99; callers then
 * adjust the filters through setters or addBatchNumber. getUriBuilder(Uri.Builder) is the one
 * place that reads the filters back, appending each set value under its KEY_ name, while the other
 * two getUriBuilder overloads only choose the starting builder. clone and internalClone copy a
 * subset of the fields into a new or caller-supplied instance, and
 * PaymentProviderRequest$$Parcelable parcels the class through its getters and setters.
 */
package br.com.garrizo.android.payments.api.provider;

import android.net.Uri;
import android.text.TextUtils;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.CaptureType;
import br.com.garrizo.android.payments.api.Credentials;
import br.com.garrizo.android.payments.api.PaymentStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZoneId;

/**
 * Payment provider request class. This request is sent to content provider to get the requested
 * payments.
 */
@Parcel(Parcel.Serialization.BEAN)
public class PaymentProviderRequest implements Cloneable {

    /**
     * Each constant is the literal query parameter name appended to the URI, so changing a value
     * changes what the provider receives.
     */
    protected static final String KEY_ACQUIRER_RESPONSE_CODE = "acquirerResponseCode";
    protected static final String KEY_ADDITIONAL_DATA = "additionalData";
    protected static final String KEY_ALL_RESULTS = "allResults";
    protected static final String KEY_APPLICATION_ID = "applicationId";
    protected static final String KEY_APP_TRNS_ID = "appTrnsId";
    protected static final String KEY_BATCH_NUMBER = "batchNumber";
    protected static final String KEY_BATCH_PEND = "batchPend";
    protected static final String KEY_CAPTURE_TYPE = "captureType";
    protected static final String KEY_CORRELATION_ID = "correlationId";
    /**
     * The cv field is sent under this name, which does not match the field name.
     */
    protected static final String KEY_CV = "acquirerNsu";
    protected static final String KEY_DNI = "dni";
    protected static final String KEY_EXTERNAL_APP_TOTAL_VISIBILITY = "externalAppTotalVisibility";
    protected static final String KEY_FINISH_DATE = "finishDate";
    protected static final String KEY_FINISH_VALUE = "finishValue";
    protected static final String KEY_LAST_BATCH = "lastBatch";
    protected static final String KEY_LAST_DIGITS = "lastDigits";
    protected static final String KEY_LAST_TRX = "lastTrx";
    protected static final String KEY_LAST_UPDATED_QUERY = "lastUpdateQuery";
    protected static final String KEY_NOTES = "notes";
    protected static final String KEY_OPERATION_METHOD = "operationMethod";
    protected static final String KEY_PAYMENT_ID = "paymentId";
    protected static final String KEY_PRODUCT_SHORT_NAME = "productShortName";
    protected static final String KEY_QR_ID = "qrId";
    protected static final String KEY_SECRET_TOKEN = "secretToken";
    protected static final String KEY_SOFTWARE_VERSION = "softwareVersion";
    protected static final String KEY_START_DATE = "startDate";
    protected static final String KEY_START_VALUE = "startValue";
    protected static final String KEY_STATUS = "status";
    protected static final String KEY_TICKET_NUMBER = "ticketNumber";
    protected static final String KEY_TRX_TYPE = "trxType";

    private String acquirerResponseCode;
    private String additionalData;
    /**
     * Nullable Boolean filters: null leaves the parameter out of the URI for the ones
     * getUriBuilder reads, and is parceled as -1.
     */
    private Boolean allResults;
    private String appTransactionId;
    private ApplicationInfo applicationInfo;
    private String batchNumber;
    /**
     * Distinct batch numbers collected by addBatchNumber and setBatchNumber; getUriBuilder joins
     * them with commas under KEY_BATCH_NUMBER.
     */
    private List<Long> batchNumbers;
    private Boolean batchPend;
    /**
     * Sent as comma-joined numeric ids from CaptureType.getId, not as names.
     */
    private List<CaptureType> captureTypes;
    private String[] columns;
    private String correlationId;
    private String cv;
    private String dni;
    private Boolean externalAppTotalVisibility;
    private Date finishDate;
    private BigDecimal finishValue;
    private Boolean lastBatch;
    private String lastDigits;
    private Boolean lastTrx;
    private Boolean lastUpdateQuery;
    private String notes;
    private Integer operationMethod;
    private String paymentId;
    private String productShortName;
    private String qrId;
    private Date startDate;
    private BigDecimal startValue;
    private List<PaymentStatus> status;
    private String ticketNumber;
    private String trxType;

    /**
     * Base constructor for this request.
     */
    public PaymentProviderRequest() {
        // With no application info and a finish date of now, the window covers the last seven
        // days; Parceler's read and clone both create instances this way.
        this(null, new Date());
    }

    /**
     * Create a provider request with specified application info and finish date.
     *
     * @param applicationInfo  Application info to be set.
     * @param finishDate Finish date.
     */
    public PaymentProviderRequest(ApplicationInfo applicationInfo, Date finishDate) {
        // The lists start empty rather than null, so getUriBuilder still appends status,
        // captureType and batchNumber when nothing was chosen, each with an empty value.
        this.status = new ArrayList<>();
        this.captureTypes = new ArrayList<>();
        this.batchNumbers = new ArrayList<>();

        // This default is sent as operationMethod by getUriBuilder unless the field is later set
        // to null.
        this.operationMethod = 99;

        this.applicationInfo = applicationInfo;

        // finishDate must not be null, because its time is read next. The start is 7 × 24 × 60 ×
        // 60 × 1000 = 604,800,000 ms earlier, and the L suffixes keep that arithmetic in long.
        this.finishDate = finishDate;

        // Force a week window for searching payments by default.
        this.startDate = new Date(finishDate.getTime() - (7L * 24L * 60L * 60L * 1000L));
    }

    /**
     * Builds the copy through the no-arg constructor and internalClone rather than Object.clone,
     * so fields that internalClone does not copy keep the constructor defaults, such as
     * operationMethod 99 and null notes.
     */
    public PaymentProviderRequest clone() {
        return internalClone(new PaymentProviderRequest());
    }

    /**
     * Create an uri builder with the given path.
     *
     * @param path Path to the requested resource.
     * @return Uri builder for the given path, with the query parameters of this request.
     */
    public Uri.Builder getUriBuilder(String path) {
        // Starts from PaymentContract's builder for the path, then appends this request's filters.
        Uri.Builder builder = PaymentContract.getUriBuilder(path);
        return getUriBuilder(builder);
    }

    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = PaymentContract.getUriBuilder();
        return getUriBuilder(builder);
    }

    /**
     * Update specified builder with information about this provider request.
     *
     * @param builder Uri builder.
     */
    public Uri.Builder getUriBuilder(Uri.Builder builder) {
        // Version and credentials are added only when application info is present; once it is,
        // getCredentials is dereferenced directly, so it must return a non-null Credentials.
        if (this.applicationInfo != null) {
            builder.appendQueryParameter(KEY_SOFTWARE_VERSION,
                    this.applicationInfo.getSoftwareVersion());

            final Credentials credentials = this.applicationInfo.getCredentials();
            builder.appendQueryParameter(KEY_APPLICATION_ID, credentials.getApplicationId());
            builder.appendQueryParameter(KEY_SECRET_TOKEN, credentials.getSecretToken());

        }
        // Converting to an Instant, attaching the system zone and taking the Instant back leaves
        // the moment unchanged, so the text is the UTC ISO-8601 form of the Date, ending in Z,
        // whatever the device zone.
        if (this.startDate != null) {
            builder.appendQueryParameter(KEY_START_DATE,
                    DateTimeUtils.toInstant(this.startDate)
                            .atZone(ZoneId.systemDefault())
                            .toInstant()
                            .toString());
        }
        if (this.finishDate != null) {
            builder.appendQueryParameter(KEY_FINISH_DATE,
                    DateTimeUtils.toInstant(this.finishDate)
                            .atZone(ZoneId.systemDefault())
                            .toInstant()
                            .toString());
        }
        // Ids are joined with commas, so statuses with ids 1 and 3 give status=1,3; every element
        // must be non-null because getId is called on each one.
        if (this.status != null) {
            final List<Integer> statusList = new ArrayList<>(this.status.size());
            for (PaymentStatus s : this.status) {
                statusList.add(s.getId());
            }
            builder.appendQueryParameter(KEY_STATUS, TextUtils.join(",", statusList));
        }
        if (this.captureTypes != null) {
            final List<Integer> captureTypeList = new ArrayList<>(this.captureTypes.size());
            for (CaptureType ct : this.captureTypes) {
                captureTypeList.add(ct.getId());
            }
            builder.appendQueryParameter(KEY_CAPTURE_TYPE, TextUtils.join(",", captureTypeList));
        }
        // Amounts pass through double, so a BigDecimal of 10.50 is sent as 10.5, and values of
        // 10^7 or more print in exponent form, such as 1.0E7.
        if (this.startValue != null) {
            builder.appendQueryParameter(KEY_START_VALUE,
                    Double.toString(this.startValue.doubleValue()));
        }
        if (this.finishValue != null) {
            builder.appendQueryParameter(KEY_FINISH_VALUE,
                    Double.toString(this.finishValue.doubleValue()));
        }
        if (this.lastBatch != null) {
            builder.appendQueryParameter(KEY_LAST_BATCH, String.valueOf(this.lastBatch));
        }
        if (this.lastTrx != null) {
            builder.appendQueryParameter(KEY_LAST_TRX, String.valueOf(this.lastTrx));
        }
        if (this.operationMethod != null) {
            builder.appendQueryParameter(KEY_OPERATION_METHOD, String.valueOf(this.operationMethod));
        }

        // These string filters go through checkAndAddStringParameter, which leaves out null and
        // empty values.
        checkAndAddStringParameter(builder, KEY_LAST_DIGITS, this.lastDigits);
        checkAndAddStringParameter(builder, KEY_PAYMENT_ID, this.paymentId);
        checkAndAddStringParameter(builder, KEY_PRODUCT_SHORT_NAME, this.productShortName);

        if (this.allResults != null) {
            builder.appendQueryParameter(KEY_ALL_RESULTS, String.valueOf(this.allResults));
        }
        checkAndAddStringParameter(builder, KEY_TICKET_NUMBER, this.ticketNumber);
        checkAndAddStringParameter(builder, KEY_CV, this.cv);
        // batchNumbers is never null after either constructor and has no setter, so this parameter
        // is always appended; numbers 12 and 15 give batchNumber=12,15.
        if (this.batchNumbers != null) {
            builder.appendQueryParameter(KEY_BATCH_NUMBER, TextUtils.join(",", this.batchNumbers));
        }
        checkAndAddStringParameter(builder, KEY_ACQUIRER_RESPONSE_CODE, this.acquirerResponseCode);
        checkAndAddStringParameter(builder, KEY_QR_ID, this.qrId);
        checkAndAddStringParameter(builder, KEY_DNI, this.dni);
        checkAndAddStringParameter(builder, KEY_ADDITIONAL_DATA, this.additionalData);
        checkAndAddStringParameter(builder, KEY_NOTES, this.notes);

        // Unlike the string filters above, these three are checked only for null, so an empty
        // string is still sent as an empty parameter.
        if (this.trxType != null) {
            builder.appendQueryParameter(KEY_TRX_TYPE, this.trxType);
        }
        if (this.appTransactionId != null) {
            builder.appendQueryParameter(KEY_APP_TRNS_ID, this.appTransactionId);
        }
        if (this.correlationId != null) {
            builder.appendQueryParameter(KEY_CORRELATION_ID, this.correlationId);
        }
        // Returns the same builder it was given, with the parameters in the order they were
        // appended above.
        return builder;
    }


    /**
     * TextUtils.isEmpty is true for both null and "", so either one leaves the key out.
     */
    private void checkAndAddStringParameter(Uri.Builder builder, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }

    /**
     * Keeps the list free of nulls and duplicates: adding 12, 12, null, 15 leaves [12, 15]. The
     * contains check makes each add a linear scan.
     */
    public void addBatchNumber(Long number) {
        if (batchNumbers != null && number != null && !batchNumbers.contains(number)) {
            batchNumbers.add(number);
        }
    }

    public String getAcquirerResponseCode() {
        return acquirerResponseCode;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    /**
     * Returns the live list, so changes made through it alter this request; getStatus and
     * getCaptureTypes behave the same way.
     */
    public List<Long> getBatchNumbers() {
        return this.batchNumbers;
    }

    public List<CaptureType> getCaptureTypes() {
        return captureTypes;
    }

    public String[] getColumns() {
        return columns;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getCv() {
        return cv;
    }

    public String getDni() {
        return dni;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public BigDecimal getFinishValue() {
        return finishValue;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getOperationMethod() {
        return operationMethod;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public String getQrId() {
        return qrId;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public BigDecimal getStartValue() {
        return startValue;
    }

    public List<PaymentStatus> getStatus() {
        return this.status;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTrxType() {
        return trxType;
    }

    /**
     * Copies a subset of fields into the given request and returns it; the generic type lets a
     * subclass pass its own instance and get that type back. status and captureTypes go into new
     * lists and the dates are cloned, so changing them on one request leaves the other alone,
     * while columns and applicationInfo are the same objects in both. status, captureTypes,
     * startDate and finishDate must be non-null, or the copy throws NullPointerException.
     */
    public <T extends PaymentProviderRequest> T internalClone(T request) {
        request.setStatus(new ArrayList<>(this.status));
        request.setCaptureTypes(new ArrayList<>(this.captureTypes));
        request.setStartDate((Date) this.startDate.clone());
        request.setFinishDate((Date) this.finishDate.clone());
        request.setStartValue(this.startValue);
        request.setFinishValue(this.finishValue);
        request.setLastDigits(this.lastDigits);
        request.setPaymentId(this.paymentId);
        request.setApplicationInfo(this.applicationInfo);
        request.setColumns(this.columns);
        request.setProductShortName(this.productShortName);
        return request;
    }

    public Boolean isAllResults() {
        return allResults;
    }

    public Boolean isBatchPend() {
        return batchPend;
    }

    public Boolean isExternalAppTotalVisibility() {
        return externalAppTotalVisibility;
    }

    public Boolean isLastBatch() {
        return lastBatch;
    }

    public Boolean isLastTrx() {
        return lastTrx;
    }

    public Boolean isLastUpdateQuery() {
        return lastUpdateQuery;
    }

    public void setAcquirerResponseCode(String acquirerResponseCode) {
        this.acquirerResponseCode = acquirerResponseCode;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setAllResults(Boolean allResults) {
        this.allResults = allResults;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * Null or empty text is ignored. Otherwise the text is parsed as a long, throwing
     * NumberFormatException when it is not one, and passed to addBatchNumber, so "7", then "7",
     * then "9" gives [7, 9].
     */
    public void setBatchNumber(String batchNumber) {
        if (!TextUtils.isEmpty(batchNumber)) {
            addBatchNumber(Long.parseLong(batchNumber));
        }
    }

    public void setBatchPend(Boolean batchPend) {
        this.batchPend = batchPend;
    }

    /**
     * Stores the given list itself; with null, getUriBuilder skips captureType and internalClone
     * throws.
     */
    public void setCaptureTypes(List<CaptureType> captureTypes) {
        this.captureTypes = captureTypes;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setExternalAppTotalVisibility(Boolean externalAppTotalVisibility) {
        this.externalAppTotalVisibility = externalAppTotalVisibility;
    }

    /**
     * Setting the finish date does not move startDate; the seven-day window is computed only in
     * the constructor.
     */
    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public void setFinishValue(BigDecimal finishValue) {
        this.finishValue = finishValue;
    }

    public void setLastBatch(Boolean lastBatch) {
        this.lastBatch = lastBatch;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public void setLastTrx(Boolean lastTrx) {
        this.lastTrx = lastTrx;
    }

    public void setLastUpdateQuery(Boolean lastUpdateQuery) {
        this.lastUpdateQuery = lastUpdateQuery;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOperationMethod(Integer operationMethod) {
        this.operationMethod = operationMethod;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartValue(BigDecimal startValue) {
        this.startValue = startValue;
    }

    public void setStatus(List<PaymentStatus> status) {
        this.status = status;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }
}
