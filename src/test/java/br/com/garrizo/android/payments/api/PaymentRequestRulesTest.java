/*
 * Gives a never-connected PaymentClient bad requests and reads the ClientException message each
 * one throws, through refusal. A request that passes every field check reaches the bound-service
 * check, so the NOT_BOUND message shows the request was accepted. Expected messages are matched
 * character for character, including their spelling.
 */
package br.com.garrizo.android.payments.api;

import static br.com.garrizo.android.payments.api.PaymentClientTest.appInfo;
import static br.com.garrizo.android.payments.api.PaymentClientTest.paymentRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.garrizo.android.payments.api.exception.ClientException;

import java.math.BigDecimal;
import java.util.Collections;

import host.PaymentApp.Answer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules PaymentClient checks before it sends a request (an unbound client says so only after them). */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestRulesTest {
    private static final String NOT_BOUND = "SDK-0041 Service is not bound";
    /**
     * Never connected, so every request that passes validation fails with NOT_BOUND.
     */
    private final PaymentClient client = new PaymentClient();
    @SuppressWarnings("rawtypes")
    private final PaymentClient.PaymentCallback answer = new Answer<>();

    /**
     * Lets lambdas that throw checked exceptions be passed to refusal; PaymentClientTest uses it
     * too.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * Returns the refusal message, and fails the test if the call returns normally. The final
     * return only satisfies the compiler.
     */
    static String refusal(Call call) throws Exception {
        try {
            call.run();
        } catch (ClientException e) {
            return e.getMessage();
        }
        fail("accepted");
        return null;
    }

    @Test
    public void paymentValuesNeedAnIdAndAtMostTwoNonZeroDecimals() throws Exception {
        assertEquals("The 'value' field cannot be zero.", refusal(() -> client.startPaymentV2(paymentRequest("0"), answer)));
        // 7.255 has a non-zero third decimal and is refused, while 7.250 has three decimals ending
        // in zero and passes. So the limit applies to non-zero decimals, not to the written scale.
        assertEquals("The 'value' field cannot have precision bigger than 2.",
                refusal(() -> client.startPaymentV2(paymentRequest("7.255"), answer)));
        assertEquals(NOT_BOUND, refusal(() -> client.startPaymentV2(paymentRequest("7.250"), answer)));
        // The older request has no appTransactionId, and the message names both required fields.
        assertEquals("The folwing fields are required: 'appInfo' and 'appTransactionId'",
                refusal(() -> client.startPayment(new PaymentRequest().withValue(BigDecimal.TEN).withApplicationInfo(appInfo()), answer)));
    }

    @Test
    public void reversalsNeedBothIdsAndCredentials() throws Exception {
        ReversePaymentRequest reversal = new ReversePaymentRequest().withPaymentId("1").withAppTransactionId("R");
        // Both ids are set but credentials are missing, and the message still lists all three
        // fields.
        assertEquals("The folowing fields are required: 'appTransactionId', 'paymentId' and 'credentials'",
                refusal(() -> client.reversePayment(reversal, answer)));
        // With all fields present, the V2 reversal moves on to the value check, and zero is
        // refused.
        assertEquals("The 'value' field cannot be zero.", refusal(() -> client.reversePaymentV2(new ReversePaymentRequestV2()
                .withPaymentId("1").withAppTransactionId("R").withCredentials(new Credentials()).withValue(BigDecimal.ZERO), answer)));
    }

    @Test
    public void credentialsAreCheckedFieldByFieldAndLeaveNoLock() throws Exception {
        ApplicationInfo noVersion = appInfo();
        noVersion.setSoftwareVersion("");
        SettlementRequest settlement = new SettlementRequest();
        settlement.setApplicationInfo(noVersion);
        // The software version is checked before the credentials, so a blank version is reported
        // first.
        assertEquals("SoftwareVersion is required and cannot be empty", refusal(() -> client.closeBatch(settlement, answer)));
        settlement.setApplicationInfo(appInfo());
        settlement.getApplicationInfo().getCredentials().setSecretToken("");
        assertEquals("SecretToken is required and cannot be empty", refusal(() -> client.closeBatch(settlement, answer)));
        // A refused batch closure takes no lock, so the next call gets as far as sending.
        settlement.setApplicationInfo(appInfo());
        assertEquals(NOT_BOUND, refusal(() -> client.closeBatch(settlement, answer)));
    }

    @Test
    public void pixAndQrRequestsNeedTheirFields() throws Exception {
        // The AID list is checked before the timeout, which is valid here at 30.
        assertEquals("List of AIDs cannot be empty.", refusal(() -> client.startContactlessPix(
                new PixContactlessRequest("000201", Collections.emptyList(), 30), answer)));
        // A timeout of zero is refused even when the AID list is valid.
        assertEquals("Invalid timeout.", refusal(() -> client.startContactlessPix(
                new PixContactlessRequest("000201", Collections.singletonList("A0000000041010"), 0), answer)));
        QRCodePendencyRequestV2 pendency = new QRCodePendencyRequestV2();
        pendency.setApplicationInfo(appInfo());
        // A pendency request with neither id set is refused.
        assertEquals("At least one of these fields should be provided: 'appTransactionId', 'qrId'",
                refusal(() -> client.resolveQRCodePendencyV2(pendency, answer)));
    }
}
