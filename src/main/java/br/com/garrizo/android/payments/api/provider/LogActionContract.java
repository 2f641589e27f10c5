/*
 * Writes and reads user-action log entries through the log provider. saveLogAction inserts a key,
 * a value and the calling app's package name at the save path and swallows any failure. The
 * Throwable overload turns a stack trace into text, writes it to logcat and stores it the same
 * way. loadBootCompletedDate queries the load path for the BOOT_COMPLETED key and parses each
 * row's value as a Long. loadLastBootCompletedDate takes the first of those values.
 */
package br.com.garrizo.android.payments.api.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import br.com.garrizo.android.payments.api.utils.StackTraceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Contrato da Uri que acesso o provider utilizado para salvar logs das acoes do usuario para controle de erros de APIs
 *
 */
public class LogActionContract {

    public static final String AUTHORITY = "br.com.garrizo.paystore.log.action.provider";
    public static final String BASE_URI = "content://" + AUTHORITY;
    public static final String SAVE_LOG = "save";
    public static final String LOAD_LOG = "load";
    public static final String LOG_ACTION_PUSH_ENABLED = "log_action_push_enabled";
    public static final String LOG_ACTION_BOOT_COMPLETED = "BOOT_COMPLETED";
    public static final String LOG_ACTION_TRANSACTION_ENABLED = "log_action_transaction_enabled";


    /**
     * Acessa o provider salvando o log de uma acao em uma chave especifica
     */
    public static void saveLogAction(Context context, String key, String value) {
        // Every exception is swallowed, including a missing provider, so saving a log never
        // interrupts the caller.
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(column.key, key);
            contentValues.put(column.value, value);
            // Records which app wrote the entry, taken from the caller's Context.
            contentValues.put(column.packageName,context.getPackageName());

            context.getContentResolver().insert(getUriFor().buildUpon().appendPath(SAVE_LOG).build()
                    , contentValues);
        } catch (Exception err) {
        }
    }

    /**
     * Acessa o provider para salva a stack trace de uma exception que ocorreu no aplicativo
     */
    public static void saveLogAction(Context context, String key, Throwable thr) {
        String stack = StackTraceUtils.errorString(thr);
        // Logs the throwable through Log and also as the already built string, which is what gets
        // stored.
        Log.i(key, null, thr);
        Log.i(key, stack);

        saveLogAction(context, key, stack);
    }

    /**
     * Obtem Uri para acesso ao provider
     */
    public static Uri getUriFor() {
        return Uri.parse(BASE_URI);
    }

    /**
     * Busca de todos os BOOT_COMPLETED
     */
    public static List<Long> loadBootCompletedDate(Context context) {
        // Stays null when there are no rows or the query fails before the first row. If a later
        // value fails to parse, the rows read so far are returned.
        List<Long> bootCompletedDates = null;
        try {

            Uri uri = getUriFor()
                    .buildUpon()
                    .appendPath(LOAD_LOG)
                    .appendQueryParameter(column.key, LOG_ACTION_BOOT_COMPLETED)
                    .build();
            if (uri == null) {
                return bootCompletedDates;
            }
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                // If moveToFirst succeeds, the cursor has at least one row, so the list is created
                // only when it will hold at least one value.
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    bootCompletedDates = new ArrayList<>();
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Each value must be decimal text. Long.valueOf throws
                        // NumberFormatException otherwise, which the outer catch logs.
                        bootCompletedDates.add(Long.valueOf(cursor.getString(cursor.getColumnIndex(column.value))));
                        cursor.moveToNext();
                    }
                }
                if (cursor != null){
                    cursor.close();
                }
            }
        } catch (Exception err) {
            Log.e("LogActionContract", err.getMessage(), err);
        }
        return bootCompletedDates;
    }

    public static Long loadLastBootCompletedDate(Context context) {
        List<Long> bootCompletedDates = loadBootCompletedDate(context);
        if (bootCompletedDates != null && bootCompletedDates.size() > 0) {
            // Index 0 is taken, so which date counts as "last" depends on the row order the
            // provider returns.
            return bootCompletedDates.get(0);
        }
        return null;
    }

    /**
     * Names used both as ContentValues keys when saving and as the query parameter and cursor
     * column when loading.
     */
    public static final class column {
        public static final String key = "key";
        public static final String value = "value";
        public static final String packageName = "packageName";

    }

}
