package unnamed;

import errors.ActivityMissingException;

/** What the Dart side asks of the keep-screen-on plugin; WakelockApiSetup connects it to a messenger. */
public interface WakelockApi {
    /** The interface's companion, as Kotlin names its static part; passed to WakelockApiSetup.setUp. */
    WakelockApiSetup Companion = new WakelockApiSetup();

    void setKeepScreenOn(WakelockMessage wakelockMessage) throws ActivityMissingException;
}
