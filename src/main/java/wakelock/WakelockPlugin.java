/*
 * Lets Dart code turn the keep-screen-on window flag of the current activity on and off. Attaching
 * to the engine registers this object as the WakelockApi handler and creates the ActivityHolder.
 * The activity callbacks then store or clear the activity in that holder, and detaching from the
 * engine calls setUp with null and drops the holder. setKeepScreenOn therefore works only between
 * an engine attach and detach while an activity is attached.
 */
package wakelock;

import errors.ActivityMissingException;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;

import io.flutter.plugin.common.BinaryMessenger;

import holder.ActivityHolder;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import unnamed.WakelockApi;
import unnamed.WakelockApiSetup;
import unnamed.WakelockMessage;

public final class WakelockPlugin implements FlutterPlugin, WakelockApi, ActivityAware {
    public ActivityHolder activityHolder;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        WakelockApiSetup.setUp(binaryMessenger, this);
        // The holder has to exist before any activity callback, because those callbacks store the
        // activity only when the holder is non-null.
        activityHolder = new ActivityHolder();
    }

    @Override
    public final void setKeepScreenOn(WakelockMessage wakelockMessage) throws ActivityMissingException {
        ActivityHolder holder = activityHolder;
        // A call after onDetachedFromEngine finds a null holder and fails here rather than with
        // ActivityMissingException.
        Intrinsics.checkNotNull(holder);
        Activity activity = holder.activity;
        if (activity == null)
            throw new ActivityMissingException();
        Window window = activity.getWindow();
        // Reads the current flag so the window is changed only when the requested state differs.
        boolean enabled = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;

        Boolean keepOn = wakelockMessage.keepOn;
        // A message with keepOn unset fails here.
        Intrinsics.checkNotNull(keepOn);
        if (keepOn) {
            if (!enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        Intrinsics.checkNotNullParameter(activityPluginBinding, "binding");
        // A first attach and a reattach after a configuration change do the same thing: store the
        // new activity.
        onReattachedToActivityForConfigChanges(activityPluginBinding);
    }

    @Override
    public final void onDetachedFromActivity() {
        ActivityHolder holder = activityHolder;
        if (holder != null) {
            // Only the activity is cleared; the holder stays for the next attach.
            holder.activity = null;
        }
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        Intrinsics.checkNotNullParameter(activityPluginBinding, "binding");
        ActivityHolder holder = activityHolder;
        if (holder != null) {
            holder.activity = activityPluginBinding.getActivity();
        }
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // Calls setUp with null in place of this object, mirroring the call made on attach.
        WakelockApiSetup.setUp(binaryMessenger, null);
        activityHolder = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A detach for a configuration change clears the activity just like a full detach.
        onDetachedFromActivity();
    }
}
