// Stands in for Google Play services' OnConnectionFailedListener.
package com.google.android.gms.common.api.internal;

/** Told when a client fails to connect; nothing here connects. */
public interface OnConnectionFailedListener {
}
