/*
 * Holds a product name and two lists of BatchReportInfo. It moves between components as a Bundle
 * holding the whole object as one Gson JSON string under "batchReport", plus a "bundleType" entry
 * set to "json".
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import java.util.List;

public class BatchReport {

    private final static String BUNDLE_TYPE_KEY = "bundleType";
    private final static String BUNDLE_TYPE = "json";

    private final static String BATCH_REPORT_KEY = "batchReport";

    public static final int VERSION = 1;

    private String productName;
    private List<BatchReportInfo> transactionReportInfo;
    private List<BatchReportInfo> parcelReportInfo;

    public String getProductName() {
        return productName;
    }

    public List<BatchReportInfo> getTransactionReportInfo() {
        return transactionReportInfo;
    }

    public List<BatchReportInfo> getParcelReportInfo() {
        return parcelReportInfo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTransactionReportInfo(List<BatchReportInfo> transactionReportInfo) {
        this.transactionReportInfo = transactionReportInfo;
    }

    public void setParcelReportInfo(List<BatchReportInfo> parcelReportInfo) {
        this.parcelReportInfo = parcelReportInfo;
    }

    public static BatchReport fromBundle(Bundle bundle) {
        // Only the JSON entry is read and bundleType is not checked; a missing key gives a null
        // string, for which Gson's fromJson returns null.
        String json = bundle.getString(BATCH_REPORT_KEY);
        return new Gson().fromJson(json, BatchReport.class);
    }

    public static Bundle toBundle(BatchReport batchReport) {
        Bundle bundle = new Bundle();
        // Default Gson omits null fields, so a report with no lists yields JSON without them, and
        // reading it back leaves them null.
        String json = new Gson().toJson(batchReport);
        bundle.putString(BATCH_REPORT_KEY, json);
        bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE);
        return bundle;
    }
}
