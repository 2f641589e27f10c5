/*
 * Drives the payment plugin through its method channel on the test host and compares each reply as
 * text: "success" and the value, or "error" with the code, message and details. One test walks
 * through pay, confirm, cancel, reverse, reprint, unbind and bind. It relies on the payment app
 * numbering payments 1001, 1002 and 1003 in order. Another test checks argument validation and how
 * amounts and payment types are mapped. The last checks that a connect started before a client
 * bind is answered once, even after a later onConnected.
 */
package app.payment.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.garrizo.android.payments.api.exception.ClientException;

import host.HostRunner;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentPluginTest {
    private static final String CHANNEL = "br.net.amatech.pluginbartepos";

    @Before
    public void startHost() {
        HostRunner.start();
    }

    private static String call(String method, String json) {
        return HostRunner.call(CHANNEL, method, json);
    }

    private static boolean printed(String text) {
        return HostRunner.OUTPUT.stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void runsCardJobsThroughThePaymentApp() {
        // HostRunner.start attached the plugin, and that attach printed the initialization event
        // to the host output.
        assertTrue(printed("\"type\":\"initializationSuccess\""));
        // The attach registered the payment library's error texts.
        assertEquals("TRANSACAO NEGADA", new ClientException("PS-67: declined").getMessage());
        assertEquals("success true", call("setMainApp", "{\"packageName\": \"br.net.amatech.pluginbartepos\"}"));
        assertEquals("success true", call("getNotifications", null));
        // With autoConfirm, payment 1001 is confirmed in the same call; the reverse steps below
        // use it.
        assertTrue(call("pay", "{\"amount\": 1050, \"autoConfirm\": true}").contains("\"confirmed\":true"));
        // Without autoConfirm, payment 1002 stays pending until confirmPayment.
        assertTrue(call("pay", "{\"amount\": 2000}").contains("\"paymentId\":\"1002\",\"appTransactionId\""));
        assertEquals("success true", call("confirmPayment", "{\"paymentId\": \"1002\"}"));
        call("pay", "{\"amount\": 300}");
        // Cancelling 1003 succeeds once; a second cancel of the same id answers false.
        assertEquals("success true", call("cancelPayment", "{\"paymentId\": \"1003\"}"));
        assertEquals("success false", call("cancelPayment", "{\"paymentId\": \"1003\"}"));
        // Reversing the confirmed 1001 takes two steps: reversePayment, then
        // confirmReversePayment.
        assertTrue(call("reversePayment", "{\"paymentId\": \"1001\"}").contains("\"success\":true"));
        assertEquals("success true", call("confirmReversePayment", "{\"paymentId\": \"1001\"}"));
        call("reversePayment", "{\"paymentId\": \"1002\"}");
        assertEquals("success true", call("cancelReversePayment", "{\"paymentId\": \"1002\"}"));
        assertTrue(call("reprint", "{\"paymentId\": \"1002\"}").contains("\"success\":true"));
        // After unbind, isBound stays false until bind binds the client again.
        assertEquals("success true", call("unbind", null));
        assertEquals("success false", call("isBound", null));
        assertEquals("success true", call("bind", null));
        assertEquals("success true", call("isBound", null));
    }

    @Test
    public void checksTheArguments() {
        // A missing amount and a zero amount give the same error; the trailing null is the error's
        // details.
        String noAmount = "error INVALID_ARGS amount is required and must be greater than zero null";
        assertEquals(noAmount, call("pay", "{}"));
        assertEquals(noAmount, call("pay", "{\"amount\": 0}"));
        // A blank paymentId counts as missing.
        assertEquals("error INVALID_ARGS paymentId is required null", call("confirmPayment", "{\"paymentId\": \" \"}"));
        // Cents become a value of scale 2; credit in installments takes the installment type.
        String credit = call("pay", "{\"amount\": 1050, \"paymentType\": \"credit\", \"installments\": 3, \"installmentType\": \"admin\"}");
        // Example: 1050 cents with 3 installments of type admin gives value 10.5 and CREDIT_ADMIN.
        assertTrue(credit, credit.contains("\"value\":10.5,\"paymentType\":\"CREDIT_ADMIN\",\"installments\":3"));
        // The unknown entry "nope" is passed over and debitPostdated gives DEBIT_POSTDATED.
        assertTrue(call("pay", "{\"amount\": 7, \"paymentTypes\": [\"nope\", \"debitPostdated\"]}").contains("\"paymentType\":\"DEBIT_POSTDATED\""));
        // nsu stands in for a missing paymentId, except for the reverse operations.
        assertEquals("success true", call("cancelPayment", "{\"nsu\": \"1002\"}"));
        assertEquals("error INVALID_ARGS paymentId is required null", call("cancelReversePayment", "{\"nsu\": \"1001\"}"));
    }

    @Test
    public void keepsTheStartUpConnectAndAnswersItOnce() {
        // Unbinding first makes connect bind anew, so its answer can only come from the
        // connection.
        PaymentPluginState.unbindServices(RuntimeEnvironment.getApplication());
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { answers.add(value); }
            public void error(String code, String message, Object details) { answers.add(code); }
            public void notImplemented() { }
        };
        // connect is started before bindClient; the connect's true is expected first, then the
        // action.
        PaymentPluginState.instance.connect(RuntimeEnvironment.getApplication(), result);
        PaymentPluginState.bindClient(RuntimeEnvironment.getApplication(), result, client -> {
            answers.add("action");
            return Unit.INSTANCE;
        });
        // Lets the main Looper deliver the service connection.
        HostRunner.idle();
        // A reconnect.
        PaymentPluginState.instance.onConnected();
        assertEquals(List.of(true, "action"), answers);
    }
}
