/*
 * Sends a log message as an explicit broadcast to a fixed receiver class. The extras are keyed by
 * Constants.LogSecondPlan.
 */
package br.com.garrizo.android.payments.api.utils;

import android.content.Context;
import android.content.Intent;

import br.com.garrizo.android.payments.api.enums.LogType;

public class LogSecondPlanUtils {

    private static final String RECEIVER_CLASSNAME = "br.com.garrizo.payzap.android.payments.core.receiver.LogSecondPlanReceiver";

    /**
     * Save log on second plan data, by broadcasting it to the log receiver.
     */
    public static void saveLog(String message, LogType logType, String tag, Long paymentId, Context context) {

        Intent intent = new Intent("br.com.garrizo.android.paystore.payments.logSegundPlan");
        // setClassName with a Context uses that context's package, so the receiver class must
        // belong to the caller's own application package.
        intent.setClassName(context.getApplicationContext(),RECEIVER_CLASSNAME);
        intent.putExtra(Constants.LogSecondPlan.log, message);
        intent.putExtra(Constants.LogSecondPlan.tag, tag);
        intent.putExtra(Constants.LogSecondPlan.paymentId, paymentId);
        // logType must be non-null; its enum name is sent, not its ordinal.
        intent.putExtra(Constants.LogSecondPlan.logType, logType.name());
        context.sendBroadcast(intent);

    }

}
