// Stands in for Google Play services' GoogleApi with its Settings.
package com.google.android.gms.common.api;

import android.content.Context;

/**
 * An app's handle on one Play services API: the API, the options its client is made with and the
 * settings.
 */
public class GoogleApi {

    public final Context context;
    public final Api api;
    public final Api.ApiOptions options;
    public final Settings settings;

    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** How a GoogleApi runs its calls. */
    public static final class Settings {
    }
}
