/*
 * Describes a request for a batch of payments: a date window, a value range, a transaction count,
 * a type code and the caller's application info. It travels inside a Bundle as a JSON string under
 * the key "random". toBundle writes dates with the first pattern in
 * DateDeserializerFormats.DATE_FORMATS, and fromBundle parses them with DateDeserializerFormats
 * registered as the Date adapter. A round trip therefore works only while that first pattern stays
 * one the deserializer accepts.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.math.BigDecimal;
import java.util.Date;

public class RandomPaymentsRequest {

    private ApplicationInfo applicationInfo;
    private Date startPaymentsDate;
    private Date finalPaymentsDate;
    /**
     * BigDecimal bounds go into the JSON as numbers and are read back as BigDecimal without loss
     * of scale.
     */
    private BigDecimal minValue;
    private BigDecimal maxValue;
    /**
     * Both int fields stay 0 when their JSON field is missing, so an explicit 0 cannot be told
     * apart from an unset value.
     */
    private int transactionQuant;
    private int transactionType;

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public Date getFinalPaymentsDate() {
        return finalPaymentsDate;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public Date getStartPaymentsDate() {
        return startPaymentsDate;
    }

    public int getTransactionQuant() {
        return transactionQuant;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setFinalPaymentsDate(Date finalPaymentsDate) {
        this.finalPaymentsDate = finalPaymentsDate;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public void setStartPaymentsDate(Date startPaymentsDate) {
        this.startPaymentsDate = startPaymentsDate;
    }

    public void setTransactionQuant(int transactionQuant) {
        this.transactionQuant = transactionQuant;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public static RandomPaymentsRequest fromBundle(Bundle bundle) {
        // A missing key gives a null string, and Gson then returns null instead of a request.
        String json = bundle.getString("random");
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        return gson.create().fromJson(json, RandomPaymentsRequest.class);
    }

    public static Bundle toBundle(RandomPaymentsRequest request) {
        Bundle bundle = new Bundle();
        GsonBuilder gson = new GsonBuilder();
        // setDateFormat is applied only on the writing side, so the output format is set here and
        // must stay readable by fromBundle.
        gson.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        String json = gson.create().toJson(request);
        bundle.putString("random", json);
        // The "bundleType" = "json" marker lets readers tell this JSON form from other Bundle
        // encodings.
        bundle.putString("bundleType", "json");
        return bundle;
    }
}
