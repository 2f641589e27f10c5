package br.com.garrizo.android.payments.api.provider;

import static br.com.garrizo.android.payments.api.PaymentClientTest.appInfo;
import static br.com.garrizo.android.payments.api.PaymentClientTest.confirmedPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentStatus;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.RefundRequestV2;
import br.com.garrizo.android.payments.api.ReversePaymentRequestV2;
import br.com.garrizo.android.payments.api.enums.LogType;
import br.com.garrizo.android.payments.api.provider.request.RefundProviderRequest;
import br.com.garrizo.android.payments.api.provider.request.ReversalProviderRequest;
import br.com.garrizo.android.payments.api.provider.response.TransactionProviderResponse;
import br.com.garrizo.android.payments.api.utils.LogSecondPlanUtils;
import br.com.garrizo.paystore.payments.PaymentAppProvider;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import host.PaymentApp;
import host.StandIns;
import host.PaymentApp.Answer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reports and contracts read from the payment app's providers what its service kept. */
@RunWith(RobolectricTestRunner.class)
public class PaymentProviderApiTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
    }

    @Test
    public void reportsFilterPaymentsReversalsAndRefunds() throws Exception {
        PaymentClient client = PaymentApp.connect(app);
        // The 10.00 payment stays confirmed, while the 20.00 one is reversed below; the two are
        // told apart by the status filter.
        String kept = confirmedPayment(client, "10.00");
        String reversed = confirmedPayment(client, "20.00");
        client.reversePaymentV2(new ReversePaymentRequestV2().withPaymentId(reversed).withAppTransactionId("R-1")
                .withCredentials(appInfo().getCredentials()), new Answer<>());
        PaymentApp.idle();
        client.confirmReversePayment(reversed, new Answer<>());
        PaymentApp.idle();
        RefundRequestV2 refund = new RefundRequestV2();
        refund.setApplicationInfo(appInfo());
        // No auto-confirm this time, so the refund stays PENDING, as the refunds report later
        // shows.
        refund.setValue(BigDecimal.ONE);
        client.refundPaymentV2(refund, new Answer<>());
        PaymentApp.idle();
        PaymentApp.command("config allowed.report.apps \"{\"items\":[{\"value\":\"app-1\"}]}\"");
        PaymentProviderApi reports = PaymentProviderApi.create(app);

        PaymentProviderRequest confirmed = new PaymentProviderRequest();
        confirmed.setApplicationInfo(appInfo());
        confirmed.setStatus(Collections.singletonList(PaymentStatus.CONFIRMED));
        List<PaymentV2> payments = reports.findAllV2(confirmed);
        // Filtering on CONFIRMED leaves out the reversed payment, so only the kept payment
        // matches.
        assertEquals(1, payments.size());
        assertEquals(kept, payments.get(0).getPaymentId());
        assertTrue(payments.get(0).isLastTrx());
        PaymentProviderRequest byNsu = new PaymentProviderRequest();
        byNsu.setApplicationInfo(appInfo());
        byNsu.setCv(payments.get(0).getAcquirerNsu());
        // A lookup by the kept payment's acquirer NSU alone finds that single payment.
        assertEquals(1, reports.findAllV2(byNsu).size());
        // Each entry pairs a payment with its reversals: the payment is REVERSED and its confirmed
        // reversal is CONFIRMED.
        TransactionProviderResponse reversal = reports.findAllReversals(new ReversalProviderRequest(appInfo(), new Date())).get(0);
        assertEquals(PaymentStatus.REVERSED, reversal.getPayment().getPaymentStatus());
        assertEquals(PaymentStatus.CONFIRMED, reversal.getReversals().get(0).getStatus());
        assertEquals(PaymentStatus.PENDING, reports.findAllRefunds(new RefundProviderRequest(appInfo(), new Date())).get(0).getRefund().getPaymentStatus());
        // The refund was recorded last, so it is the last transaction.
        assertTrue(reports.findLastTransaction(appInfo()).isRefund());
        assertEquals("T0000001", reports.getTerminalInformation().getTerminalId());
    }

    /** The payment app's provider, keeping the last cursor it answered with. */
    public static class KeptCursorProvider extends PaymentAppProvider {
        /**
         * Static so the test can reach the cursor after the API has finished with it.
         */
        static Cursor last;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return last = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void aLastTransactionLookupThatFindsNoneClosesItsCursor() {
        // Registers the subclass under the payments authority. No payment is made in this test, so
        // the lookup finds nothing.
        Robolectric.setupContentProvider(KeptCursorProvider.class, PaymentAppProvider.PAYMENTS);
        assertNull(PaymentProviderApi.create(app).findLastTransaction(appInfo()));
        // The API closes the cursor even on the path where it returns null.
        assertTrue(KeptCursorProvider.last.isClosed());
    }

    @Test
    public void contractsReadAndWriteTheirProviders() {
        PaymentApp.command("config print.enabled true");
        assertTrue(ConfigurationStoreContract.loadBooleanConfigurationStore(app, "print.enabled"));
        // The nullable variant gives null for a key that was never set.
        assertNull(ConfigurationStoreContract.loadBooleanNullConfigurationStore(app, "missing"));
        NsuContract.seek(app, 500L, null, 900L);
        // After seeking to 500 and 900, the next NSU is 501 and the next ticket number is 901, one
        // past each seek.
        assertEquals(Long.valueOf(501), NsuContract.generateNsu(app));
        assertEquals(Long.valueOf(901), NsuContract.generateTicketNumber(app));
        NsuContract.saveLastSuccessNsu(app, 41L);
        assertEquals(Long.valueOf(41), NsuContract.getLastSuccessNsu(app));
        LogActionContract.saveLogAction(app, LogActionContract.LOG_ACTION_BOOT_COMPLETED, "100");
        LogActionContract.saveLogAction(app, LogActionContract.LOG_ACTION_BOOT_COMPLETED, "200");
        // Two boot entries come back as 200 then 100, the reverse of the order they were saved.
        assertEquals(Arrays.asList(200L, 100L), LogActionContract.loadBootCompletedDate(app));

        LogSecondPlanUtils.saveLog("sent", LogType.PUSH, "Tag", 7L, app);
        // The log is sent as a broadcast; index 0 assumes this is the test's first broadcast.
        Intent log = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("br.com.garrizo.android.paystore.payments.logSegundPlan", log.getAction());
        assertEquals("PUSH", log.getStringExtra("logType"));
    }
}
