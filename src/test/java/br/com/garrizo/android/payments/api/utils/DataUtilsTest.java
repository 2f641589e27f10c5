/*
 * Round-trips payment models through Bundles, using each model's own toBundle/fromBundle and the
 * generic DataUtils reader and writer. A Parcels-wrapped request is also sent through a real
 * Parcel. The checks show that dates keep their milliseconds, that the matching key is read back,
 * and that the payment's JSON stays out of the log.
 */
package br.com.garrizo.android.payments.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.Credentials;
import br.com.garrizo.android.payments.api.Payment;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.QRCodePendenciesRequest;
import br.com.garrizo.android.payments.api.RequestPayment;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    /**
     * Both instants have a non-zero millisecond part, so a format that dropped milliseconds would
     * fail the equality checks.
     */
    private static final Date PAID = new Date(1704203105123L);
    private static final Date ANSWERED = new Date(1704203107456L);

    @Test
    public void paymentV2KeepsItsDatesThroughToBundle() {
        PaymentV2 payment = new PaymentV2();
        payment.setPaymentId("p-1");
        payment.setPaymentDate(PAID);
        payment.setAcquirerResponseDate(ANSWERED);
        Bundle bundle = PaymentV2.toBundle(payment);

        PaymentV2 read = PaymentV2.fromBundle(bundle);
        assertEquals(PAID, read.getPaymentDate());
        assertEquals(ANSWERED, read.getAcquirerResponseDate());
        // DataUtils reads the same bundle under "payment", the key PaymentV2.toBundle must
        // therefore use.
        PaymentV2 viaDataUtils = DataUtils.fromBundle(PaymentV2.class, bundle, "payment");
        assertEquals("p-1", viaDataUtils.getPaymentId());
        assertEquals(PAID, viaDataUtils.getPaymentDate());
    }

    @Test
    public void readsBackWhatDataUtilsToBundleWrites() {
        Payment payment = new Payment();
        payment.setPaymentDate(PAID);
        payment.setPaymentId("p-2");
        // The key given here must match the one passed to fromBundle below.
        Bundle bundle = DataUtils.toBundle(payment, "paymentResponse");

        assertEquals(PAID, DataUtils.fromBundle(Payment.class, bundle, "paymentResponse").getPaymentDate());
        // The payment's JSON stays out of the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("p-2")));
        RequestPayment request = new RequestPayment().withAppTransactionId("T-2");
        assertEquals("T-2", RequestPayment.fromBundle(RequestPayment.toBundle(request)).getAppTransactionId());
    }

    @Test
    public void unwrapsAParcelsWrappedModelSentThroughAParcel() {
        Credentials credentials = new Credentials();
        credentials.setApplicationId("app-1");
        ApplicationInfo info = new ApplicationInfo();
        info.setCredentials(credentials);
        info.setSoftwareVersion("1.0");
        QRCodePendenciesRequest request = new QRCodePendenciesRequest();
        request.setApplicationInfo(info);
        Bundle sent = new Bundle();
        sent.putParcelable("qrCodePendenciesRequest", Parcels.wrap(request));

        Parcel parcel = Parcel.obtain();
        // Writing the bundle into a parcel and reading it back yields a parceled copy, as a bundle
        // sent to another process would be.
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, readBundle would read from the end of what was
        // written.
        parcel.setDataPosition(0);
        Bundle received = parcel.readBundle();
        parcel.recycle();

        // DataUtils must unwrap the Parcels wrapper stored under the key to give back the model
        // itself.
        QRCodePendenciesRequest read = DataUtils.fromBundle(QRCodePendenciesRequest.class, received, "qrCodePendenciesRequest");
        assertEquals("1.0", read.getApplicationInfo().getSoftwareVersion());
        assertEquals("app-1", read.getApplicationInfo().getCredentials().getApplicationId());
    }
}
