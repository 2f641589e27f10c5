// Stands in for Google Play services' TelemetryLoggingOptions.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;

/** The options of the client-telemetry API. */
public final class TelemetryLoggingOptions implements Api.ApiOptions {
}
