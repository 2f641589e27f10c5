package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowPackageManager;

/** Installs the stand-ins of the terminal's apps and devices, for the host runner, the examples and the tests. */
public final class StandIns {
    /** Installs the stand-in apps on Robolectric's package manager and routes their binds. */
    public static void install(Application application) {
        // Each part adds its stand-in app's installation here.
        HostActivity.grants = true;
        PaymentApp.install(application);
        PixApp.install(application);
        SunmiService.install(application);
    }

    /**
     * Installs the package of a stand-in app with its service, seen by getInstalledPackages,
     * getPackageInfo and (for a given action) queryIntentServices; routing its bind is the caller's.
     */
    static void installService(Application application, ComponentName service, String action) {
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = service.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = service.getPackageName();
        // Registering the package makes getInstalledPackages and getPackageInfo report it.
        packageManager.installPackage(info);
        // The service must be registered before an intent filter can be attached to it.
        packageManager.addServiceIfNotPresent(service);
        // A null action adds no filter, so queryIntentServices by action will not return this
        // service.
        if (action != null) {
            packageManager.addIntentFilterForService(service, new IntentFilter(action));
        }
    }

    /** Adds the calls file's commands that set or print stand-in state ("@name rest"). */
    public static void addCommands(Map<String, Consumer<String>> commands) {
        // The payment app's state: "@payapp declineNext|terminal|config|printed|state ..." (PaymentApp.command).
        commands.put("payapp", rest -> HostRunner.print(PaymentApp.command(rest)));
        // "@file PATH BASE64": writes the decoded bytes to PATH (an image for printImage, say).
        commands.put("file", rest -> {
            // The limit of 2 splits the line into the path and the Base64 text. Missing Base64
            // throws ArrayIndexOutOfBoundsException, and invalid Base64 throws
            // IllegalArgumentException.
            String[] parts = rest.trim().split("\\s+", 2);
            try {
                // A relative path resolves against the working directory.
                java.nio.file.Path path = java.nio.file.Paths.get(parts[0]).toAbsolutePath();
                // Creates any missing parent directories so the write does not fail on a new path.
                java.nio.file.Files.createDirectories(path.getParent());
                java.nio.file.Files.write(path, java.util.Base64.getDecoder().decode(parts[1]));
                HostRunner.print("file " + parts[0] + ": " + java.nio.file.Files.size(path) + " bytes");
            } catch (java.io.IOException e) {
                // Consumer cannot throw checked exceptions, so the IOException is wrapped.
                throw new java.io.UncheckedIOException(e);
            }
        });
        // The Pix app: "@pix pay|remove|fail <id>|hold|release|charges|uninstall|install" (PixApp.command).
        commands.put("pix", rest -> HostRunner.print(PixApp.command(HostRunner.activity.getApplication(), rest)));
        // The SUNMI pay-hardware service: "@card inserted|removed" sets the IC slot, "@sunmi absent" removes it.
        SunmiService.addCommands(commands);
        // The attached Activity window's keep-screen-on flag: "@keepScreenOn true|false" sets it,
        // "@keepScreenOn?" prints it.
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        commands.put("keepScreenOn", rest -> {
            // parseBoolean is true only for "true", ignoring case. Any other text clears the flag.
            if (Boolean.parseBoolean(rest.trim())) {
                HostRunner.activity.getWindow().addFlags(flag);
            } else {
                HostRunner.activity.getWindow().clearFlags(flag);
            }
        });
        // This prints true only if the flag bit is set in the window's current attributes.
        commands.put("keepScreenOn?", rest -> HostRunner.print("keepScreenOn "
                + ((HostRunner.activity.getWindow().getAttributes().flags & flag) != 0)));
        // The location permission: "@permissions held" grants it now; "@permissions grant|deny"
        // takes it back and makes the Activity's permission dialog grant or deny the next requests.
        commands.put("permissions", rest -> {
            String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            // The dialog denies only after "deny". Both "held" and "grant" make later requests
            // granted.
            HostActivity.grants = !rest.trim().equals("deny");
            // Only "held" grants now. Otherwise both permissions are revoked, so the next request
            // goes to the dialog.
            if (rest.trim().equals("held")) {
                shadowOf(HostRunner.activity.getApplication()).grantPermissions(location);
            } else {
                shadowOf(HostRunner.activity.getApplication()).denyPermissions(location);
            }
        });
        // Location services: "@location on|off".
        commands.put("location", rest -> shadowOf((LocationManager) HostRunner.activity
                .getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(rest.trim().equals("on")));
        // "@scanResults [{"ssid", "bssid", "capabilities", "frequency", "level"}, ...]": the access points
        // WifiManager holds; then the SCAN_RESULTS broadcast saying they were updated.
        commands.put("scanResults", rest -> {
            List<ScanResult> results = new ArrayList<>();
            // The text must be a JSON array. An element missing any of the five keys makes get
            // return null, and the call throws NullPointerException.
            for (JsonElement element : JsonParser.parseString(rest).getAsJsonArray()) {
                JsonObject json = element.getAsJsonObject();
                ScanResult result = new ScanResult();
                result.SSID = json.get("ssid").getAsString();
                result.BSSID = json.get("bssid").getAsString();
                result.capabilities = json.get("capabilities").getAsString();
                result.frequency = json.get("frequency").getAsInt();
                result.level = json.get("level").getAsInt();
                results.add(result);
            }
            shadowOf((WifiManager) HostRunner.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .setScanResults(results);
            // EXTRA_RESULTS_UPDATED set to true marks the list as new for receivers of the
            // broadcast.
            HostRunner.activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                    .putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        });
    }
}
