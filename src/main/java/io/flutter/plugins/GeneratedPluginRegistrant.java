package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

import wakelock.WakelockPlugin;

/** Adds each of the app's plugins to the engine, as Flutter's generated registrant does for an app. */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new WakelockPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin wakelock, wakelock.WakelockPlugin", e);
        }
    }
}
