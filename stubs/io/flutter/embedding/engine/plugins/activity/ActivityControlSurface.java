// Stand-in for Flutter's io.flutter.embedding.engine.plugins.activity.ActivityControlSurface; attachToActivity takes the Activity alone.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** What the host Activity tells the engine's plugins. */
public interface ActivityControlSurface {
    /** Attaches activity; after detachFromActivityForConfigChanges this is a reattach. */
    void attachToActivity(Activity activity);

    void detachFromActivityForConfigChanges();

    void detachFromActivity();

    /** Hands the results to each listener; true when one of them handled them. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
