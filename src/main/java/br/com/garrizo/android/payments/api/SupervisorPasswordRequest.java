/*
 * Holds a supervisor password to be checked together with the requesting application's
 * ApplicationInfo, and BEAN mode makes the Parcelable wrapper go through the getters and setters.
 * toBundle sends the request as JSON, while fromBundle reads back only a boolean result.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SupervisorPasswordRequest {

    /**
     * The password to be checked
     */
    private String supervisorPasswordCheck;

    /**
     * Information about the application that requested the targetAPI usage
     */
    private ApplicationInfo applicationInfo;

    /**
     * Yields false when the checkSupervisorPasswordResult key is absent, and it does not rebuild a
     * request.
     */
    public static boolean fromBundle(Bundle bundle) { return bundle.getBoolean("checkSupervisorPasswordResult", false); }

    public static Bundle toBundle(SupervisorPasswordRequest request) {
        Bundle bundle = new Bundle();

        String json = new Gson().toJson(request);

        bundle.putString("supervisorPasswordRequest", json);
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getSupervisorPasswordCheck() {
        return supervisorPasswordCheck;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setSupervisorPasswordCheck(String supervisorPasswordCheck) {
        this.supervisorPasswordCheck = supervisorPasswordCheck;
    }
}
