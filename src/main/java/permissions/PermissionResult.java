package permissions;

/**
 * What asking for the location permission came to; InitRequest answers the Dart side by it.
 */
public enum PermissionResult {
    GRANTED,
    UPGRADE_TO_FINE,
    DENIED,
    ERROR_NO_ACTIVITY
}
