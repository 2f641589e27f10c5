/*
 * Holds the filters for a transaction query against the payment content provider and turns them
 * into query parameters on a content URI. Callers set filters through the setters and then call
 * one of the getUriBuilder overloads; both convenience forms pick a base URI and delegate to the
 * builder-taking form, which writes every parameter. Subclasses override that form to add their
 * own filters after the base ones. The date range defaults to the seven days ending at the finish
 * date given to the constructor.
 */
package br.com.garrizo.android.payments.api.provider.request;

import android.net.Uri;
import android.text.TextUtils;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.CaptureType;
import br.com.garrizo.android.payments.api.Credentials;
import br.com.garrizo.android.payments.api.provider.PaymentContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZoneId;

public class TransactionProviderRequest implements Cloneable{

    protected static final String KEY_SOFTWARE_VERSION = "softwareVersion";
    protected static final String KEY_APPLICATION_ID = "applicationId";
    protected static final String KEY_SECRET_TOKEN = "secretToken";
    protected static final String KEY_START_DATE = "startDate";
    protected static final String KEY_FINISH_DATE = "finishDate";
    protected static final String KEY_LAST_DIGITS = "lastDigits";
    protected static final String KEY_PRODUCT_SHORT_NAME = "productShortName";
    protected static final String KEY_TICKET_NUMBER = "ticketNumber";
    protected static final String KEY_BATCH_NUMBER = "batchNumber";
    protected static final String KEY_LAST_BATCH = "lastBatch";
    protected static final String KEY_START_VALUE = "startValue";
    protected static final String KEY_FINISH_VALUE = "finishValue";
    protected static final String KEY_CAPTURE_TYPE = "captureType";
    protected static final String KEY_ACQUIRER_RESPONSE_CODE = "acquirerResponseCode";
    protected static final String KEY_OPERATION_METHOD = "operationMethod";
    protected static final String KEY_BATCH_PEND = "batchPend";
    protected static final String KEY_LAST_UPDATED_QUERY = "lastUpdateQuery";
    protected static final String KEY_ALL_RESULTS = "allResults";
    protected static final String KEY_APP_TRNS_ID = "appTrnsId";
    protected static final String KEY_CORRELATION_ID = "correlationId";

    private String appTransactionId;
    private String correlationId;

    private ApplicationInfo applicationInfo;
    private String[] columns;

    private Date startDate;
    private Date finishDate;

    private List<CaptureType> captureTypes = new ArrayList<>();

    private String lastDigits;
    private String productShortName;
    private String ticketNumber;
    /**
     * Final and never reassigned, so callers add to it only through addBatchNumber or
     * setBatchNumber; the getter exposes this same list.
     */
    private final List<Long> batchNumbers = new ArrayList<>();
    private boolean lastBatch;
    private BigDecimal startValue;
    private BigDecimal finishValue;
    private String acquirerResponseCode;
    /**
     * Defaults to 99 and is always sent, even when never set.
     */
    private int operationMethod = 99;
    private boolean batchPend;
    private boolean lastUpdateQuery;
    /**
     * Stored and returned only; getUriBuilder never sends it.
     */
    private boolean externalAppTotalVisibility;
    private boolean allResults;

    public TransactionProviderRequest() {
        // Uses the current time as the finish date, so the default window is the last seven days
        // with no credentials.
        this(null, new Date());
    }

    public TransactionProviderRequest(ApplicationInfo applicationInfo, Date finishDate) {
        this.applicationInfo = applicationInfo;
        this.finishDate = finishDate;

        //Default start date: seven days before the finish date
        this.startDate = new Date(finishDate.getTime() - TimeUnit.DAYS.toMillis(7));
    }

    public Uri.Builder getUriBuilder() {
        return getUriBuilder(PaymentContract.getUriBuilder());
    }

    public Uri.Builder getUriBuilder(String contentPath){
        // Same as the no-argument form but starts from the payment URI for the given content path.
        return getUriBuilder(PaymentContract.getUriBuilder(contentPath));
    }

