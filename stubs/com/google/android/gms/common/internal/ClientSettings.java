// Stands in for Google Play services' ClientSettings.
package com.google.android.gms.common.internal;

/** The settings a client is built with. */
public final class ClientSettings {
}
