package errors;

/** Thrown when a call needs the Activity and none is attached. */
public final class ActivityMissingException extends Exception {
    /**
     * The message is fixed; over the wakelock channel this is answered as error
     * ActivityMissingException with this text.
     */
    public ActivityMissingException() {
        super("No activity is attached");
    }
}
