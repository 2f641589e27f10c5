/*
 * Runs Pix jobs through the plugin against the IpcService of the test Pix app. One test pays a
 * charge and expects the concluded status inside the reply and a success event. It also expects
 * the client id to be stored on the first transaction, tx1. Another holds a charge, settles it as
 * removed, and expects a failed answer and a canceled event. The last unbinds and rebinds the Pix
 * client, checking isPixBound and that a query fails while unbound.
 */
package app.pix.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.payment.bridge.PaymentPluginState;
import app.payment.bridge.PixRequest;

import com.garrizo.apppix.api.services.ipc.IpcService;

import host.HostRunner;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pix jobs through the plugin, IpcClient's messenger and the Pix app stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PixJobsTest {
    private static final String CHANNEL = "br.net.amatech.pluginbartepos";

    @Before
    public void startHost() {
        HostRunner.start();
    }

    private static boolean printed(String text) {
        return HostRunner.OUTPUT.stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void startPixPaymentIsAnsweredWithThePaidCharge() {
        String reply = HostRunner.call(CHANNEL, "startPixPayment", "{\"request\": {\"value\": 10.50, \"pixClientId\": \"order-1\"}}");
        // The charge comes back as JSON text nested inside the reply, hence the escaped quotes
        // around status.
        assertTrue(reply, reply.contains("\"success\":true") && reply.contains("\\\"status\\\":\\\"CONCLUIDA\\\""));
        assertTrue(printed("\"type\":\"pixPaymentSuccess\""));
        assertEquals("order-1", IpcService.find("tx1").pixClientId);
    }

    @Test
    public void aChargeRemovedByTheUserIsAnsweredAsCanceled() {
        // hold leaves the charge open, so the test itself chooses when and how it is settled.
        IpcService.hold = true;
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { answers.add(value); }
            public void error(String code, String message, Object details) { answers.add(code); }
            public void notImplemented() { }
        };
        // The job is run directly on the plugin state so that its answers land in the local list.
        PaymentPluginState.instance.runPixOperation(RuntimeEnvironment.getApplication(), result, new PixRequest("{\"value\": 3}", 2));
        HostRunner.idle();
        // While the charge is held, nothing is answered.
        assertTrue(answers.isEmpty());
        IpcService.settle("tx1", IpcService.REMOVED);
        HostRunner.idle();
        // The removed charge is answered as a success value whose map has success false, not as a
        // channel error.
        assertEquals(false, ((Map) answers.get(0)).get("success"));
        assertTrue(printed("\"type\":\"pixPaymentCanceled\""));
    }

    @Test
    public void unbindPixLeavesTheClientUnboundAndBindPixBindsAgain() {
        assertEquals("success true", HostRunner.call(CHANNEL, "unbindPix", null));
        assertEquals("success false", HostRunner.call(CHANNEL, "isPixBound", null));
        // While unbound, a consult is answered with text containing "not bound".
        assertTrue(HostRunner.call(CHANNEL, "consultPix", "{\"request\": {\"txId\": \"tx1\"}}").contains("not bound"));
        assertEquals("success true", HostRunner.call(CHANNEL, "bindPix", null));
        assertEquals("success true", HostRunner.call(CHANNEL, "isPixBound", null));
    }
}
