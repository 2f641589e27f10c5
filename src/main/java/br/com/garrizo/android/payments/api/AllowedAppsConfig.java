/*
 * A list of allowed application entries; with no setter, items stays null unless it is filled
 * reflectively.
 */
package br.com.garrizo.android.payments.api;

import java.util.List;

/**
 * The "allowed.report.apps" setting: {"items":[{"value":"<applicationId>"}, ...]}.
 */
public class AllowedAppsConfig {

    private List<AppEntry> items;

    public List<AppEntry> getItems() {
        return items;
    }
}
