// Stand-in for Flutter's io.flutter.embedding.engine.plugins.activity.ActivityAware.
package io.flutter.embedding.engine.plugins.activity;

/** A plugin that is told when an Activity is attached to its engine and detached from it. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
