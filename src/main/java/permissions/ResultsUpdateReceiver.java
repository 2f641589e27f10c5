/*
 * Forwards fresh Wi-Fi scan results to the Flutter event sink. When a broadcast says the results
 * were updated, the plugin's latest result is sent to resultListener.
 */
package permissions;

import io.flutter.plugin.common.EventChannel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsUpdateReceiver extends BroadcastReceiver {
    public final PermissionManager plugin;

    public ResultsUpdateReceiver(PermissionManager plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A broadcast without the extra counts as not updated, and with no listener set the update
        // is dropped.
        if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            EventChannel.EventSink listener = plugin.resultListener;
            if (listener != null) {
                listener.success(plugin.getLatestResult());
            }
        }
    }
}
