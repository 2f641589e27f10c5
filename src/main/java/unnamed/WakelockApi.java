package unnamed;

import errors.ActivityMissingException;

/** What the Dart side asks of the keep-screen-on plugin; WakelockApiSetup connects it to a messenger. */
public interface WakelockApi {
    /**
     * The channel answers a thrown ActivityMissingException as an error, not a success.
     */
    void setKeepScreenOn(WakelockMessage wakelockMessage) throws ActivityMissingException;
}
