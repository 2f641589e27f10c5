/*
 * Plain bean for a settlement response: acquirer message and response code, batch number, terminal
 * id and merchant-via text. The BEAN setting makes Parceler go through these getters and setters,
 * which are exactly what SettleRequestResponse$$Parcelable calls.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class SettleRequestResponse
{
	private String acquirerAdditionalMessage;
	private String acquirerResponseCode;
	private String batchNumber;
	private String terminalId;
	/**
	 * Starts as an empty string, not null. read in SettleRequestResponse$$Parcelable always calls
	 * the setter, so a null that was written comes back as null.
	 */
	private String merchantVia = "";

	public String getAcquirerAdditionalMessage()
	{
		return acquirerAdditionalMessage;
	}

	public String getAcquirerResponseCode()
	{
		return acquirerResponseCode;
	}

	public String getBatchNumber()
	{
		return batchNumber;
	}

	public String getMerchantVia()
	{
		return merchantVia;
	}

	public String getTerminalId()
	{
		return terminalId;
	}

	public void setAcquirerAdditionalMessage(final String acquirerAdditionalMessage)
	{
		this.acquirerAdditionalMessage = acquirerAdditionalMessage;
	}

	public void setAcquirerResponseCode(final String acquirerResponseCode)
	{
		this.acquirerResponseCode = acquirerResponseCode;
	}

	public void setBatchNumber(final String batchNumber)
	{
		this.batchNumber = batchNumber;
	}

	public void setMerchantVia(final String merchantVia)
	{
		this.merchantVia = merchantVia;
	}

	public void setTerminalId(final String terminalId)
	{
		this.terminalId = terminalId;
	}
}
