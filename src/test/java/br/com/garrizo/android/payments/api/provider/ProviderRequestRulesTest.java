/*
 * Builds provider request URIs with and without filters and reads back their query parameters.
 * Dates are written as UTC instants whatever the default time zone, and the start defaults to one
 * week before the finish. Statuses go as comma-joined ids, and value bounds go as doubles.
 */
package br.com.garrizo.android.payments.api.provider;

import static br.com.garrizo.android.payments.api.PaymentClientTest.appInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import br.com.garrizo.android.payments.api.PaymentStatus;
import br.com.garrizo.android.payments.api.enums.ReversalStatus;
import br.com.garrizo.android.payments.api.provider.request.ReversalProviderRequest;
import br.com.garrizo.android.payments.api.provider.request.TransactionProviderRequest;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the provider requests put their filters into the query: dates, statuses and values. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRequestRulesTest {
    /**
     * A fixed finish at noon UTC, so the expected strings do not depend on when the test runs.
     */
    private static final Date FINISH = Date.from(Instant.parse("2024-01-08T12:00:00Z"));

    @Test
    public void datesAreUtcInstantsAndDefaultToTheWeekBeforeTheFinish() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched only while the URI is built. If the dates were formatted in
        // local time, the expected noon UTC would come out shifted.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        Uri payments = new PaymentProviderRequest(appInfo(), FINISH).getUriBuilder().build();
        TimeZone.setDefault(zone);
        // No start date was set, so it defaults to exactly seven days before the finish, at the
        // same noon UTC.
        assertEquals("2024-01-01T12:00:00Z", payments.getQueryParameter("startDate"));
        assertEquals("2024-01-08T12:00:00Z", payments.getQueryParameter("finishDate"));
        Uri transactions = new TransactionProviderRequest(appInfo(), FINISH).getUriBuilder().build();
        assertEquals("2024-01-01T12:00:00Z", transactions.getQueryParameter("startDate"));
    }

    @Test
    public void statusesGoAsIdsAndValuesAsDoubles() {
        PaymentProviderRequest request = new PaymentProviderRequest(appInfo(), FINISH);
        Uri noFilter = request.getUriBuilder().build();
        // With no statuses, the status parameter is present but empty, while the value bounds are
        // left out entirely.
        assertEquals("", noFilter.getQueryParameter("status"));
        assertNull(noFilter.getQueryParameter("startValue"));
        // Ids, not ordinals: CONFIRMED is 2 and DENIED 6.
        request.setStatus(Arrays.asList(PaymentStatus.CONFIRMED, PaymentStatus.DENIED));
        request.setStartValue(new BigDecimal("10.50"));
        request.setFinishValue(new BigDecimal("250"));
        Uri uri = request.getUriBuilder().build();
        assertEquals("2,6", uri.getQueryParameter("status"));
        // The bounds go as doubles: 10.50 becomes "10.5" and 250 becomes "250.0".
        assertEquals("10.5", uri.getQueryParameter("startValue"));
        assertEquals("250.0", uri.getQueryParameter("finishValue"));
        // Reversals filter by their own status ids.
        ReversalProviderRequest reversals = new ReversalProviderRequest(appInfo(), FINISH);
        reversals.setStatus(Collections.singletonList(ReversalStatus.CANCELLED));
        assertEquals("4", reversals.getUriBuilder().build().getQueryParameter("status"));
    }
}
