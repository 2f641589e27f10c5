/*
 * Carries a QR code string, a list named aids and an int timeout as JSON in a Bundle. toBundle
 * writes the Gson form under "pixContactlessRequest" with "bundleType" set to "json". fromBundle
 * reads that same key back with a default Gson, so sender and receiver must agree on the key.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import java.util.List;

public class PixContactlessRequest {
    private String qrCode;

    private List<String> aids;

    /**
     * Stays 0 when the no-arg constructor is used or when the JSON has no timeout key.
     */
    private int timeout;

    public PixContactlessRequest() {
    }

    public PixContactlessRequest(final String qrCode, final List<String> aids, final int timeout) {
        this.qrCode = qrCode;
        this.aids = aids;
        this.timeout = timeout;
    }

    public static PixContactlessRequest fromBundle(Bundle bundle) {
        String json = bundle.getString("pixContactlessRequest");
        final Gson gson = new Gson();
        return gson.fromJson(json, PixContactlessRequest.class);
    }

    public static Bundle toBundle(PixContactlessRequest pixContactlessRequest) {
        Bundle bundle = new Bundle();
        final Gson gson = new Gson();
        bundle.putString("pixContactlessRequest", gson.toJson(pixContactlessRequest));
        bundle.putString("bundleType", "json");
        return bundle;
    }

    public List<String> getAids() {
        return aids;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setAids(List<String> aids) {
        this.aids = aids;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
