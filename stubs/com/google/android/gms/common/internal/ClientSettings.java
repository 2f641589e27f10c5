// Stands in for Google Play services' ClientSettings (A1.d_2 in app/telemetry of the shrunk build).
package com.google.android.gms.common.internal;

/** The settings a client is built with. */
public final class ClientSettings {
}
