// Stand-in for the app's FlutterActivity and the system's permission dialog: it answers permission requests as the calls file says and hands the results to the engine's plugins.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.Arrays;

/** The runner's Activity. */
public class HostActivity extends Activity {
    /** Whether the permission dialog grants what it is asked for ("@permissions grant") or denies it. */
    public static boolean grants = true;

    /** The system's dialog: answers a permission request on the main Looper, granting or denying all. */
    @Override
    public void startActivityForResult(String who, Intent intent, int requestCode, Bundle options) {
        // The super call records the request; receiveResult below needs that record to match the
        // result to this request.
        super.startActivityForResult(who, intent, requestCode, options);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // Posted, not run inline, so the answer arrives after requestPermissions returns, as a
            // dialog's would.
            new Handler(getMainLooper()).post(() -> {
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                // All-or-nothing: every permission in the request gets the same result.
                Arrays.fill(results, grants ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (grants) {
                    // Granting through the shadow makes later permission checks pass; a denial
                    // leaves the granted set as it was.
                    shadowOf(getApplication()).grantPermissions(names);
                }
                HostRunner.print("permission dialog: " + String.join(", ", names) + (grants ? " granted" : " denied"));
                shadowOf(this).receiveResult(intent, RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            });
        }
    }

    /** As FlutterActivity does, hands the results to the plugins of the engine. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // HostRunner.engine must be set by start() first; the plugins attached to the engine then
        // get the results.
        HostRunner.engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
