/*
 * Checks printing and the local queries against the payment app's in-memory store. The print test
 * prints text and a small PNG file and compares the store's paper record. It also checks that a
 * missing file and a web address fail with the same reply. The query test makes two payments, then
 * filters transactions by id and by a start date a minute ahead. It also sums the transactions in
 * a report and reads a terminal id set through the payment app's command.
 */
package app.payment.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.garrizo.paystore.payments.PaymentStore;

import host.HostRunner;
import host.PaymentApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Printing and the terminal's local data, through the method channel to the payment app's providers. */
@RunWith(RobolectricTestRunner.class)
public class PrintAndQueryTest {
    private static final String CHANNEL = "br.net.amatech.pluginbartepos";

    @Before
    public void startHost() {
        HostRunner.start();
    }

    private static String call(String method, String json) {
        return HostRunner.call(CHANNEL, method, json);
    }

    @Test
    public void printsTextAndImageFiles() throws Exception {
        assertEquals("success true", call("printText", "{\"text\": \"PEDIDO 42\"}"));
        File image = File.createTempFile("logo", ".png");
        Files.write(image.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNgAAAAAgABSK+kcQAAAABJRU5ErkJggg=="));
        assertEquals("success {\"success\":true,\"operation\":\"printImage\",\"error\":null}",
                call("printImageDetailed", "{\"path\": \"file://" + image.getAbsolutePath() + "\", \"printFeed\": false}"));
        // The paper holds the text, four line ends, then one line for the image file.
        assertEquals("PEDIDO 42\n\n\n\n[image 67 bytes]\n", PaymentStore.get().paper.toString());
        // A missing file and an http(s) address are not printed.
        String unread = "success {\"success\":false,\"operation\":\"printImage\",\"error\":{\"responseMessage\":\"Image file could not be read\"}}";
        // The same failed reply covers both cases, so the caller cannot tell a missing file from a
        // refused address.
        assertEquals(unread, call("printImageDetailed", "{\"path\": \"" + image.getPath() + ".missing\"}"));
        assertEquals(unread, call("printImageDetailed", "{\"path\": \"https://example.com/logo.png\"}"));
    }

    @Test
    public void queriesReportsAndTerminalInformation() {
        call("pay", "{\"amount\": 1050, \"autoConfirm\": true}");
        call("pay", "{\"amount\": 2000}");
        String all = call("queryTransactions", null);
        // The newest payment comes first: 1002, still pending, before the confirmed 1001.
        assertTrue(all, all.matches(".*\"paymentId\":\"1002\".*\"status\":\"pending\",\"acquirerName\":\"ADQUIRENTE\".*"
                + "\"paymentId\":\"1001\".*\"status\":\"approved\".*"));
        String one = call("queryTransactions", "{\"paymentId\": \"1001\"}");
        assertTrue(one, one.contains("1001") && !one.contains("1002"));
        // A startDate 60 s ahead excludes both payments, leaving an empty list.
        assertEquals("success []", call("queryTransactions", "{\"startDate\": " + (System.currentTimeMillis() + 60000) + "}"));
        // 2000 + 1050 cents give a total of 30.5, split by status into 20.0 pending and 10.5
        // approved.
        assertEquals("success {\"success\":true,\"count\":2,\"total\":30.5,\"counts\":{\"pending\":1,\"approved\":1},"
                + "\"totals\":{\"pending\":20.0,\"approved\":10.5}}", call("generateReport", null));
        // The terminal id is set in the payment app first; the query must then return it.
        PaymentApp.command("terminal {\"terminalId\": \"T0000042\"}");
        assertTrue(call("queryTerminalInformation", null).contains("\"terminalId\":\"T0000042\""));
    }
}
