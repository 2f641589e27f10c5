/*
 * Reads terminal information from the payment content provider and replies with it as a map, built
 * from the first row by PaymentPluginState.merchantCursorToMap. No cursor, no rows or an exception
 * all produce an empty map reply, and exceptions are logged.
 */
package app.payment.bridge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import br.com.garrizo.android.payments.api.provider.TerminalInfoContract;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.MethodChannel;

public final class TerminalInfoQuery implements Function0 {
    public final Context context;
    public final MethodChannel.Result callback;

    public TerminalInfoQuery(Context context, MethodChannel.Result callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        MethodChannel.Result callback = this.callback;
        Map emptyResult = MapsKt.emptyMap();

        try {
            Uri uri = TerminalInfoContract.getUriBuilder().build();
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            boolean found;
            try {
                found = cursor != null && cursor.moveToFirst();
                if (!found) {
                    callback.success(emptyResult);
                } else {
                    callback.success(PaymentPluginState.merchantCursorToMap(cursor));
                }
            } catch (Throwable failure) {
                // On failure the cursor is closed with the failure attached to any close error,
                // and the failure is rethrown; exceptions reach the outer catch, which logs them
                // and replies with an empty map.
                CloseableKt.closeFinally(cursor, failure);
                throw failure;
            }

            if (found) {
                cursor.close();
            } else {
                // closeFinally is used here because the cursor may be null when the provider
                // returned none.
                CloseableKt.closeFinally(cursor, null);
            }
        } catch (Exception e) {
            Log.e("Pluginposbridge", "Terminal information query error", e);
            callback.success(emptyResult);
        }

        return Unit.INSTANCE;
    }


}
