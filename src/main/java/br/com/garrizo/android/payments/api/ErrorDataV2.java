/*
 * Extends ErrorData with an errorMessage field and moves the whole object through a Bundle as Gson
 * JSON under the key "errorDataV2", tagging the bundle with bundleType "json". Gson includes the
 * inherited ErrorData fields in that JSON, so all five strings survive the round trip. The
 * ErrorData Parcel wrapper does not carry errorMessage, so this subclass needs this JSON path to
 * keep it.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

public class ErrorDataV2 extends ErrorData {

    private static final String BUNDLE_TYPE = "json";
    private static final String BUNDLE_TYPE_KEY = "bundleType";

    private String errorMessage;

    public ErrorDataV2()
    {
    }

    public ErrorDataV2(String paymentsResponseCode, String acquirerResponseCode, String responseMessage, String errorMessage) {
        super(paymentsResponseCode, acquirerResponseCode, responseMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * If the bundle has no "errorDataV2" entry, getString yields null and Gson returns null for a
     * null string, so callers can receive null.
     */
    public static ErrorDataV2 fromBundle(Bundle bundle) {
        String json = bundle.getString("errorDataV2");
        return new Gson().fromJson(json, ErrorDataV2.class);
    }

    /**
     * Writes both the JSON payload and the bundleType tag; fromBundle reads only the payload.
     */
    public static Bundle toBundle(ErrorDataV2 errorDataV2) {
        Bundle bundle = new Bundle();
        bundle.putString("errorDataV2", new Gson().toJson(errorDataV2));
        bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE);
        return bundle;
    }

    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