    public Uri.Builder getUriBuilder(Uri.Builder builder) {

        // Credentials must be non-null whenever applicationInfo is set, because their ids are read
        // without a check.
        if (applicationInfo != null) {
            builder.appendQueryParameter(KEY_SOFTWARE_VERSION, applicationInfo.getSoftwareVersion());

            Credentials credentials = applicationInfo.getCredentials();
            builder.appendQueryParameter(KEY_APPLICATION_ID, credentials.getApplicationId());
            builder.appendQueryParameter(KEY_SECRET_TOKEN, credentials.getSecretToken());
        }

        if (startDate != null) {
            // Converting to a zone and back to an Instant gives the same instant, so the device
            // time zone does not change the output; toString writes ISO-8601 in UTC ending in Z.
            String dateString = DateTimeUtils.toInstant(startDate)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toString();

            builder.appendQueryParameter(KEY_START_DATE, dateString);
        }

        if (finishDate != null) {
            String dateString = DateTimeUtils.toInstant(finishDate)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toString();

            builder.appendQueryParameter(KEY_FINISH_DATE, dateString);
        }

        // An empty list still appends captureType with an empty value; only a null list omits it.
        if (captureTypes != null) {
            int size = captureTypes.size();
            List<Integer> ids = new ArrayList<>(size);
            for (CaptureType captureType : captureTypes) {
                ids.add(captureType.getId());
            }

            builder.appendQueryParameter(KEY_CAPTURE_TYPE, TextUtils.join(",", ids));
        }

        if (startValue != null) {
            // Sent as a double, so 10.50 becomes 10.5, and values needing more precision than a
            // double holds are rounded.
            builder.appendQueryParameter(KEY_START_VALUE, Double.toString(startValue.doubleValue()));
        }

        if (finishValue != null) {
            builder.appendQueryParameter(KEY_FINISH_VALUE, Double.toString(finishValue.doubleValue()));
        }

        // lastBatch, operationMethod and allResults are always sent, with their defaults of false,
        // 99 and false.
        builder.appendQueryParameter(KEY_LAST_BATCH, String.valueOf(lastBatch));
        builder.appendQueryParameter(KEY_OPERATION_METHOD, String.valueOf(operationMethod));

        this.checkAndAddStringParameter(builder, KEY_LAST_DIGITS, lastDigits);
        this.checkAndAddStringParameter(builder, KEY_PRODUCT_SHORT_NAME, productShortName);
        this.checkAndAddStringParameter(builder, KEY_TICKET_NUMBER, ticketNumber);

        // Batch numbers are joined by commas, e.g. 12 and 15 give batchNumber=12,15; an empty list
        // omits the key.
        if (batchNumbers != null && !batchNumbers.isEmpty()) {
            builder.appendQueryParameter(KEY_BATCH_NUMBER, TextUtils.join(",", batchNumbers));
        }

        this.checkAndAddStringParameter(builder, KEY_ACQUIRER_RESPONSE_CODE, acquirerResponseCode);

        // String.valueOf on a boolean is never empty, so batchPend and lastUpdateQuery are always
        // sent despite the check.
        this.checkAndAddStringParameter(builder, KEY_BATCH_PEND, String.valueOf(batchPend));

        this.checkAndAddStringParameter(builder, KEY_LAST_UPDATED_QUERY, String.valueOf(lastUpdateQuery));

        builder.appendQueryParameter(KEY_ALL_RESULTS, String.valueOf(allResults));

        // Unlike checkAndAddStringParameter, an empty string is still sent here; only null omits
        // the id.
        if(appTransactionId != null){
            builder.appendQueryParameter(KEY_APP_TRNS_ID, appTransactionId);
        }

        if(correlationId != null){
            builder.appendQueryParameter(KEY_CORRELATION_ID, correlationId);
        }

        return builder;
    }

    /**
     * Ignores null and numbers already present, so the list keeps its first-insertion order with
     * no duplicates.
     */
    public void addBatchNumber(Long batchNumber) {
        if (batchNumbers != null) {
            if (batchNumber != null && !batchNumbers.contains(batchNumber)) {
                batchNumbers.add(batchNumber);
            }
        }
    }

    /**
     * Skips both null and empty values; subclasses use it for their own optional string filters.
     */
    public void checkAndAddStringParameter(Uri.Builder builder, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }

    public String getAcquirerResponseCode() {
        return acquirerResponseCode;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public List<Long> getBatchNumbers() {
        return batchNumbers;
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

    public Date getFinishDate() {
        return finishDate;
    }

    public BigDecimal getFinishValue() {
        return finishValue;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public int getOperationMethod() {
        return operationMethod;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public BigDecimal getStartValue() {
        return startValue;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public boolean isAllResults() {
        return allResults;
    }

    public boolean isBatchPend() {
        return batchPend;
    }

    public boolean isExternalAppTotalVisibility() {
        return externalAppTotalVisibility;
    }

    public boolean isLastBatch() {
        return lastBatch;
    }

    public boolean isLastUpdateQuery() {
        return lastUpdateQuery;
    }

    public void setAcquirerResponseCode(String acquirerResponseCode) {
        this.acquirerResponseCode = acquirerResponseCode;
    }

    public void setAllResults(boolean allResults) {
        this.allResults = allResults;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * Adds to the list rather than replacing it; non-numeric text throws NumberFormatException
     * from Long.parseLong.
     */
    public void setBatchNumber(String batchNumber) {
        if (!TextUtils.isEmpty(batchNumber)){
            this.addBatchNumber(Long.parseLong(batchNumber));
        }
    }

    public void setBatchPend(boolean batchPend) {
        this.batchPend = batchPend;
    }

    /**
     * Passing null removes the captureType parameter entirely.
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

    public void setExternalAppTotalVisibility(boolean externalAppTotalVisibility) {
        this.externalAppTotalVisibility = externalAppTotalVisibility;
    }

    /**
     * Does not move startDate, so the seven-day default set by the constructor stays fixed to the
     * original finish date.
     */
    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public void setFinishValue(BigDecimal finishValue) {
        this.finishValue = finishValue;
    }

    public void setLastBatch(boolean lastBatch) {
        this.lastBatch = lastBatch;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public void setLastUpdateQuery(boolean lastUpdateQuery) {
        this.lastUpdateQuery = lastUpdateQuery;
    }

    public void setOperationMethod(int operationMethod) {
        this.operationMethod = operationMethod;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartValue(BigDecimal startValue) {
        this.startValue = startValue;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

}
