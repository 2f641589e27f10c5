/*
 * Builds the telemetry client through the API's client builder, then checks the connection
 * settings it reports and how it turns a binder into a service interface. A bare binder gets a new
 * TelemetryServiceProxy wrapping it. A binder that already carries a proxy for the descriptor gets
 * that same proxy back, and a null binder gives null.
 */
package app.telemetry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientTelemetryClientTest {

    /**
     * The interface token checked against getServiceDescriptor and used to attach a local proxy in
     * the second test.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    /**
     * The builder gets empty settings and no-op callbacks; the cast checks that it yields a
     * ClientTelemetryClient.
     */
    private final ClientTelemetryClient client = (ClientTelemetryClient) ClientTelemetryApi.API.getClientBuilder()
            .buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings(),
                    new TelemetryLoggingOptions(), new ConnectionCallbacks() {}, new OnConnectionFailedListener() {});

    @Test
    public void answersItsHostAndWrapsTheServiceBinder() {
        assertEquals(DESCRIPTOR, client.getServiceDescriptor());
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.getStartServiceAction());
        assertTrue(client.getUseDynamicLookup());
        assertEquals(203400000, client.getMinApkVersion());
        assertEquals("CLIENT_TELEMETRY", client.getApiFeatures()[0].name);
        Binder binder = new Binder();
        // A fresh Binder has no local interface attached, so a new proxy must be created around
        // it.
        IInterface service = client.createServiceInterface(binder);
        assertTrue(service instanceof TelemetryServiceProxy);
        assertSame(binder, service.asBinder());
    }

    @Test
    public void reusesAProxyAttachedToTheBinderAndMakesNoneWithoutOne() {
        Binder binder = new Binder();
        TelemetryServiceProxy attached = new TelemetryServiceProxy(binder, DESCRIPTOR);
        // After attachInterface, a lookup of this descriptor on the binder returns the attached
        // proxy, so no new proxy should be made.
        binder.attachInterface(attached, DESCRIPTOR);
        assertSame(attached, client.createServiceInterface(binder));
        assertNull(client.createServiceInterface(null));
    }
}
