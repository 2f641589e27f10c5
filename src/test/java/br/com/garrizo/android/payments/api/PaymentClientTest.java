package br.com.garrizo.android.payments.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import br.com.garrizo.android.payments.api.provider.PaymentProviderApi;
import br.com.garrizo.android.payments.api.provider.PaymentProviderRequest;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import host.PaymentApp;
import host.StandIns;
import host.PaymentApp.Answer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PaymentClient's jobs through the payment app stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentClientTest {
    private Application app;
    private PaymentClient client;

    /**
     * Builds new objects on every call, so a test that blanks one of their fields leaves every
     * other caller's copy untouched.
     */
    public static ApplicationInfo appInfo() {
        Credentials credentials = new Credentials();
        credentials.setApplicationId("app-1");
        credentials.setSecretToken("secret");
        ApplicationInfo info = new ApplicationInfo();
        info.setCredentials(credentials);
        info.setSoftwareVersion("1.0");
        return info;
    }

    public static PaymentRequestV2 paymentRequest(String value) {
        // The value is parsed from a string so its scale is kept exactly: "7.250" keeps three
        // decimals, which the request rules test relies on.
        return new PaymentRequestV2().withValue(new BigDecimal(value)).withAppTransactionId("T-1")
                .withApplicationInfo(appInfo()).withMorePaymentType(PaymentType.DEBIT);
    }

    /** Pays and confirms through the client; the payment's id. */
    public static String confirmedPayment(PaymentClient client, String value) throws Exception {
        Answer<PaymentV2> paid = new Answer<>();
        client.startPaymentV2(paymentRequest(value), paid);
        Answer<Object> confirmed = new Answer<>();
        client.confirmPayment(paid.get().result.getPaymentId(), confirmed);
        // Waiting for the confirmation matters: a call made while a callback is still outstanding
        // is refused, as the last test shows.
        confirmed.get();
        return paid.result.getPaymentId();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
        client = PaymentApp.connect(app);
    }

    private PaymentStatus statusOf(String paymentId) throws Exception {
        PaymentProviderRequest request = new PaymentProviderRequest();
        request.setApplicationInfo(appInfo());
        request.setPaymentId(paymentId);
        // Takes the first payment found for the id; with no match, get(0) throws.
        return PaymentProviderApi.create(app).findAllV2(request).get(0).getPaymentStatus();
    }

    @Test
    public void paymentIsConfirmedThenReversed() throws Exception {
        Answer<PaymentV2> paid = new Answer<>();
        client.startPaymentV2(paymentRequest("12.50"), paid);
        String id = paid.get().result.getPaymentId();
        // A started payment stays PENDING until confirmPayment is called.
        assertEquals(PaymentStatus.PENDING, paid.result.getPaymentStatus());
        assertEquals(PaymentType.DEBIT, paid.result.getPaymentType());
        Answer<Object> confirmed = new Answer<>();
        client.confirmPayment(id, confirmed);
        assertNull(confirmed.get().error);
        assertEquals(PaymentStatus.CONFIRMED, statusOf(id));

        ReversePaymentRequestV2 reversal = new ReversePaymentRequestV2().withPaymentId(id).withAppTransactionId("R-1")
                .withCredentials(appInfo().getCredentials()).withValue(new BigDecimal("12.50"));
        Answer<ReversePayment> reversed = new Answer<>();
        client.reversePaymentV2(reversal, reversed);
        // The reversal is also PENDING, and only confirmReversePayment moves the payment to
        // REVERSED.
        assertEquals(PaymentStatus.PENDING, reversed.get().result.getStatus());
        Answer<Object> reversalConfirmed = new Answer<>();
        client.confirmReversePayment(id, reversalConfirmed);
        assertNull(reversalConfirmed.get().error);
        assertEquals(PaymentStatus.REVERSED, statusOf(id));
    }

    @Test
    public void refundsAndClosesTheBatchWithItsTotals() throws Exception {
        confirmedPayment(client, "12.50");
        RefundRequestV2 refund = new RefundRequestV2();
        refund.setApplicationInfo(appInfo());
        refund.setValue(new BigDecimal("2.00"));
        // With auto-confirm set, the refund comes back already CONFIRMED and needs no separate
        // confirmation call.
        refund.setAutoConfirm(true);
        Answer<RefundV2> refunded = new Answer<>();
        client.refundPaymentV2(refund, refunded);
        assertEquals(PaymentStatus.CONFIRMED, refunded.get().result.getStatus());

        SettlementRequest settlement = new SettlementRequest();
        settlement.setApplicationInfo(appInfo());
        Answer<SettleRequestResponseV2> closed = new Answer<>();
        // closeBatchV2 takes a PaymentCallbackV2, so the Answer is fed through this adapter.
        client.closeBatchV2(settlement, new PaymentClient.PaymentCallbackV2<SettleRequestResponseV2>() {
            public void onSuccess(SettleRequestResponseV2 result) {
                closed.onSuccess(result);
            }

            public void onError(ErrorDataV2 error) {
                closed.onError(error);
            }
        });
        // By closing time the batch holds the confirmed 12.50 payment and the 2.00 refund. The
        // asserts check the first total's value and the third total's quantity.
        List<BatchReportInfo> totals = closed.get().result.getTotalReportInfos();
        assertEquals("1", closed.result.getBatchNumber());
        assertEquals(new BigDecimal("12.50"), totals.get(0).getValue());
        assertEquals(Integer.valueOf(1), totals.get(2).getQuantity());
    }

    @Test
    public void cancelledAndDeclinedPaymentsAnswerErrors() throws Exception {
        Answer<Object> unknown = new Answer<>();
        client.cancelPayment("999", unknown);
        assertEquals("04", unknown.get().error.getPaymentsResponseCode());

        PaymentApp.command("declineNext 51 SALDO INSUFICIENTE");
        Answer<PaymentV2> declined = new Answer<>();
        client.startPaymentV2(paymentRequest("30.00"), declined);
        assertEquals("51", declined.get().error.getAcquirerResponseCode());
        assertEquals("SALDO INSUFICIENTE", declined.error.getResponseMessage());
    }

    @Test
    public void printsTextImagesAndReceipts() throws Exception {
        Answer<Object> printed = new Answer<>();
        client.printFromString(app, "Hello printer", true, printed);
        assertNull(printed.get().error);
        client.printFromBase64(app, "iVBORw0KGgo=", false, printed);
        assertNull(printed.get().error);
        // "printed" returns everything printed so far, so the text and the image show up in print
        // order.
        assertTrue(PaymentApp.command("printed").contains("Hello printer\n\n\n\n[image 8 bytes]"));

        Answer<PaymentV2> paid = new Answer<>();
        // Both receipts are turned off for the payment, so any receipt on the paper can only come
        // from the reprint.
        client.startPaymentV2(paymentRequest("5.00").withPrintMerchantReceipt(false).withPrintCustomerReceipt(false), paid);
        ReprintReceiptRequestV2 reprint = new ReprintReceiptRequestV2();
        reprint.setApplicationInfo(appInfo());
        reprint.setPaymentId(paid.get().result.getPaymentId());
        reprint.setPrintCustomerReceipt(true);
        Answer<Object> reprinted = new Answer<>();
        // The cast picks the PaymentCallback overload; its result is the reprint request echoed
        // back.
        client.reprintV2(reprint, (PaymentClient.PaymentCallback) reprinted);
        assertEquals(reprint.getPaymentId(), ((ReprintReceiptRequestV2) reprinted.get().result).getPaymentId());
        String paper = PaymentApp.command("printed");
        // Only the customer copy was requested, so the merchant copy must be missing.
        assertTrue(paper.contains("VIA CLIENTE") && !paper.contains("VIA ESTABELECIMENTO"));
    }

    @Test
    public void setsMainAppInitializesAndTestsCommunication() throws Exception {
        Answer<Object> mainApp = new Answer<>();
        client.setMainApp(app.getPackageName(), mainApp);
        assertNull(mainApp.get().error);
        // The new main app is read back from the terminal information the provider exposes.
        assertEquals(app.getPackageName(), PaymentProviderApi.create(app).getTerminalInformation().getMainApp());

        Answer<Object> initialized = new Answer<>();
        client.startInitialization("br.net.amatech.START", initialized);
        assertNull(initialized.get().error);
        Answer<Object> notifications = new Answer<>();
        client.getNotifications(notifications);
        assertNull(notifications.get().error);
        Answer<CommTestResults> echo = new Answer<>();
        client.startEchoTest(echo);
        assertTrue(echo.get().result.isPaystoreInit());
        assertTrue(new CommTestResults().toString().startsWith("EchoTestResults{"));
    }

    @Test
    public void aCallWhileAPaymentIsPendingIsRefusedAndThePaymentKeepsItsAnswer() throws Exception {
        Answer<PaymentV2> paid = new Answer<>();
        // The payment is not waited on, so its callback is still outstanding during the calls
        // below.
        client.startPaymentV2(paymentRequest("4.00"), paid);
        SupervisorPasswordRequest supervisor = new SupervisorPasswordRequest();
        supervisor.setApplicationInfo(appInfo());
        for (PaymentRequestRulesTest.Call call : Arrays.<PaymentRequestRulesTest.Call>asList(
                () -> client.getPackageName(new Answer<>()), () -> client.supervisorPasswordCheck(supervisor, new Answer<>()))) {
            // refusal returns the ClientException message, and each of these calls must be refused
            // with it.
            assertEquals("Wait for callback response before calling another SDK method", PaymentRequestRulesTest.refusal(call));
        }
        // The refused calls leave the pending payment alone, and its answer still arrives as
        // PENDING.
        assertEquals(PaymentStatus.PENDING, paid.get().result.getPaymentStatus());
    }
}
