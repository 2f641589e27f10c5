/*
 * Contract for string lookup by key, with two fallback styles, plus explicit load and reload and a
 * loaded-state check.
 */
package br.com.garrizo.android.payments.api.i18n;

public interface I18NService {
    String getString(String key);
    String getStringOrElse(String key, String defaultString);
    String getStringOrElseKey(String key, String defaultKey);

    boolean isLoaded();
    void load();
    void reload();
}
