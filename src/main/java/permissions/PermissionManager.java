/*
 * Tells Dart whether a Wi-Fi scan and its results are usable, and runs the scan-results event
 * stream. onMethodCall computes a code from the location permission and the location setting. When
 * the permission is missing and askPermissions is set, it asks the Activity instead, and an
 * InitRequest holding the Dart result receives the answer later through
 * onRequestPermissionsResult. Pending requests wait in permissionCallbacks under increasing
 * request codes, so each answer reaches its own callback. onListen registers a receiver for the
 * scan-results broadcast and onCancel unregisters it. The Activity binding is held only between
 * attach and detach.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Wi-Fi scan plugin: method channel "wifi_scan" answers canStartScan and canGetScannedResults,
 * asking for the location permission through the Activity when askPermissions is true, and event
 * channel "wifi_scan/onScannedResultsAvailable" sends the scan results each time they are updated.
 */
public final class PermissionManager implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
        EventChannel.StreamHandler, PluginRegistry.RequestPermissionsResultListener {
    public final String tag = "PermissionManager";
    /**
     * Set by onListen and cleared by onCancel; null while no Dart listener is active.
     */
    public EventChannel.EventSink resultListener;

    private Context context;
    private MethodChannel channel;
    private EventChannel eventChannel;
    private ActivityPluginBinding activityBinding;
    private ResultsUpdateReceiver receiver;
    /**
     * Callbacks of permission requests still awaiting an answer, keyed by request code; each one
     * is removed when its answer comes.
     */
    private final Map<Integer, GrantResultsCallback> permissionCallbacks = new HashMap<>();
    /**
     * Pre-incremented before each use, so the first request uses code 1.
     */
    private int lastRequestCode;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        // The application context serves the permission checks, the system services and the
        // receiver registration.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "wifi_scan");
        channel.setMethodCallHandler(this);
        eventChannel = new EventChannel(binding.getBinaryMessenger(), "wifi_scan/onScannedResultsAvailable");
        eventChannel.setStreamHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // Adding the listener lets this Activity's permission answers reach
        // onRequestPermissionsResult.
        activityBinding = binding;
        binding.addRequestPermissionsResultListener(this);
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A configuration change is handled as a full detach and reattach, so the listener moves
        // to the new binding.
        onDetachedFromActivity();
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public final void onDetachedFromActivity() {
        // The listener is removed before the binding is dropped; until an Activity attaches again,
        // askPermissions answers ERROR_NO_ACTIVITY.
        activityBinding.removeRequestPermissionsResultListener(this);
        activityBinding = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "canStartScan":
            case "canGetScannedResults": {
                // Only a Boolean true counts; a missing or null askPermissions argument counts as
                // false.
                int code = canStartScan(Boolean.TRUE.equals(call.argument("askPermissions")));
                // 0 means the permission is missing and may be asked for, so the answer is
                // deferred to the permission flow. The InitRequest gets 0 for canStartScan and 1
                // for canGetScannedResults.
                if (code == 0) {
                    askPermissions(new InitRequest("canStartScan".equals(call.method) ? 0 : 1, result, this));
                } else {
                    // Codes 1, 2 and 5 are answered at once. Example: the permission is held but
                    // both the GPS and the network provider are off, so the answer is 5.
                    result.success(code);
                }
                break;
            }
            default:
                result.notImplemented();
        }
    }

    /**
     * The canStartScan code: 1 yes, 2 location permission missing, 5 location off. With
     * askPermission a missing permission gives 0 instead: it is to be asked for first.
     */
    public final int canStartScan(boolean askPermission) {
        // Without the permission the location setting is not checked at all: the result is 0 when
        // asking is allowed, else 2.
        if (!hasFineLocation()) {
            return askPermission ? 0 : 2;
        }
        return isLocationEnabled() ? 1 : 5;
    }

    /** Whether the app holds ACCESS_FINE_LOCATION, which scan results need. */
    public final boolean hasFineLocation() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether location is on: scan results need it as well as the permission. */
    public final boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being enabled counts as location on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the Activity for coarse and fine location; callback receives the PermissionResult.
     * Where the user may grant coarse only (Android 12+), that answer is UPGRADE_TO_FINE.
     */
    private void askPermissions(Function1 callback) {
        // With no Activity no dialog can be shown, so the callback is answered at once.
        if (activityBinding == null) {
            callback.invoke(PermissionResult.ERROR_NO_ACTIVITY);
            return;
        }
        // The callback is stored before requestPermissions is called, so an answer that comes
        // quickly still finds it. The last argument tells GrantResultsCallback whether the device
        // runs Android 12 (S) or later.
        int requestCode = ++lastRequestCode;
        permissionCallbacks.put(requestCode, new GrantResultsCallback(this, callback, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S));
        activityBinding.getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove makes each callback run at most once. An unknown code, such as another plugin's
        // request, returns false, leaving the answer to other listeners.
        GrantResultsCallback callback = permissionCallbacks.remove(requestCode);
        return callback != null && (Boolean) callback.invoke(grantResults);
    }

    /** The scan results WifiManager holds, one map per access point. */
    public final List<Map<String, Object>> getLatestResult() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<Map<String, Object>> results = new ArrayList<>();
        // Copies the fields of each ScanResult as they are: frequency in MHz and level in dBm.
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            Map<String, Object> map = new HashMap<>();
            map.put("ssid", scanResult.SSID);
            map.put("bssid", scanResult.BSSID);
            map.put("capabilities", scanResult.capabilities);
            map.put("frequency", scanResult.frequency);
            map.put("level", scanResult.level);
            results.add(map);
        }
        return results;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        resultListener = events;
        // Each listen gets a new receiver for SCAN_RESULTS_AVAILABLE_ACTION, and this plugin is
        // passed to it.
        receiver = new ResultsUpdateReceiver(this);
        context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public final void onCancel(Object arguments) {
        // Unregisters the receiver that onListen registered.
        context.unregisterReceiver(receiver);
        receiver = null;
        resultListener = null;
    }
}
