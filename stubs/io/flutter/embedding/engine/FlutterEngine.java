// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: its messenger, plugin registry and activity control, without the Dart VM.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs no Dart VM, unlike Flutter's engine: plugins attach to an in-memory messenger, and one
 * registry keeps the current Activity binding plus a config-change flag that turns the next attach
 * into a reattach.
 */
public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final Registry registry = new Registry();

    public FlutterEngine(Context context) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return registry;
    }

    private final class Registry implements PluginRegistry, ActivityControlSurface {
        private Binding binding;
        private boolean configChange;

        @Override
        public void add(FlutterPlugin plugin) {
            // This adds a plugin again even when one of its class is already registered, unlike
            // Flutter, which logs a warning and ignores it.
            plugins.add(plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (binding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }

        @Override
        public void removeAll() {
            detachFromActivity();
            for (FlutterPlugin plugin : plugins) {
                plugin.onDetachedFromEngine(pluginBinding);
            }
            plugins.clear();
        }

        @Override
        public void attachToActivity(Activity activity) {
            binding = new Binding(activity);
            for (FlutterPlugin plugin : plugins) {
                if (plugin instanceof ActivityAware) {
                    if (configChange) {
                        ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(binding);
                    } else {
                        ((ActivityAware) plugin).onAttachedToActivity(binding);
                    }
                }
            }
            configChange = false;
        }

        @Override
        public void detachFromActivityForConfigChanges() {
            if (binding != null) {
                configChange = true;
                binding = null;
                for (FlutterPlugin plugin : plugins) {
                    if (plugin instanceof ActivityAware) {
                        ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
                    }
                }
            }
        }

        @Override
        public void detachFromActivity() {
            if (binding != null) {
                binding = null;
                for (FlutterPlugin plugin : plugins) {
                    if (plugin instanceof ActivityAware) {
                        ((ActivityAware) plugin).onDetachedFromActivity();
                    }
                }
            }
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean handled = false;
            if (binding != null) {
                for (RequestPermissionsResultListener listener : new ArrayList<>(binding.listeners)) {
                    handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
                }
            }
            return handled;
        }
    }

    private static final class Binding implements ActivityPluginBinding {
        private final Activity activity;
        private final List<RequestPermissionsResultListener> listeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            listeners.remove(listener);
        }
    }
}
