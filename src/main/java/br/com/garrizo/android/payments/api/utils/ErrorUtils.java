/*
 * Looks up messages by key through a static I18NService and falls back to a default when the
 * lookup gives nothing.
 */
package br.com.garrizo.android.payments.api.utils;

import android.text.TextUtils;

import br.com.garrizo.android.payments.api.i18n.I18NService;

/**
 * Utilities to handle messages and internalization
 *
 */
@Deprecated
public class ErrorUtils {

  /**
   * Shared by all callers; until setI18NService runs, every lookup returns null.
   */
  private static I18NService i18NService;

  @Deprecated
  public static String getMessage(String messageKey) {

    if (i18NService != null) {
      return i18NService.getString(messageKey);
    } else {
      return null;
    }
  }

  @Deprecated
  public static String getOrElseKey(String key, String keyDefault) {
    // If key has no message, the message for keyDefault is returned instead.
    return getOrElse(key, getMessage(keyDefault));
  }

  @Deprecated
  public static String getOrElse(String key, String defaultMsg) {

    String msg = getMessage(key);
    // An empty string counts as missing, the same as null.
    if (TextUtils.isEmpty(msg)) {
      msg = defaultMsg;
    }

    return msg;
  }


  public static void setI18NService(I18NService i18NService) {
    ErrorUtils.i18NService = i18NService;
  }
}
