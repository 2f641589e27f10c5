// Stand-in for the terminal payment app's content providers (payments, print, configuration, terminal info, nsu, log action) that the payment library reads and writes.
package br.com.garrizo.paystore.payments;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.ReversePaymentV2;
import br.com.garrizo.android.payments.api.enums.ReversalStatus;
import br.com.garrizo.android.payments.api.provider.TerminalInfoContract;
import br.com.garrizo.android.payments.api.provider.response.ProviderResponse;
import br.com.garrizo.android.payments.api.provider.response.RefundProviderResponse;
import br.com.garrizo.android.payments.api.provider.response.TransactionProviderResponse;
import br.com.garrizo.paystore.payments.PaymentStore.Txn;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One provider class registered under each authority the library names; every instance answers
 * from the PaymentStore the service writes. Payment rows carry enum columns as ordinals, which is
 * how Payment.fromCursor reads them, while filters arrive as the ids the request builders send.
 */
public class PaymentAppProvider extends ContentProvider {
    public static final String PRINT = "br.com.android.payments.print.provider";
    public static final String PAYMENTS = "br.com.garrizo.android.payments.provider";
    public static final String CONFIGURATION = "br.com.garrizo.android.configuration.provider";
    public static final String TERMINAL_INFO = "br.com.garrizo.android.terminalinfo.provider";
    public static final String NSU = "br.com.garrizo.paystore.nsu.provider";
    public static final String LOG_ACTION = "br.com.garrizo.paystore.log.action.provider";
    public static final String[] AUTHORITIES = {PRINT, PAYMENTS, CONFIGURATION, TERMINAL_INFO, NSU, LOG_ACTION};
    /** Query parameters matched against a payment column of the same value. */
    private static final String[][] EQUAL = {{"lastDigits", "cardPanLast4Digits"}, {"paymentId", "id"}, {"refundId", "id"},
            {"productShortName", "productShortName"}, {"ticketNumber", "ticketNumber"}, {"acquirerResponseCode", "acquirerResponseCode"},
            {"qrId", "qrId"}, {"dni", "dni"}, {"additionalData", "additionalData"}, {"notes", "notes"}, {"appTrnsId", "appTrnsId"},
            {"correlationId", "correlationId"}, {"acquirerNsu", "acquirerNsu"}};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        PaymentStore s = PaymentStore.get();
        String last = uri.getLastPathSegment();
        switch (uri.getAuthority()) {
            case PRINT:
                return cursor(new String[]{"content", "isBase64", "executeFeed"}, s.printJobs.get(Long.parseLong(last)));
            case CONFIGURATION: {
                String key = uri.getQueryParameter("id");
                return cursor(new String[]{"id", "value"}, s.config.containsKey(key) ? new Object[]{key, s.config.get(key)} : null);
            }
            case TERMINAL_INFO: {
                List<String> columns = new ArrayList<>();
                List<Object> row = new ArrayList<>();
                for (Field f : TerminalInfoContract.column.class.getFields()) {
                    try {
                        columns.add((String) f.get(null));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    row.add(s.setting(columns.get(columns.size() - 1)));
                }
                return cursor(columns.toArray(new String[0]), row.toArray());
            }
            case NSU:
                switch (last) {
                    case "generateNsu":
                        return cursor(new String[]{"nsu"}, new Object[]{++s.nsu});
                    case "generateQRId":
                        return cursor(new String[]{"qrId"}, new Object[]{++s.qrId});
                    case "generateTicketNumber":
                        return cursor(new String[]{"ticketNumber"}, new Object[]{++s.ticket});
                    default:
                        return cursor(new String[]{"lastSuccessNsu"}, new Object[]{s.lastSuccessNsu});
                }
            case LOG_ACTION: {
                MatrixCursor c = new MatrixCursor(new String[]{"key", "value", "packageName"});
                for (int i = s.logActions.size() - 1; i >= 0; i--) {
                    if (s.logActions.get(i)[0].equals(uri.getQueryParameter("key"))) {
                        c.addRow(s.logActions.get(i));
                    }
                }
                return c;
            }
            default:
                return payments(s, uri, projection);
        }
    }

