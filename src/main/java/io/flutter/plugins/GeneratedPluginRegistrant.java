/*
 * Adds the payment, Wi-Fi scan and keep-screen-on plugins to the engine, in that order. Each add
 * has its own try block, so a plugin whose construction or attach throws is logged and skipped
 * while the later ones are still added.
 */
package io.flutter.plugins;

import android.util.Log;

import app.payment.bridge.PaymentPlugin;

import io.flutter.embedding.engine.FlutterEngine;

import permissions.PermissionManager;

import wakelock.WakelockPlugin;

/** Adds each of the app's plugins to the engine, as Flutter's generated registrant does for an app. */
public final class GeneratedPluginRegistrant {
    /**
     * Tag for the three failure logs below.
     */
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new PaymentPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin pluginbartepos, app.payment.bridge.PaymentPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new PermissionManager());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin wifi_scan, permissions.PermissionManager", e);
        }
        try {
            flutterEngine.getPlugins().add(new WakelockPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin wakelock, wakelock.WakelockPlugin", e);
        }
    }
}
