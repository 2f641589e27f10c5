package holder;

/** Holds the Activity a plugin is attached to (an Activity, or null). */
public final class ActivityHolder {
    public Object activity;

    /** kind is the merged holder's kind; the keep-screen-on plugin's is 21. */
    public ActivityHolder(int kind) {
    }
}
