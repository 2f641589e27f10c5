// Stand-in for Flutter's io.flutter.plugin.common.PluginRegistry (only its permission-result listener).
package io.flutter.plugin.common;

public interface PluginRegistry {
    /** Gets the Activity's permission results; true when it handled them. */
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
