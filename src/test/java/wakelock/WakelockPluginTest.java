/*
 * Robolectric tests that call the wakelock channel's setKeepScreenOn through HostRunner. They
 * check FLAG_KEEP_SCREEN_ON on the host activity's window, both with an activity attached and
 * after detaching it.
 */
package wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakelockPluginTest {

    @Before
    public void startHost() {
        HostRunner.start();
    }

    private static boolean keptOn() {
        // The keep-screen-on flag is one bit in the window attributes, so it is tested by masking.
        return (HostRunner.activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void keepsTheScreenOnAndLetsItTurnOff() {
        assertEquals("success null", HostRunner.call("wakelock", "setKeepScreenOn", "{\"keepOn\": true}"));
        assertTrue(keptOn());
        assertEquals("success null", HostRunner.call("wakelock", "setKeepScreenOn", "{\"keepOn\": false}"));
        assertFalse(keptOn());
    }

    @Test
    public void answersAnErrorWithoutAnActivity() {
        HostRunner.engine.getActivityControlSurface().detachFromActivity();
        // Without an activity, the call answers with ActivityMissingException and the flag stays
        // clear.
        assertEquals("error ActivityMissingException No activity is attached null",
                HostRunner.call("wakelock", "setKeepScreenOn", "{\"keepOn\": true}"));
        assertFalse(keptOn());
    }
}
