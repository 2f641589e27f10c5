/*
 * Reads payments, refunds, reversals, transactions, the latest transaction and terminal data from
 * content providers through the Context's ContentResolver, and turns cursor rows into response
 * objects. Each request-based query first sets the request's external-app total visibility flag
 * when the request carries application info; the flag is true only if the caller's application id
 * is in the allowed list parsed at construction. Refund, reversal and transaction lists are then
 * checked against a separate latest-transaction query, so the matching entry is flagged or
 * refreshed. Instances come only from create, which loads the allowed list from the configuration
 * store.
 */
package br.com.garrizo.android.payments.api.provider;

import br.com.garrizo.android.payments.api.AllowedAppsConfig;
import com.google.gson.Gson;

import android.content.Context;
import android.database.Cursor;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.Payment;
import br.com.garrizo.android.payments.api.PaymentStatus;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.exception.ClientException;
import br.com.garrizo.android.payments.api.provider.request.RefundProviderRequest;
import br.com.garrizo.android.payments.api.provider.request.ReversalProviderRequest;
import br.com.garrizo.android.payments.api.provider.response.ProviderResponse;
import br.com.garrizo.android.payments.api.provider.response.RefundProviderResponse;
import br.com.garrizo.android.payments.api.provider.response.TerminalInformationResponse;
import br.com.garrizo.android.payments.api.provider.response.TransactionProviderResponse;

import java.util.ArrayList;
import java.util.List;

public class PaymentProviderApi extends BaseApi {

    /**
     * Application ids allowed total visibility of report data. It is filled once by the
     * constructor and only read after that, through contains checks.
     */
    private List<String> allowedReportApps = new ArrayList<>();

    private List<Payment> findAndSetLastApprovedTransaction(List<Payment> payments) {

        for (Payment payment : payments) {
            if(payment.getPaymentStatus().equals(PaymentStatus.CONFIRMED)){
                break;
            }
        }
        return payments;
    }

    /**
     * Queries the latest transaction separately. If it exists and is not a refund, its payment and
     * reversals are copied onto the first list entry, from the front, with the same payment id. If
     * there is no match, or the latest entry is a refund or missing, the list comes back
     * unchanged.
     */
    private List<TransactionProviderResponse> findAndSetLastApprovedTransaction(List<TransactionProviderResponse> transactionProviderResponses, ApplicationInfo applicationInfo) {

        ProviderResponse transaction = getLastTransactions(applicationInfo);

        if(transaction != null && !transaction.isRefund()){
            TransactionProviderResponse transactionProviderResponseLatest = (TransactionProviderResponse) getLastTransactions(applicationInfo);
            for(TransactionProviderResponse transactionProviderResponse : transactionProviderResponses){
                if(transactionProviderResponse.getPayment().getPaymentId().equals(transactionProviderResponseLatest.getPayment().getPaymentId())){
                    transactionProviderResponse.setPayment(transactionProviderResponseLatest.getPayment());
                    transactionProviderResponse.setReversals(transactionProviderResponseLatest.getReversals());
                    break;
                }
            }
        }
        return transactionProviderResponses;
    }

    /**
     * Private so that create is the only entry point. The allowed report apps are loaded here,
     * before any query can read them.
     */
    private PaymentProviderApi(Context context) {
        super(context);
        parseAllowedReportApps(ConfigurationStoreContract.loadStringConfigurationStore(getContext(), "allowed.report.apps"));
    }

    public static PaymentProviderApi create(Context context) {
        return new PaymentProviderApi(context);
    }

    /**
     * Mirror of the transaction variant for refunds. It acts only when the latest transaction is a
     * refund, and it marks the match with setLastTrx instead of replacing data.
     */
    private List<RefundProviderResponse> findAndSetLastApprovedRefund(List<RefundProviderResponse> refundProviderResponses, ApplicationInfo applicationInfo) {

        ProviderResponse transaction = getLastTransactions(applicationInfo);

        if(transaction != null && transaction.isRefund()){
            RefundProviderResponse refundProviderResponseLatest = (RefundProviderResponse) getLastTransactions(applicationInfo);
            // Walks from the end, so the last matching refund wins. For example, with three
            // refunds where indices 0 and 2 share the latest payment id, only index 2 is flagged.
            for(int i = refundProviderResponses.size() - 1; i >= 0; i--){
                RefundProviderResponse refundProviderResponse = refundProviderResponses.get(i);
               if(refundProviderResponse.getRefund().getPaymentId().equals(refundProviderResponseLatest.getRefund().getPaymentId())){
                    refundProviderResponse.getRefund().setLastTrx(true);
                    break;
                }
            }
        }
        return refundProviderResponses;
    }

