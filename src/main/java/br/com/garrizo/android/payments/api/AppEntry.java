package br.com.garrizo.android.payments.api;

/**
 * One application id of AllowedAppsConfig.
 */
public class AppEntry {

    /**
     * The application id under the "value" key; no setter, so it may be null.
     */
    private String value;

    public String getValue() {
        return value;
    }
}
