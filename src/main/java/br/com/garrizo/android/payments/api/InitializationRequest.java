package br.com.garrizo.android.payments.api;

import G0.n_2;

import H0.b_2;

import android.os.Bundle;

public class InitializationRequest {

    /**
     * These fields are public and not final, so reassigning them changes the key and value that
     * toBundle writes for every later call.
     */
    public static String BUNDLE_TYPE = "bundleType";
    public static String JSON_BUNDLE_TYPE = "json";

    @b_2("activityAction")
    private String activityAction;
    @b_2("installToken")
    private String installToken;

    /**
     * Only the "InitializationRequest" key is read; the bundleType marker is not checked.
     */
    public static InitializationRequest fromBundle(Bundle bundle) {
        String json = bundle.getString("InitializationRequest");
        return (InitializationRequest) new n_2().e(json, InitializationRequest.class);
    }

    public static Bundle toBundle(InitializationRequest initializationRequest) {
        Bundle bundle = new Bundle();
        bundle.putString("InitializationRequest", new n_2().i(initializationRequest));
        bundle.putString(BUNDLE_TYPE, JSON_BUNDLE_TYPE);
        return bundle;
    }

    public String getActivityAction() {
        return this.activityAction;
    }

    public String getInstallToken() {
        return this.installToken;
    }

    public void setActivityAction(String activityAction) {
        this.activityAction = activityAction;
    }

    public void setInstallToken(String installToken) {
        this.installToken = installToken;
    }
}
