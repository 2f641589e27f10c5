/*
 * Test setup data (card, CVV, expiration date, last digits and a mock printer status) carried as
 * JSON in a Bundle. toBundle stores DataUtils JSON under "request" with a "json" bundleType
 * marker, and fromBundle parses the "request" key back through DataUtils.
 */
package br.com.garrizo.android.payments.api;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DataUtils;

public class SetupSDKTestRequest
{
	private String card;
	private String cvv;
	private String expirationDate;
	private String lastDigits;
	private MockPrinterStatus mockPrinterStatus;

	public static SetupSDKTestRequest fromBundle(final Bundle bundle)
	{
		return DataUtils.fromJson(bundle.getString("request"), SetupSDKTestRequest.class);
	}

	public static Bundle toBundle(final SetupSDKTestRequest request)
	{
		final Bundle bundle = new Bundle();
		// The "request" key here and in fromBundle must stay identical, or the reader gets no
		// content.
		bundle.putString("request", DataUtils.toJson(request));
		// The same "bundleType" to "json" marker that the other request and response bundles
		// carry.
		bundle.putString("bundleType", "json");
		return bundle;
	}

	public String getCard()
	{
		return card;
	}

	public String getCvv()
	{
		return cvv;
	}

	public String getExpirationDate()
	{
		return expirationDate;
	}

	public String getLastDigits()
	{
		return lastDigits;
	}

	public MockPrinterStatus getMockPrinterStatus()
	{
		return mockPrinterStatus;
	}

	public void setCard(final String card)
	{
		this.card = card;
	}

	public void setCvv(final String cvv)
	{
		this.cvv = cvv;
	}

	public void setExpirationDate(final String expirationDate)
	{
		this.expirationDate = expirationDate;
	}

	public void setLastDigits(final String lastDigits)
	{
		this.lastDigits = lastDigits;
	}

	public void setMockPrinterStatus(final MockPrinterStatus mockPrinterStatus)
	{
		this.mockPrinterStatus = mockPrinterStatus;
	}
}
