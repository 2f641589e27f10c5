/*
 * Names shared between the sender and the receivers of the payments broadcasts: action strings in
 * action and extra keys in extra.
 */
package br.com.garrizo.android.payments.api.utils;

/**
 * Constant strings for actions, extras and categories for intents, useful for broadcasts and services
 */
public final class Intents {

  /**
   * Action strings for broadcasts sent when a payment, reversal or settlement finishes, or when an
   * error is reported.
   */
  public static final class action {

    public static final String ACTION_AFTER_REVERSAL = "br.com.garrizo.android.payments.AFTER_PAYMENT_REVERSAL_FINISHED";

    public static final String ACTION_AFTER_PAYMENT = "br.com.garrizo.android.payments.AFTER_PAYMENT_FINISHED";
    public static final String ACTION_AFTER_SETTLEMENT = "br.com.garrizo.android.payments.ACTION_AFTER_SETTLEMENT";
    public static final String ACTION_ERROR_REPORT = "br.com.garrizo.android.payments.ACTION_ERROR_REPORT";
  }

  /**
   * Extra keys under which payment, settlement and error report results travel; the V2 keys are
   * distinct strings from the unversioned ones.
   */
  public static final class extra {

    public static final String EXTRA_PAYMENT_RETURN = "api.payment.return";
    public static final String EXTRA_SETTLEMENT_RETURN = "api.settlement.return";
    public static final String EXTRA_ERROR_REPORT = "api.error.report";

    public static final String EXTRA_PAYMENT_RETURN_V2 = "api.paymentv2.return";
    public static final String EXTRA_SETTLEMENT_RETURN_V2 = "api.settlementv2.return";
  }

}
