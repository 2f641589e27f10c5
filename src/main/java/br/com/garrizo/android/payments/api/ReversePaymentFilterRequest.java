/*
 * Holds a set of optional request fields and offers two ways to cross component boundaries. One is
 * Parceler's Parcel path through ReversePaymentFilterRequest$$Parcelable. The other is a Bundle
 * path: toBundle stores Gson JSON under the key "ReversePaymentFilterRequest", and fromBundle
 * reads only that key back. Dates are written with the first pattern in
 * DateDeserializerFormats.DATE_FORMATS and parsed by a DateDeserializerFormats instance registered
 * as the Date adapter.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.math.BigDecimal;
import java.util.Date;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ReversePaymentFilterRequest {

	/**
	 * Gson serializes the fields reflectively and by default leaves out fields that are null.
	 * Besides the JSON, the bundle gets a "version" int of 2 and a "bundleType" of "json", and
	 * fromBundle reads neither.
	 */
	public static Bundle toBundle(ReversePaymentFilterRequest request) {
		Bundle bundle = new Bundle();
		GsonBuilder builder = new GsonBuilder();
		// Every Date is written as text in DATE_FORMATS[0], so changing that entry or its position
		// changes what each bundle carries.
		builder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
		String json = builder.create()
							 .toJson(request);
		bundle.putString("ReversePaymentFilterRequest", json);
		bundle.putInt("version", 2);
		bundle.putString("bundleType", "json");
		return bundle;
	}

	/**
	 * A bundle without the key gives a null string, and Gson then returns null instead of a
	 * request. Gson builds the object with the no-argument constructor, so fields missing from the
	 * JSON keep their initialisers. Example: previewMerchantReceipt set to null before toBundle is
	 * left out of the JSON and comes back as TRUE.
	 */
	public static ReversePaymentFilterRequest fromBundle(Bundle bundle) {
		String json = bundle.getString("ReversePaymentFilterRequest");
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
		return builder.create()
						.fromJson(json, ReversePaymentFilterRequest.class);
	}

	private String originalQRId;
	private String ticketNumber;
	/**
	 * Both print flags start FALSE and both preview flags start TRUE. autoConfirm starts
	 * explicitly null, so each Boolean's default decides what an untouched request sends.
	 */
	private Boolean printCustomerReceipt = Boolean.FALSE;
	private Boolean printMerchantReceipt = Boolean.FALSE;
	private String productShortName;
	private String cv;
	private Boolean previewMerchantReceipt = Boolean.TRUE;
	private Boolean previewCustomerReceipt = Boolean.TRUE;
	private Boolean autoConfirm = null;
	private String appTransactionId;
	private Integer operationMethod;
	private Date paymentDate;
	private BigDecimal value;
	private ApplicationInfo applicationInfo;

	public ReversePaymentFilterRequest() {
		// Default constructor
	}

	public String getAppTransactionId() {
		return this.appTransactionId;
	}

	public ApplicationInfo getApplicationInfo() {
		return this.applicationInfo;
	}

	public Boolean getAutoConfirm() {
		return this.autoConfirm;
	}

	public String getCv() {
		return this.cv;
	}

	public Integer getOperationMethod() {
		return this.operationMethod;
	}

	public String getOriginalQRId() {
		return this.originalQRId;
	}

	public Date getPaymentDate() {
		return this.paymentDate;
	}

	public Boolean getPreviewCustomerReceipt() {
		return this.previewCustomerReceipt;
	}

	public Boolean getPreviewMerchantReceipt() {
		return this.previewMerchantReceipt;
	}

	public Boolean getPrintCustomerReceipt() {
		return this.printCustomerReceipt;
	}

	public Boolean getPrintMerchantReceipt() {
		return this.printMerchantReceipt;
	}

	public String getProductShortName() {
		return this.productShortName;
	}

	public String getTicketNumber() {
		return this.ticketNumber;
	}

	public BigDecimal getValue() {
		return this.value;
	}

	public void setAppTransactionId(String appTransactionId) {
		this.appTransactionId = appTransactionId;
	}

	public void setApplicationInfo(ApplicationInfo applicationInfo) {
		this.applicationInfo = applicationInfo;
	}

	public void setAutoConfirm(Boolean autoConfirm) {
		this.autoConfirm = autoConfirm;
	}

	public void setCv(String cv) {
		this.cv = cv;
	}

	public void setOperationMethod(Integer operationMethod) {
		this.operationMethod = operationMethod;
	}

	public void setOriginalQRId(String originalQRId) {
		this.originalQRId = originalQRId;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setPreviewCustomerReceipt(Boolean previewCustomerReceipt) {
		this.previewCustomerReceipt = previewCustomerReceipt;
	}

	public void setPreviewMerchantReceipt(Boolean previewMerchantReceipt) {
		this.previewMerchantReceipt = previewMerchantReceipt;
	}

	public void setPrintCustomerReceipt(Boolean printCustomerReceipt) {
		this.printCustomerReceipt = printCustomerReceipt;
	}

	public void setPrintMerchantReceipt(Boolean printMerchantReceipt) {
		this.printMerchantReceipt = printMerchantReceipt;
	}

	public void setProductShortName(String productShortName) {
		this.productShortName = productShortName;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
