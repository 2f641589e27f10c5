// Stands in for Google Play services' ConnectionCallbacks (one of the two types under Y.s_2 in the shrunk build).
package com.google.android.gms.common.api.internal;

/** Told when a client connects; nothing here connects. */
public interface ConnectionCallbacks {
}
