/*
 * Mutable bean with four object fields and a primitive showReceiptView, set either through plain
 * setters or through the with methods. Each with method calls the matching setter and returns this
 * same instance, not a copy, so calls can be chained while building a request.
 */
package br.com.garrizo.android.payments.api;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ReversePaymentRequest {

	private String appTransactionId;
	private Credentials credentials;
	private String paymentId;
	private BigDecimal value;
	/**
	 * As a primitive, showReceiptView can never be null and starts false; the parcel carries it as
	 * one int with no presence marker.
	 */
	private boolean showReceiptView = false;

	public ReversePaymentRequest() {
		// Default constructor
	}

	public String getAppTransactionId() {
		return this.appTransactionId;
	}

	public Credentials getCredentials() {
		return this.credentials;
	}

	public String getPaymentId() {
		return this.paymentId;
	}

	public BigDecimal getValue() {
		return this.value;
	}

	public boolean isShowReceiptView() {
		return this.showReceiptView;
	}

	public void setAppTransactionId(String appTransactionId) {
		this.appTransactionId = appTransactionId;
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setShowReceiptView(boolean showReceiptView) {
		this.showReceiptView = showReceiptView;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public ReversePaymentRequest withAppTransactionId(String appTransactionId) {
		this.setAppTransactionId(appTransactionId);
		return this;
	}

	public ReversePaymentRequest withCredentials(Credentials credentials) {
		this.setCredentials(credentials);
		return this;
	}

	public ReversePaymentRequest withPaymentId(String paymentId) {
		this.setPaymentId(paymentId);
		return this;
	}

	public ReversePaymentRequest withShowReceiptView(boolean showReceiptView) {
		this.setShowReceiptView(showReceiptView);
		return this;
	}

	public ReversePaymentRequest withValue(BigDecimal value) {
		this.setValue(value);
		return this;
	}
}
