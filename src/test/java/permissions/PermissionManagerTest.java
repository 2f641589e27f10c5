/*
 * Robolectric tests that exercise the wifi_scan plugin end to end through HostRunner. They call a
 * channel by name with JSON arguments and compare the reply string it returns. Before each test
 * the host is started and its "location" command is set to "on". The tests then change the state
 * with the "permissions" command, by detaching the activity, or by pushing "scanResults", and
 * check replies, permission requests and printed events.
 */
package permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import host.HostRunner;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Before
    public void startHost() {
        HostRunner.start();
        HostRunner.COMMANDS.get("location").accept("on");
    }

    private static String ask(String method, boolean askPermissions) {
        // Sends the named method with an {"askPermissions": bool} JSON argument.
        return HostRunner.call("wifi_scan", method, "{\"askPermissions\": " + askPermissions + "}");
    }

    @Test
    public void asksTheActivityForLocationAndAnswersWithTheGrant() {
        // When asking is allowed, the reply is "success 1" and the activity has received a request
        // that includes fine location.
        assertEquals("success 1", ask("canStartScan", true));
        assertTrue(Arrays.asList(shadowOf(HostRunner.activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void answersWithoutAskingWhenHeldOrNotToAsk() {
        // Without asking and with nothing held, the answer is "success 2".
        assertEquals("success 2", ask("canGetScannedResults", false));
        HostRunner.COMMANDS.get("permissions").accept("held");
        HostRunner.COMMANDS.get("location").accept("off");
        assertEquals("success 5", ask("canStartScan", true));
        // While the permission is held, the answer comes without any request reaching the
        // activity.
        assertNull(shadowOf(HostRunner.activity).getLastRequestedPermission());
        HostRunner.COMMANDS.get("permissions").accept("grant");
        // With no activity attached, asking fails with the NullActivity code, message and details.
        HostRunner.engine.getActivityControlSurface().detachFromActivity();
        assertEquals("error NullActivity Cannot ask for location permission. \"Looks like called from non-Activity.\"",
                ask("canStartScan", true));
    }

    @Test
    public void sendsUpdatedScanResultsWhileListened() {
        String results = "[{\"ssid\": \"cafe\", \"bssid\": \"00:11:22:33:44:55\", \"capabilities\": \"[ESS]\", \"frequency\": 2412, \"level\": -48}]";
        HostRunner.COMMANDS.get("scanResults").accept(results);
        HostRunner.idle();
        String event = HostRunner.OUTPUT.get(HostRunner.OUTPUT.size() - 1);
        // The event is passed as the assertion message, so a failure shows the whole printed line.
        assertTrue(event, event.startsWith("event wifi_scan/onScannedResultsAvailable: success [{")
                && event.contains("\"ssid\":\"cafe\"") && event.contains("\"level\":-48"));
        // Cancelling the event channel stops further events, so a second push prints nothing.
        HostRunner.call("wifi_scan/onScannedResultsAvailable", "cancel", null);
        int printed = HostRunner.OUTPUT.size();
        HostRunner.COMMANDS.get("scanResults").accept(results);
        HostRunner.idle();
        assertEquals(printed, HostRunner.OUTPUT.size());
    }
}
