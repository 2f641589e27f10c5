package app.telemetry.client;

import X.b_2;
import X.e_2;
import X.f_2;

import android.content.Context;

public final class ClientTelemetryApi extends f_2 {

    public static final x1.d_2 API;

    static {
        // The API name, builder and key are fixed once, when the class loads, and shared by every
        // instance.
        P.f_2 key = new P.f_2(7);
        ClientTelemetryClientBuilder builder = new ClientTelemetryClientBuilder(0);
        API = new x1.d_2("ClientTelemetry.API", builder, key);
    }

    public ClientTelemetryApi(Context context, x1.d_2 api, b_2 options, e_2 settings) {
        super(context, api, options, settings);
    }
}
