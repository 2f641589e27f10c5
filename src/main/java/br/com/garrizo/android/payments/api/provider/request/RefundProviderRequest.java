/*
 * Extends the shared transaction query with two refund filters: a list of reversal statuses and an
 * optional refund id. Both getUriBuilder overrides first let the base class write its parameters,
 * then append these filters. The no-argument form starts from the default payment content URI, and
 * the one-argument form fills a builder the caller supplies.
 */
package br.com.garrizo.android.payments.api.provider.request;

import android.net.Uri;
import android.text.TextUtils;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.enums.ReversalStatus;
import br.com.garrizo.android.payments.api.provider.PaymentContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RefundProviderRequest extends TransactionProviderRequest {

    protected static final String KEY_STATUS = "status";
    protected static final String KEY_REFUND_ID = "refundId";

    private String refundId;
    /**
     * Starts empty rather than null, so by default a status parameter with an empty value is still
     * sent; only setStatus(null) drops it.
     */
    private List<ReversalStatus> status = new ArrayList<>();

    @Override
    public Uri.Builder getUriBuilder(Uri.Builder builder) {
        super.getUriBuilder(builder);
        // Each status becomes its numeric id joined by commas, e.g. statuses whose ids are 2 and 5
        // give status=2,5.
        if (this.status != null) {
            int size = this.status.size();
            List<Integer> ids = new ArrayList<>(size);
            for (ReversalStatus status : this.status) {
                ids.add(status.getId());
            }
            builder.appendQueryParameter(KEY_STATUS, TextUtils.join(",", ids));
        }
        // The refund id is added only when it is neither null nor empty.
        checkAndAddStringParameter(builder, KEY_REFUND_ID, refundId);
        return builder;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        // Calls the base one-argument builder directly, so the base parameters are written once
        // before the refund filters.
        Uri.Builder builder = super.getUriBuilder(PaymentContract.getUriBuilder());
        if (this.status != null) {
            int size = this.status.size();
            List<Integer> ids = new ArrayList<>(size);
            for (ReversalStatus status : this.status) {
                ids.add(status.getId());
            }
            builder.appendQueryParameter(KEY_STATUS, TextUtils.join(",", ids));
        }
        checkAndAddStringParameter(builder, KEY_REFUND_ID, refundId);
        return builder;
    }

    /**
     * The start date defaults to seven days before finishDate, which must not be null.
     */
    public RefundProviderRequest(ApplicationInfo applicationInfo, Date finishDate) {
        super(applicationInfo, finishDate);
    }

    public String getRefundId() {
        return refundId;
    }

    public List<ReversalStatus> getStatus() {
        return status;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setStatus(List<ReversalStatus> status) {
        this.status = status;
    }

}
