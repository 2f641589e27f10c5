/*
 * One report line of item, quantity and value, exchanged as a Bundle holding Gson JSON under
 * "batchReportInfo" with the same "json" bundleType entry BatchReport uses. String codes "0" to
 * "4" are exposed as constants alongside it.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import java.math.BigDecimal;

/**
 * Represents an arbitrary report information containing quantity, product, and monetary information.
 */
public class BatchReportInfo {

    private final static String BUNDLE_TYPE_KEY = "bundleType";
    private final static String BUNDLE_TYPE = "json";

    private final static String BATCH_REPORT_INFO_KEY = "batchReportInfo";

    public static final int VERSION = 1;

    public static final String SALE = "0";
    public static final String DEVOLUTION = "1";
    public static final String ANNULMENT = "2";
    public static final String WITHDRAW = "3";
    public static final String ANNULMENT_OF_WITHDRAW = "4";

    /**
     * Gson reads and writes these fields by reflection, so their names are the JSON keys; renaming
     * one breaks reading of JSON produced before the rename.
     */
    String item;
    Integer quantity;
    /**
     * BigDecimal keeps the exact decimal amount, so 10.50 stays 10.50 instead of a binary
     * approximation.
     */
    BigDecimal value;

    /**
     * Empty constructor
     */
    public BatchReportInfo() {

    }

    /**
     * Constructor
     * @param item The item description
     * @param quantity The quantity
     * @param value The value
     */
    public BatchReportInfo(String item, Integer quantity, BigDecimal value) {
        this.item = item;
        this.quantity = quantity;
        this.value = value;
    }

    public String getItem() {
        return item;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setItem(String item)             { this.item = item; }
    public void setQuantity(Integer quantity)    { this.quantity = quantity; }
    public void setValue(BigDecimal value)       { this.value = value; }

    public static BatchReportInfo fromBundle(Bundle bundle) {
        // bundleType is not inspected; a bundle without this key yields a null string and Gson
        // returns null.
        String json = bundle.getString(BATCH_REPORT_INFO_KEY);
        return new Gson().fromJson(json, BatchReportInfo.class);
    }

    public static Bundle toBundle(BatchReportInfo batchReportInfo) {
        Bundle bundle = new Bundle();
        // Default Gson drops null fields, so an info with no value gives JSON with no value key,
        // and reading it back leaves value null.
        String json = new Gson().toJson(batchReportInfo);
        bundle.putString(BATCH_REPORT_INFO_KEY, json);
        bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE);
        return bundle;
    }
}
