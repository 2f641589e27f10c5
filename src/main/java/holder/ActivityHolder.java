package holder;

import android.app.Activity;

/** Holds the Activity a plugin is attached to, or null. */
public final class ActivityHolder {
    /**
     * Public and unsynchronized; null means no Activity is attached, so check before each use.
     */
    public Activity activity;
}
