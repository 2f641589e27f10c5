// Stands in for Google Play services' feature table of its base library.
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class Features {

    /** The features a client-telemetry client needs. */
    public static final Feature[] CLIENT_TELEMETRY = {new Feature("CLIENT_TELEMETRY", 1)};
}
