package permissions;

/**
 * InitRequest switches on ordinal, so add new constants at the end rather than reordering.
 */
public enum PermissionResult {
    GRANTED,
    UPGRADE_TO_FINE,
    DENIED,
    ERROR_NO_ACTIVITY;

    private PermissionResult(){

    }

}
