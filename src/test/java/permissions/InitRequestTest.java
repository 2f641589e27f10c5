/*
 * Robolectric tests that call InitRequest and GrantResultsCallback directly and check what they
 * report. Before each test, the PermissionManager is attached with the Robolectric application,
 * fine location is granted and location is switched on. Each test then changes the permission or
 * the location state through Robolectric shadows. After each change it compares the strings that
 * the recording MethodChannel.Result collected.
 */
package permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitRequestTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Holds one string per callback on result, in call order. answers() clears it and returns this
     * same list, so each answers() call replaces what an earlier call returned.
     */
    private final List<String> replies = new ArrayList<>();
    /**
     * Records a success as "success <value>" and an error as "error <code>" only, without its
     * message, so the expected error strings name just the code.
     */
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            replies.add("success " + value);
        }

        @Override
        public void error(String code, String message, Object details) {
            replies.add("error " + code);
        }

        @Override
        public void notImplemented() {
            replies.add("notImplemented");
        }
    };
    private final PermissionManager plugin = new PermissionManager();

    @Before
    public void attach() {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(application, new DartExecutor()));
        // This is the baseline state, in which both kinds answer GRANTED with "success 1".
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        location(true);
    }

    private void location(boolean on) {
        // Uses Robolectric's location manager shadow, so location can be switched on and off
        // without a device.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    /** Kind 0's and kind 1's replies to GRANTED, UPGRADE_TO_FINE, DENIED, ERROR_NO_ACTIVITY in turn. */
    private List<String> answers() {
        replies.clear();
        for (int kind = 0; kind < 2; kind++) {
            for (PermissionResult askResult : PermissionResult.values()) {
                // A new InitRequest per call means replies come kind by kind: indexes 0 to 3
                // belong to kind 0 and indexes 4 to 7 to kind 1.
                new InitRequest(kind, result, plugin).invoke(askResult);
            }
        }
        return replies;
    }

    @Test
    public void answersEachPermissionResult() {
        // The replies to every result after GRANTED, which are the same for both kinds.
        List<String> others = Arrays.asList("success 4", "success 3", "error NullActivity");
        List<String> expected = new ArrayList<>();
        for (int kind = 0; kind < 2; kind++) {
            expected.add("success 1");
            expected.addAll(others);
        }
        assertEquals(expected, answers());
        location(false);
        // With location off, GRANTED from kind 0 (index 0) and from kind 1 (index 4) both give
        // "success 5".
        assertEquals("success 5", answers().get(0));
        assertEquals("success 5", answers().get(4));
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission denied and location still off, GRANTED gives "success 2" for both
        // kinds.
        assertEquals("success 2", answers().get(0));
        assertEquals("success 2", answers().get(4));
    }

    @Test
    public void grantResultsBecomeOnePermissionResult() {
        List<Object> results = new ArrayList<>();
        Function1 record = askResult -> results.add(askResult);
        // Uses Android's grant codes, where 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        // {0, 0} is expected to give GRANTED, {0, -1} UPGRADE_TO_FINE and {-1, 0} DENIED.
        new GrantResultsCallback(plugin, record, true).invoke(new int[]{0, 0});
        new GrantResultsCallback(plugin, record, true).invoke(new int[]{0, -1});
        new GrantResultsCallback(plugin, record, true).invoke(new int[]{-1, 0});
        // With false as the last argument, {0, -1} records DENIED instead of UPGRADE_TO_FINE, and
        // invoke returns TRUE.
        assertEquals(Boolean.TRUE, new GrantResultsCallback(plugin, record, false).invoke(new int[]{0, -1}));
        assertEquals(Arrays.asList(PermissionResult.GRANTED, PermissionResult.UPGRADE_TO_FINE,
                PermissionResult.DENIED, PermissionResult.DENIED), results);
    }
}
