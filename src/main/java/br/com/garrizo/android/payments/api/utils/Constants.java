/*
 * Shared string constants: a log tag and the extra names used for background log broadcasts.
 */
package br.com.garrizo.android.payments.api.utils;

public final class Constants {

  private Constants() {
    //utility
  }

  public static final String TAG = "PaymentsAPI";

  /**
   * Intent extra keys that LogSecondPlanUtils puts on its broadcast.
   */
  public static class LogSecondPlan {

    public static final String log = "log";
    public static final String tag = "tag";
    public static final String paymentId = "paymentId";
    public static final String logType = "logType";
  }
}
