/*
 * Sends messages to Android's log under one fixed tag at info, error or debug level. logStart and
 * logEnd add a millisecond timestamp, so the time between an operation's start and end lines can
 * be read from the log.
 */
package app.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Pix client's log, written to android.util.Log; logStart and logEnd stamp the time with
 * DATE_FORMAT.
 */
public final class AppLog {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private static final String TAG = "PixSdk";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logStart(String operation) {
        Log.d(TAG, operation + " start " + now());
    }

    public static void logEnd(String operation) {
        Log.d(TAG, operation + " end " + now());
    }

    // SimpleDateFormat is not thread-safe.
    private static String now() {
        // The lock is the public formatter itself, so any other code that formats with DATE_FORMAT
        // must synchronize on it as well.
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(new Date());
        }
    }
}