    /**
     * Flags only the first CONFIRMED payment in list order as the last transaction, so the outcome
     * depends on the row order the provider returns. A list with no confirmed payment is returned
     * unflagged.
     */
    private List<PaymentV2> findAndSetLastApprovedTransactionV2(List<PaymentV2> payments) {

        for (PaymentV2 payment : payments) {
            if(payment.getPaymentStatus().equals(PaymentStatus.CONFIRMED)){
                payment.setLastTrx(true);
                break;
            }
        }
        return payments;
    }

    private ProviderResponse getLastTransactions(ApplicationInfo applicationInfo) {

        // Appends the lastTransactions segment to the application's base provider URI. It passes
        // no projection, selection or sort order.
        Cursor cursor = getContext().getContentResolver().query(PaymentContract.getUriBuilder(applicationInfo)
                .appendPath("lastTransactions")
                .build(), null, null, null, null);

        // Only the first row is read. A null or empty cursor yields null, so callers must handle a
        // missing last transaction. Try-with-resources closes the cursor on both branches.
        try (cursor) {
            if (cursor != null && cursor.getCount() > 0) {
                return ProviderResponse.fromGenericCursor(cursor).get(0);
            } else {
                return null;
            }
        }
    }

    private List<Payment> getPayments(PaymentProviderRequest request, String type) throws ClientException {
        // The cursor goes straight to the parser and is not closed in this method. Passing an
        // empty type queries the base URI, while nonSynced selects the typed URI.
        Cursor cursor = getCursor(type, request);
        return Payment.fromCursor(cursor);
    }

    private List<PaymentV2> getPaymentsV2(PaymentProviderRequest request, String type) throws ClientException {
        Cursor cursor = getCursor(type, request);
        return PaymentV2.fromCursorV2(cursor);
    }

    private List<RefundProviderResponse> getRefunds(RefundProviderRequest request) throws ClientException {

        // A null request is rejected before any provider query runs.
        if (request == null) {
            throw new ClientException("The request object is required!");
        }

        if (request.getApplicationInfo() != null) {
            // For example, if the allowed list holds app A, a caller whose credentials carry id A
            // gets true and any other id gets false. Without application info the flag is left as
            // the request already had it.
            request.setExternalAppTotalVisibility(this.allowedReportApps.contains(request.getApplicationInfo().getCredentials().getApplicationId()));
        }

        Cursor cursor = getContext().getContentResolver().query(request.getUriBuilder().appendPath("refunds").build(), request.getColumns(),
                null, null, null);

        // The refund rows are parsed first, and then the latest-transaction query marks the
        // matching refund.
        return findAndSetLastApprovedRefund(RefundProviderResponse.fromCursor(cursor), request.getApplicationInfo());
    }

    private List<TransactionProviderResponse> getReversals(ReversalProviderRequest request) throws ClientException {
        if (request == null) {
            throw new ClientException("The request object is required!");
        }

        if (request.getApplicationInfo() != null) {
            request.setExternalAppTotalVisibility(this.allowedReportApps.contains(request.getApplicationInfo().getCredentials().getApplicationId()));
        }

        Cursor cursor = getContext().getContentResolver().query(request.getUriBuilder().appendPath("reversals").build(), request.getColumns(),
                null, null, null);

        // Reversals reuse the transaction post-processing, so a matching entry takes the latest
        // transaction's payment and reversals.
        return findAndSetLastApprovedTransaction(TransactionProviderResponse.fromCursor(cursor), request.getApplicationInfo());
    }

    private List<TransactionProviderResponse> getTransactions(PaymentProviderRequest request) throws ClientException {
        if (request == null) {
            throw new ClientException("The request object is required!");
        }

        if (request.getApplicationInfo() != null) {
            request.setExternalAppTotalVisibility(this.allowedReportApps.contains(request.getApplicationInfo().getCredentials().getApplicationId()));
        }

        // Same visibility rule as refunds, with the transactions path segment appended to the
        // request's URI.
        Cursor cursor = getContext().getContentResolver().query(request.getUriBuilder().appendPath("transactions")
                                                                       .build(), request.getColumns(),
                                                                null, null, null);

        return findAndSetLastApprovedTransaction(TransactionProviderResponse.fromCursor(cursor), request.getApplicationInfo());
    }

