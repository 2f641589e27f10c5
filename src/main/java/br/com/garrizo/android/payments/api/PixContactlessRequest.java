package br.com.garrizo.android.payments.api;

import G0.n_2;

import android.os.Bundle;

import java.util.List;

/**
 * Carries a QR code, a list of AIDs and a timeout through a Bundle as JSON under
 * "pixContactlessRequest".
 */
public class PixContactlessRequest {
    private String qrCode;

    private List<String> aids;

    private int timeout;

    public PixContactlessRequest() {
    }

    public PixContactlessRequest(final String qrCode, final List<String> aids, final int timeout) {
        this.qrCode = qrCode;
        this.aids = aids;
        this.timeout = timeout;
    }

    /**
     * Uses a default Gson instance. A missing key gives a null json string.
     */
    public static PixContactlessRequest fromBundle(Bundle bundle) {
        String json = bundle.getString("pixContactlessRequest");
        final n_2 gson = new n_2();
        return gson.e(json, PixContactlessRequest.class);
    }

    /**
     * The key written here must match the key fromBundle reads.
     */
    public static Bundle toBundle(PixContactlessRequest pixContactlessRequest) {
        Bundle bundle = new Bundle();
        final n_2 gson = new n_2();
        bundle.putString("pixContactlessRequest", gson.i(pixContactlessRequest));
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
