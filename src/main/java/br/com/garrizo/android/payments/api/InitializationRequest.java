/*
 * Holds an activity action and an install token and moves them through a Bundle as Gson JSON under
 * the key "InitializationRequest", tagging the bundle with the bundleType key set to "json". The
 * @SerializedName annotations pin the JSON property names, so renaming the Java fields does not
 * change the JSON that the other side reads. fromBundle returns null when the bundle lacks the
 * key, because Gson returns null for a null string.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

public class InitializationRequest {

    /**
     * Public static fields that are not final; toBundle reads their current values each time it
     * runs.
     */
    public static String BUNDLE_TYPE = "bundleType";
    public static String JSON_BUNDLE_TYPE = "json";

    @SerializedName("activityAction")
    private String activityAction;
    @SerializedName("installToken")
    private String installToken;

    public static InitializationRequest fromBundle(Bundle bundle) {
        String json = bundle.getString("InitializationRequest");
        return new Gson().fromJson(json, InitializationRequest.class);
    }

    public static Bundle toBundle(InitializationRequest initializationRequest) {
        Bundle bundle = new Bundle();
        bundle.putString("InitializationRequest", new Gson().toJson(initializationRequest));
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
