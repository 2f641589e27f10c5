/*
 * Describes one pending QR code intent with its value, date, qrId, intent type and app transaction
 * id. Whole lists of them move through a Bundle as JSON. toBundle serializes the list under
 * "QRCodePendencyResponse" with "bundleType" set to "json", and fromBundle reads that key back.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QRCodePendenciesResponse {

    private BigDecimal value;
    private Date date;
    private String qrId;
    private QRCodeIntentType qrType;
    private String appTransactionId;


    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop from a plain
     * List class, so items come back as this class instead of generic maps. The date field uses
     * Gson's default date format on both sides, since neither Gson instance registers an adapter.
     */
    public static List<QRCodePendenciesResponse> fromBundle(Bundle bundle) {
        final String json = bundle.getString("QRCodePendencyResponse");
        final Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<QRCodePendenciesResponse>>() {
        }.getType());
    }

    public static Bundle toBundle(List<QRCodePendenciesResponse> qrCodePendencyResponse) {
        Bundle bundle = new Bundle();

        final Gson gson = new Gson();
        String json = gson.toJson(qrCodePendencyResponse);

        bundle.putString("QRCodePendencyResponse", json);
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public Date getDate() {
        return date;
    }

    public String getQrId() {
        return qrId;
    }

    public QRCodeIntentType getQrType() {
        return qrType;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setQrType(QRCodeIntentType qrType) {
        this.qrType = qrType;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
