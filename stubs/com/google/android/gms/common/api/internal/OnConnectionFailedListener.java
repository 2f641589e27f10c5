// Stands in for Google Play services' OnConnectionFailedListener (one of the two types under Y.s_2 in the shrunk build).
package com.google.android.gms.common.api.internal;

/** Told when a client fails to connect; nothing here connects. */
public interface OnConnectionFailedListener {
}
