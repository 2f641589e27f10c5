/*
 * Builds the client-telemetry client straight from the API's client builder under Robolectric,
 * without connecting it, and prints what the client reports: API name, class, service id,
 * descriptor, start action, lookup flag, minimum APK version and features. It then wraps a plain
 * Binder in the client's service interface.
 */
package examples;

import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import app.telemetry.client.ClientTelemetryApi;
import app.telemetry.client.ClientTelemetryClient;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Builds the client-telemetry client through ClientTelemetryApi.API's builder and prints its answers
 * to its host: `mvn -q test -Dtest=TelemetryExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class TelemetryExample {

    @Test
    public void run() {
        Api api = ClientTelemetryApi.API;
        // The cast holds only if this builder yields a ClientTelemetryClient. The settings,
        // options and listeners are default or empty instances.
        ClientTelemetryClient client = (ClientTelemetryClient) api.getClientBuilder().buildClient(
                RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings(),
                new TelemetryLoggingOptions(), new ConnectionCallbacks() {}, new OnConnectionFailedListener() {});
        System.out.println("api: " + api.getName() + ", client " + client.getClass().getSimpleName()
                + ", service id " + client.serviceId);
        System.out.println("service descriptor: " + client.getServiceDescriptor());
        System.out.println("start action: " + client.getStartServiceAction());
        System.out.println("dynamic lookup: " + client.getUseDynamicLookup());
        System.out.println("minimum APK version: " + client.getMinApkVersion());
        // Prints one line per feature, so an empty feature array prints none.
        for (Feature feature : client.getApiFeatures()) {
            System.out.println("feature: " + feature.name + " v" + feature.version);
        }
        Binder binder = new Binder();
        // A fresh local Binder is enough here, since only the wrapping is exercised. The next line
        // checks that asBinder hands back that same object.
        IInterface service = client.createServiceInterface(binder);
        System.out.println("service interface: " + service.getClass().getSimpleName()
                + ", over the given binder: " + (service.asBinder() == binder));
    }
}
