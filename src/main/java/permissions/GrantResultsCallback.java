/*
 * Turns the grant results of a permission request into a PermissionResult and hands it to the
 * wrapped callback. The plugin is used only for its log tag, and shouldUpgradeToFine decides
 * whether a partial grant counts as an upgrade instead of a denial.
 */
package permissions;

import android.content.pm.PackageManager;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GrantResultsCallback implements Function1 {
    public final Function1 callback;
    public final PermissionManager plugin;
    public final boolean shouldUpgradeToFine;

    public GrantResultsCallback(PermissionManager plugin, Function1 callback, boolean shouldUpgradeToFine) {
        this.plugin = plugin;
        this.callback = callback;
        this.shouldUpgradeToFine = shouldUpgradeToFine;
    }

    @Override
    public final Object invoke(Object value) {
        int[] grantArray = (int[]) value;
        Intrinsics.checkNotNullParameter(grantArray, "grantArray");
        Log.d(plugin.tag, "permissionResultCallback: args(" + grantArray + ")");
        PermissionResult result = PermissionResult.GRANTED;

        // Any denial gives DENIED, unless an upgrade was asked for and the first permission was granted
        for (int i = 0; i < grantArray.length; i++) {
            // An empty array gives GRANTED. With an upgrade requested, [0, -1] gives
            // UPGRADE_TO_FINE and [-1, 0] gives DENIED.
            if (grantArray[i] != PackageManager.PERMISSION_GRANTED) {
                result = PermissionResult.DENIED;
                if (this.shouldUpgradeToFine) {
                    // Index 0 is read here rather than i, so the upgrade depends on the first
                    // result alone.
                    if (grantArray[0] == PackageManager.PERMISSION_GRANTED) {
                        result = PermissionResult.UPGRADE_TO_FINE;
                    }
                }
                // Stops at the first denial, so later entries never change the result.
                break;
            }
        }

        // The callback is invoked once per call, even for an empty array.
        callback.invoke(result);
        return Boolean.TRUE;
    }
}
