/*
 * Sends two Pix consult requests through the shared plugin state and checks where each reply ends
 * up. The client's service messenger is swapped for a handler on the main looper, and that handler
 * answers every request at once. Successes and failures both reach the method result as maps and
 * the event sink as typed events, and the pending consult slot is cleared after each reply.
 * Nothing is delivered until the main looper is idled.
 */
package app.pix.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.payment.bridge.PaymentPluginState;
import app.payment.bridge.PixRequest;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    /**
     * Holds values from success() and codes from error(). The second entry is asserted to be a
     * Map, so a failed request must also come back through success().
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * Keeps only the "type" of each event map, in the order the events arrived.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * When set, the handler adds one to its reply code, which turns the reply into the failing
     * variant.
     */
    private boolean fail;

    @Test
    public void routesSuccessAndErrorRepliesToTheCallbackInTheSlotAndClearsIt() {
        // The plugin state is a static singleton, so its client field is cleared before a client
        // is requested.
        PaymentPluginState.instance.pixClient = null;
        IpcClient client = PaymentPluginState.instance.getPixClient(RuntimeEnvironment.getApplication());
        // The Pix app: request n is answered 98+2n, or 99+2n when fail is set.
        client.serviceMessenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            // For example, request what=1 gets reply code 100, or 101 once fail is set.
            Message reply = Message.obtain(null, 98 + 2 * msg.what + (fail ? 1 : 0));
            Bundle data = new Bundle();
            // Echoes the request JSON inside a "response" object: {"id":1} comes back as
            // {"request":{"id":1}}.
            data.putString("response", "{\"request\":" + msg.getData().getString("request") + "}");
            reply.setData(data);
            try {
                // The reply is posted to the client's messenger on the same looper, so it is
                // handled only during the idle() that follows.
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }));
        PaymentPluginState.eventSink = new EventChannel.EventSink() {
            public void success(Object event) { events.add(((Map) event).get("type")); }
            public void error(String code, String message, Object details) { }
            public void endOfStream() { }
        };
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { answers.add(value); }
            public void error(String code, String message, Object details) { answers.add(code); }
            public void notImplemented() { }
        };

        PaymentPluginState.instance.runPixOperation(RuntimeEnvironment.getApplication(), result, new PixRequest("{\"id\":1}", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(client.pendingConsultPix);
        fail = true;
        PaymentPluginState.instance.runPixOperation(RuntimeEnvironment.getApplication(), result, new PixRequest("{\"id\":2}", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(client.pendingConsultPix);
        // The sink is static, so it is reset to keep later tests from writing into this list.
        PaymentPluginState.eventSink = null;

        assertEquals(List.of("pixConsultSuccess", "pixConsultError"), events);
        assertEquals(2, answers.size());
        Map ok = (Map) answers.get(0);
        assertEquals(true, ok.get("success"));
        // The data is parsed JSON, and its numbers come back as Double, hence 1.0.
        assertEquals(Map.of("request", Map.of("id", 1.0)), ok.get("data"));
        Map error = (Map) answers.get(1);
        assertEquals(false, error.get("success"));
        assertEquals("consultPix", error.get("operation"));
    }
}
