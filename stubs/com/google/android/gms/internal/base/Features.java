// Stands in for Google Play services' feature table of its base library (h0.d_2 in the shrunk build).
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class Features {

    /** The features a client-telemetry client needs (h0.d_2.b). */
    public static final Feature[] CLIENT_TELEMETRY = {new Feature("CLIENT_TELEMETRY", 1)};
}
