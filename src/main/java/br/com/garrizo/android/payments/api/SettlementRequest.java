/*
 * Bean holding an ApplicationInfo and an optional merchant-receipt print flag. Parceler's BEAN
 * mode reads and writes it through these getters and setters in SettlementRequest$$Parcelable.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class SettlementRequest
{
	private ApplicationInfo applicationInfo;
	/**
	 * Null stays distinct from false when the object is parcelled.
	 */
	private Boolean printMerchantReceipt;

	public ApplicationInfo getApplicationInfo()
	{
		return applicationInfo;
	}

	public Boolean getPrintMerchantReceipt()
	{
		return printMerchantReceipt;
	}

	public void setApplicationInfo(final ApplicationInfo applicationInfo)
	{
		this.applicationInfo = applicationInfo;
	}

	public void setPrintMerchantReceipt(final Boolean printMerchantReceipt)
	{
		this.printMerchantReceipt = printMerchantReceipt;
	}
}
