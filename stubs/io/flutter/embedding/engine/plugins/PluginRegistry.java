// Stand-in for Flutter's io.flutter.embedding.engine.plugins.PluginRegistry.
package io.flutter.embedding.engine.plugins;

/** The engine's plugins. */
public interface PluginRegistry {
    /** Attaches plugin to the engine, and to the Activity when one is attached. */
    void add(FlutterPlugin plugin);

    /** Detaches every plugin from the Activity and from the engine, and forgets them. */
    void removeAll();
}
