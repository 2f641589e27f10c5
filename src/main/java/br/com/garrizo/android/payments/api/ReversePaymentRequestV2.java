/*
 * Describes a request to reverse a payment, adding to what ReversePaymentRequest holds: receipt
 * printing and preview switches, text to place before and after each printed receipt, a product
 * short name and an auto-confirm flag. Each with method stores its argument through a setter and
 * returns this. The overrides narrow the return type so that a chain of calls keeps the V2 type.
 * toBundle turns the whole object, superclass fields included, into Gson JSON under the key
 * "ReversePaymentRequestV2", and fromBundle parses that same key back.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import java.math.BigDecimal;

public class ReversePaymentRequestV2 extends ReversePaymentRequest
{
	/**
	 * toBundle writes this under "version"; fromBundle does not read it back.
	 */
	public static final int VERSION = 2;

	/**
	 * Printing defaults to off and previewing to on. Gson builds instances through the no-argument
	 * constructor, so keys absent from the JSON keep these defaults.
	 */
	private Boolean printMerchantReceipt = false;
	private Boolean printCustomerReceipt = false;
	private String productShortName = null;
	private Boolean previewMerchantReceipt = true;
	private Boolean previewCustomerReceipt = true;
	/**
	 * Left null unless set, which gives it three states. Default Gson output omits null fields, so
	 * a null here is simply absent from the JSON and reads back as null.
	 */
	private Boolean autoConfirm = null;
	private String beforePrintAdditionalInfoMerchant = null;
	private String beforePrintAdditionalInfoCustomer = null;
	private String afterPrintAdditionalInfoMerchant = null;
	private String afterPrintAdditionalInfoCustomer = null;

	/**
	 * Overridden only to return ReversePaymentRequestV2 instead of the parent type, so chained
	 * calls can still reach the V2-only with methods afterwards.
	 */
	@Override
	public ReversePaymentRequestV2 withAppTransactionId(final String appTransactionId)
	{
		setAppTransactionId(appTransactionId);
		return this;
	}

	@Override
	public ReversePaymentRequestV2 withCredentials(final Credentials credentials)
	{
		setCredentials(credentials);
		return this;
	}

	@Override
	public ReversePaymentRequestV2 withPaymentId(final String paymentId)
	{
		setPaymentId(paymentId);
		return this;
	}

	public ReversePaymentRequestV2 withPrintCustomerReceipt(final Boolean printCustomerReceipt)
	{
		setPrintCustomerReceipt(printCustomerReceipt);
		return this;
	}

	public ReversePaymentRequestV2 withPrintMerchantReceipt(final Boolean printMerchantReceipt)
	{
		setPrintMerchantReceipt(printMerchantReceipt);
		return this;
	}

	/**
	 * Takes a primitive boolean, unlike the Boolean receipt options of this class.
	 */
	@Override
	public ReversePaymentRequestV2 withShowReceiptView(boolean showReceiptView)
	{
		setShowReceiptView(showReceiptView);
		return this;
	}

	@Override
	public ReversePaymentRequestV2 withValue(BigDecimal value)
	{
		setValue(value);
		return this;
	}

	public static ReversePaymentRequestV2 fromBundle(final Bundle bundle)
	{
		// A missing key gives null here, and Gson's fromJson returns null for a null string, so
		// the method then returns null rather than throwing.
		final String content = bundle.getString("ReversePaymentRequestV2");

		return new Gson().fromJson(content, ReversePaymentRequestV2.class);
	}

	public static Bundle toBundle(final ReversePaymentRequestV2 reversePaymentRequestV2)
	{
		final Bundle bundle = new Bundle();
		// A fresh default Gson is used, so no date format or custom adapter applies; fromBundle
		// uses the same default setup, which keeps both sides symmetric.
		bundle.putString("ReversePaymentRequestV2", new Gson().toJson(reversePaymentRequestV2));
		bundle.putInt("version", VERSION);
		// The "version" and "bundleType" entries sit beside the JSON so a receiver can tell which
		// format and revision the bundle carries.
		bundle.putString("bundleType", "json");
		return bundle;
	}

	public String getAfterPrintAdditionalInfoCustomer()
	{
		return afterPrintAdditionalInfoCustomer;
	}

	public String getAfterPrintAdditionalInfoMerchant()
	{
		return afterPrintAdditionalInfoMerchant;
	}

	public Boolean getAutoConfirm()
	{
		return autoConfirm;
	}

	public String getBeforePrintAdditionalInfoCustomer()
	{
		return beforePrintAdditionalInfoCustomer;
	}

	public String getBeforePrintAdditionalInfoMerchant()
	{
		return beforePrintAdditionalInfoMerchant;
	}

	public Boolean getPreviewCustomerReceipt()
	{
		return previewCustomerReceipt;
	}

	public Boolean getPreviewMerchantReceipt()
	{
		return previewMerchantReceipt;
	}

	public Boolean getPrintCustomerReceipt()
	{
		return printCustomerReceipt;
	}

	public Boolean getPrintMerchantReceipt()
	{
		return printMerchantReceipt;
	}

	public String getProductShortName()
	{
		return productShortName;
	}

	public void setAfterPrintAdditionalInfoCustomer(final String afterPrintAdditionalInfoCustomer)
	{
		this.afterPrintAdditionalInfoCustomer = afterPrintAdditionalInfoCustomer;
	}

	public void setAfterPrintAdditionalInfoMerchant(final String afterPrintAdditionalInfoMerchant)
	{
		this.afterPrintAdditionalInfoMerchant = afterPrintAdditionalInfoMerchant;
	}

	public void setAutoConfirm(final Boolean autoConfirm)
	{
		this.autoConfirm = autoConfirm;
	}

	public void setBeforePrintAdditionalInfoCustomer(final String beforePrintAdditionalInfoCustomer)
	{
		this.beforePrintAdditionalInfoCustomer = beforePrintAdditionalInfoCustomer;
	}

	public void setBeforePrintAdditionalInfoMerchant(final String beforePrintAdditionalInfoMerchant)
	{
		this.beforePrintAdditionalInfoMerchant = beforePrintAdditionalInfoMerchant;
	}

	public void setPreviewCustomerReceipt(final Boolean previewCustomerReceipt)
	{
		this.previewCustomerReceipt = previewCustomerReceipt;
	}

	public void setPreviewMerchantReceipt(final Boolean previewMerchantReceipt)
	{
		this.previewMerchantReceipt = previewMerchantReceipt;
	}

	public void setPrintCustomerReceipt(final Boolean printCustomerReceipt)
	{
		this.printCustomerReceipt = printCustomerReceipt;
	}

	public void setPrintMerchantReceipt(final Boolean printMerchantReceipt)
	{
		this.printMerchantReceipt = printMerchantReceipt;
	}

	public void setProductShortName(final String productShortName)
	{
		this.productShortName = productShortName;
	}
}