    /** /payments, /payments/nonSynced, /transactions, /reversals, /refunds and /lastTransactions, newest first. */
    private static Cursor payments(PaymentStore s, Uri uri, String[] projection) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "";
        List<Txn> txns = new ArrayList<>(s.txns);
        txns.sort(Comparator.comparing((Txn t) -> t.payment.getPaymentDate()).reversed());
        if (kind.equals("lastTransactions")) {
            String app = uri.getQueryParameter("applicationId");
            Txn newest = null;
            for (Txn t : s.txns) {
                newest = app == null || app.equals(t.applicationId) ? t : newest;
            }
            return cursor(new String[]{"isRefund", "transaction"}, newest == null ? null
                    : new Object[]{newest.refund ? 1 : 0, transaction(newest)});
        }
        boolean rows = kind.isEmpty() || kind.equals("nonSynced");
        MatrixCursor c = null;
        for (Txn t : txns) {
            if (t.refund != kind.equals("refunds") || kind.equals("nonSynced") && t.synced
                    || kind.equals("reversals") && t.reversals.isEmpty() || !matches(s, t, uri, kind)) {
                continue;
            }
            Map<String, Object> row = rows ? row(t) : new LinkedHashMap<>();
            if (!rows) {
                row.put("transaction", transaction(t));
            }
            String[] columns = projection != null && rows ? projection : row.keySet().toArray(new String[0]);
            c = c != null ? c : new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            c.addRow(values);
        }
        return c != null ? c : new MatrixCursor(new String[]{rows ? "id" : "transaction"});
    }

    private static boolean matches(PaymentStore s, Txn t, Uri uri, String kind) {
        PaymentV2 p = t.payment;
        Map<String, Object> row = row(t);
        String app = uri.getQueryParameter("applicationId");
        String start = uri.getQueryParameter("startDate");
        String finish = uri.getQueryParameter("finishDate");
        String startValue = uri.getQueryParameter("startValue");
        String finishValue = uri.getQueryParameter("finishValue");
        String method = uri.getQueryParameter("operationMethod");
        String batches = uri.getQueryParameter("batchNumber");
        List<Integer> statuses = new ArrayList<>();
        if (kind.equals("reversals")) {
            for (ReversePaymentV2 r : t.reversals) {
                statuses.add(ReversalStatus.valueOf(r.getStatus().name()).getId());
            }
        } else {
            statuses.add(kind.equals("refunds") ? ReversalStatus.valueOf(p.getPaymentStatus().name()).getId() : p.getPaymentStatus().getId());
        }
        if (app != null && !app.equals(t.applicationId)
                || start != null && p.getPaymentDate().getTime() < Instant.parse(start).toEpochMilli()
                || finish != null && p.getPaymentDate().getTime() > Instant.parse(finish).toEpochMilli()
                || !anyOf(uri.getQueryParameter("status"), statuses)
                || !anyOf(uri.getQueryParameter("captureType"), Arrays.asList(p.getCaptureType().getId()))
                || startValue != null && p.getValue().doubleValue() < Double.parseDouble(startValue)
                || finishValue != null && p.getValue().doubleValue() > Double.parseDouble(finishValue)
                || "true".equals(uri.getQueryParameter("lastBatch")) && t.batch != s.batch
                || method != null && !method.equals("99") && Integer.parseInt(method) != t.operationMethod
                || !TextUtils.isEmpty(batches) && !Arrays.asList(batches.split(",")).contains(p.getBatchNumber())) {
            return false;
        }
        for (String[] pair : EQUAL) {
            String wanted = uri.getQueryParameter(pair[0]);
            if (wanted != null && !wanted.equals(String.valueOf(row.get(pair[1])))) {
                return false;
            }
        }
        return true;
    }

    /** True when the comma-joined ids are empty or name one of the values. */
    private static boolean anyOf(String ids, List<Integer> values) {
        if (TextUtils.isEmpty(ids)) {
            return true;
        }
        for (String id : ids.split(",")) {
            if (values.contains(Integer.parseInt(id))) {
                return true;
            }
        }
        return false;
    }

    private static String transaction(Txn t) {
        if (t.refund) {
            RefundProviderResponse r = new RefundProviderResponse();
            r.setRefund(t.payment);
            return ProviderResponse.toSerializable(r);
        }
        TransactionProviderResponse r = new TransactionProviderResponse();
        r.setPayment(t.payment);
        r.setReversals(new ArrayList<>(t.reversals));
        return ProviderResponse.toSerializable(r);
    }

    /** A payment row under the column names Payment/PaymentV2 read; enums as ordinals, dates as epoch ms. */
    private static Map<String, Object> row(Txn t) {
        PaymentV2 p = t.payment;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", p.getPaymentId());
        row.put("value", p.getValue().toPlainString());
        row.put("paymentType", p.getPaymentType().ordinal());
        row.put("captureType", p.getCaptureType().ordinal());
        row.put("status", p.getPaymentStatus().ordinal());
        row.put("additionalValueType", p.getAdditionalValueType() != null ? p.getAdditionalValueType().ordinal() : null);
        row.put("additionalValue", p.getAdditionalValue() != null ? p.getAdditionalValue().toPlainString() : null);
        row.put("installments", p.getInstallments());
        row.put("date", p.getPaymentDate().getTime());
        row.put("dateUTC", p.getPaymentDateUtc());
        row.put("acquirerResponseDate", p.getAcquirerResponseDate().getTime());
        row.put("acquirerResponseDateUTC", p.getAcquirerResponseDateUTC());
        row.put("acquirerName", p.getAcquirerName());
        row.put("acquirerId", p.getAcquirerId());
        row.put("acquirerResponseCode", p.getAcquirerResponseCode());
        row.put("acquirerAuthorizationNumber", p.getAcquirerAuthorizationNumber());
        row.put("acquirerNsu", p.getAcquirerNsu());
        row.put("nsuTerminal", p.getNsuTerminal());
        row.put("cardBrand", p.getCard().getBrand());
        row.put("cardBin", p.getCard().getBin());
        row.put("cardPanLast4Digits", p.getCard().getPanLast4Digits());
        row.put("cardHolderName", p.getCardHolderName());
        row.put("receiptClient", p.getReceipt().getClientVia());
        row.put("receiptMerchant", p.getReceipt().getMerchantVia());
        row.put("ticketNumber", p.getTicketNumber());
        row.put("batchNumber", p.getBatchNumber());
        row.put("terminalId", p.getTerminalId());
        row.put("appTrnsId", p.getAppTransactionId());
        row.put("productShortName", p.getProductShortName());
        row.put("planId", p.getPlanId());
        row.put("accountTypeId", p.getAccountTypeId());
        row.put("correlationId", p.getCorrelationId());
        row.put("qrId", p.getQrId());
        row.put("additionalData", p.getAdditionalData());
        row.put("dni", p.getDni());
        row.put("notes", p.getNote());
        return row;
    }

    private static MatrixCursor cursor(String[] columns, Object[] row) {
        MatrixCursor c = new MatrixCursor(columns);
        if (row != null) {
            c.addRow(row);
        }
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        PaymentStore s = PaymentStore.get();
        if (PRINT.equals(uri.getAuthority())) {
            long id = s.addPrintJob(new Object[]{values.getAsByteArray("content"), values.getAsInteger("isBase64"),
                    values.getAsInteger("executeFeed")});
            return uri.buildUpon().appendPath(String.valueOf(id)).build();
        }
        s.logActions.add(new String[]{values.getAsString("key"), values.getAsString("value"), values.getAsString("packageName")});
        return uri.buildUpon().appendPath(String.valueOf(s.logActions.size())).build();
    }

    /** The nsu provider's saveLastSuccessNsu and seek. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        PaymentStore s = PaymentStore.get();
        if ("saveLastSuccessNsu".equals(uri.getLastPathSegment())) {
            s.lastSuccessNsu = values.getAsLong("lastSuccessNsu");
        } else {
            s.nsu = values.getAsLong("nsu");
            if (values.getAsLong("lastTicketNumber") != null) {
                s.ticket = values.getAsLong("lastTicketNumber");
            }
        }
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
