package unnamed;

/** The argument of a setKeepScreenOn call: whether the screen is to be kept on (null when the call left it out). */
public final class WakelockMessage {
    /**
     * Boxed so an absent argument stays null rather than becoming false.
     */
    public final Boolean keepOn;

    public WakelockMessage(Boolean keepOn) {
        this.keepOn = keepOn;
    }
}
