/*
 * Checks the payment plugin's card-presence method and event stream against the test host. The
 * first test reads the state three times and expects each JSON reply exactly: with no card, with a
 * card inserted, and with the card service removed. The second test listens on the event channel
 * and toggles the service's cardInserted flag, expecting one event per change. It then detaches
 * and checks that the monitor stopped and released its scheduler, its kernel listener and the
 * service binding.
 */
package app.payment.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import host.HostRunner;
import host.SunmiService;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sunmi.PayKernel;

@RunWith(RobolectricTestRunner.class)
public class CardPresenceTest {
    /**
     * Expected replies for the two card states; rawStatus is 1 with no card and 2 with one
     * inserted.
     */
    private static final String NO_CARD = "{\"state\":\"noCard\",\"available\":true,\"present\":false,\"reader\":\"ic\",\"rawStatus\":1}";
    private static final String INSERTED = "{\"state\":\"inserted\",\"available\":true,\"present\":true,\"reader\":\"ic\",\"rawStatus\":2}";

    @Before
    public void startHost() {
        HostRunner.start();
    }

    /** Runs the main Looper until count states have come, or 5 s pass. */
    private static List<Object> await(List<Object> states, int count) {
        // Polls through the host's wait command in steps of 20, letting the Looper deliver events.
        // It returns whatever has arrived even when count is not reached, so the caller's assert
        // reports the shortfall.
        long end = System.currentTimeMillis() + 5000;
        while (states.size() < count && System.currentTimeMillis() < end) {
            HostRunner.COMMANDS.get("wait").accept("20");
        }
        return states;
    }

    @Test
    public void getCardPresenceMapsTheSlotAndAnAbsentService() {
        String method = "getCardPresence";
        assertEquals("success " + NO_CARD, HostRunner.call("br.net.amatech.pluginbartepos", method, null));
        SunmiService.service.cardInserted = true;
        assertEquals("success " + INSERTED, HostRunner.call("br.net.amatech.pluginbartepos", method, null));
        // With the service removed, the reply becomes unavailable with a reason, and present is
        // null rather than false.
        SunmiService.remove(RuntimeEnvironment.getApplication());
        assertEquals("success {\"state\":\"unavailable\",\"available\":false,\"present\":null,\"reader\":\"ic\","
                + "\"reason\":\"SUNMI Payment SDK is not connected\"}",
                HostRunner.call("br.net.amatech.pluginbartepos", method, null));
    }

    @Test
    public void streamSendsEachChangeUntilDetach() {
        // Listens anew with a handler of this engine only: monitors of earlier tests still poll.
        String channel = "br.net.amatech.pluginbartepos/card-presence";
        HostRunner.call(channel, "cancel", null);
        List<Object> states = new ArrayList<>();
        BinaryMessenger dart = HostRunner.engine.getDartExecutor().getDartSide();
        // Each event arrives as an array whose first element is the state map; only its state is
        // kept.
        dart.setMessageHandler(channel, (event, reply) -> states.add(((Map<?, ?>) ((Object[]) event)[0]).get("state")));
        dart.send(channel, new MethodCall("listen", null), null);
        // The first state comes, then one event per change.
        assertEquals(List.of("noCard"), await(states, 1));
        SunmiService.service.cardInserted = true;
        // Waits for the inserted event before the card is taken out, so both changes are seen
        // separately.
        await(states, 2);
        SunmiService.service.cardInserted = false;
        assertEquals(List.of("noCard", "inserted", "noCard"), await(states, 3));

        // The monitor is captured before detach so that its state can still be checked afterwards.
        CardPresenceMonitor monitor = PaymentPluginState.cardPresenceMonitor;
        HostRunner.COMMANDS.get("detach").accept("");
        // After detach the monitor must be inactive, its scheduler shut down, its listener gone
        // from the kernel and the kernel's connection no longer bound.
        assertFalse(monitor.active);
        assertTrue(monitor.scheduler.isShutdown());
        assertFalse(PayKernel.instance.listeners.contains(monitor.monitorRef));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()
                .contains(PayKernel.instance.connection));
    }
}