    /**
     * Allow third-party applications to access summary reports of payments not made by them.
     * We checked if the app requesting the summary report is one of the allowed apps to see this content.
     *
     * @param value
     */
    private void parseAllowedReportApps(String value) {
        // A null configuration value leaves the list empty, so no caller gets total visibility.
        if(value != null) {
            // Drops the first and last characters before JSON parsing. A ten-character value keeps
            // indices 1 through 8, and a value shorter than two characters makes substring throw.
            value = value.substring(1, value.length() - 1);
            AllowedAppsConfig allowedAppsConfig = new Gson().fromJson(value, AllowedAppsConfig.class);
            // Appends each item's value in order. Duplicates are kept, which does not affect the
            // contains checks.
            for (int i = 0; i < allowedAppsConfig.getItems().size(); i++) {
                allowedReportApps.add(allowedAppsConfig.getItems().get(i).getValue());
            }
        }
    }

    /**
     * Get payments made by a given app
     *
     * @param request -
     * @return A list of payments or an empty list
     * @throws ClientException
     */
    public List<Payment> findAll(PaymentProviderRequest request) throws ClientException {
        // The empty type makes getCursor query the base payments URI.
        List<Payment> payments = getPayments(request, "");
        return findAndSetLastApprovedTransaction(payments);
    }

    /**
     * Get refunds made by a given app
     *
     * @param request -
     * @return A list of refunds or an empty list
     * @throws ClientException
     */
    public List<RefundProviderResponse> findAllRefunds(RefundProviderRequest request) throws ClientException {
        return getRefunds(request);
    }

    /**
     * Get reversals made by a given app
     *
     * @param request -
     * @return A list of reversals or an empty list
     * @throws ClientException
     */
    public List<TransactionProviderResponse> findAllReversals(ReversalProviderRequest request) throws ClientException {
        return getReversals(request);
    }

    /**
     * Get transactions made on the PoS
     * @param request -
     * @return A list of transactions or an empty list
     * @throws ClientException
     */
    public List<TransactionProviderResponse> findAllTransactions(PaymentProviderRequest request) throws ClientException {
        return getTransactions(request);
    }

    public List<PaymentV2> findAllV2(PaymentProviderRequest request) throws ClientException {
        List<PaymentV2> payments = getPaymentsV2(request, "");
        return findAndSetLastApprovedTransactionV2(payments);
    }

    /**
     * Get the last transaction made on the PoS
     *
     * @return The last transaction or null
     */
    public ProviderResponse findLastTransaction(ApplicationInfo applicationInfo) {
        // Returns null when the provider yields no cursor or no rows, so callers must check for
        // it.
        return getLastTransactions(applicationInfo);
    }

    /**
     * Get payments that were not sent to the respective acquirer.
     *
     * @param request - .
     * @return A list of payments not sent or an empty list
     * @throws ClientException
     */
    public List<Payment> findNonSynced(PaymentProviderRequest request) throws ClientException {
        // Uses the nonSynced URI and, unlike findAll, skips any last-transaction processing.
        return getPayments(request, "nonSynced");
    }

    public List<PaymentV2> findNonSyncedV2(PaymentProviderRequest request) throws ClientException {
        return getPaymentsV2(request, "nonSynced");
    }

    /**
     * Public, so callers can read the raw rows. They then own the returned cursor and must close
     * it.
     */
    public Cursor getCursor(String type, PaymentProviderRequest request) throws ClientException {
        if (request == null) {
            throw new ClientException("The request object is required!");
        }

        if (request.getApplicationInfo() != null) {
            request.setExternalAppTotalVisibility(this.allowedReportApps.contains(request.getApplicationInfo().getCredentials().getApplicationId()));
        }

        // An empty type selects the request's base URI, and any other value is passed to
        // getUriBuilder(type) as the path selector.
        if(type.isEmpty()) {
            return getContext().getContentResolver().query(request.getUriBuilder().build(),
                                                           request.getColumns(),
                                                           null, null, null);
        }
        return getContext().getContentResolver().query(request.getUriBuilder(type).build(),
                                                       request.getColumns(),
                                                       null, null, null);
    }

    /**
     * Get information about the PoS.
     *
     * @return TerminalInformationResponse
     */
    public TerminalInformationResponse getTerminalInformation() {

        Cursor cursor = getContext().getContentResolver().query(TerminalInfoContract.getUriBuilder().build(),
                new TerminalInformationResponse().getColumns(),
                null, null, null);

        // Try-with-resources accepts a null resource, so a null cursor falls through to return
        // null without a close call.
        try (cursor) {

            if (cursor != null) {
                // Unlike getLastTransactions, there is no row-count check here, so an empty cursor
                // is still handed to fromCursor.
                return new TerminalInformationResponse().fromCursor(cursor);
            }

            return null;
        }
    }
}
