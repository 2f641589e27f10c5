// Stands in for Google Play services' ConnectionCallbacks.
package com.google.android.gms.common.api.internal;

/** Told when a client connects; nothing here connects. */
public interface ConnectionCallbacks {
}
