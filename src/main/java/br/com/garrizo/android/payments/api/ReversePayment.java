/*
 * Mutable data holder with one getter and one setter per field and no logic of its own.
 * ReversePayment$$Parcelable creates it with the no-argument constructor and then calls every
 * setter with the parcel's values, so the defaults set here only last until a parcel read or a
 * caller replaces them. The field defaults decide what a caller sees on a freshly built instance.
 */
package br.com.garrizo.android.payments.api;

import java.util.Date;

import org.parceler.Parcel;

/**
 * With BEAN serialization, ReversePayment$$Parcelable reaches every field through these getters
 * and setters by name, so renaming or removing one breaks that class.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ReversePayment {

	/**
	 * paymentId and acquirerId start as fixed non-empty strings rather than null, and keep them
	 * until a setter or a parcel read replaces them.
	 */
	private String paymentId = "300";
	private String acquirerId = "3000";
	private String terminalId;
	private String qrId;
	private String correlationId;
	private String acquirerResponseCode;
	private PaymentStatus status;
	private Receipt receipt;
	/**
	 * cancelable is boxed, so it may be null even though it starts TRUE; the parcel writes a
	 * presence marker before its value.
	 */
	private Boolean cancelable = Boolean.TRUE;
	private String acquirerResponseDateUTC;
	private Date acquirerResponseDate;
	private String batchNumber;
	private String acquirerAdditionalMessage;
	private String nsuTerminal;
	private Long ticketNumber = -1L;
	private String acquirerAuthorizationNumber;
	private String cardHolderName;
	private String cardBin;
	private String panLast4Digits;

	/**
	 * Ten String fields start empty, so their getters return non-null until a setter assigns null.
	 * correlationId, acquirerResponseDateUTC, acquirerResponseDate, status and receipt start null.
	 */
	public ReversePayment() {
		this.acquirerAdditionalMessage = "";
		this.acquirerAuthorizationNumber = "";
		this.acquirerResponseCode = "";
		this.batchNumber = "";
		this.cardBin = "";
		this.cardHolderName = "";
		this.nsuTerminal = "";
		this.panLast4Digits = "";
		this.terminalId = "";
		this.qrId = "";
	}

	public String getAcquirerAdditionalMessage() {
		return this.acquirerAdditionalMessage;
	}

	public String getAcquirerAuthorizationNumber() {
		return this.acquirerAuthorizationNumber;
	}

	public String getAcquirerId() {
		return this.acquirerId;
	}

	public String getAcquirerResponseCode() {
		return this.acquirerResponseCode;
	}

	/**
	 * The stored Date is returned as is, so a caller that mutates it also changes this bean.
	 */
	public Date getAcquirerResponseDate() {
		return this.acquirerResponseDate;
	}

	public String getAcquirerResponseDateUTC() {
		return this.acquirerResponseDateUTC;
	}

	public String getBatchNumber() {
		return this.batchNumber;
	}

	public Boolean getCancelable() {
		return this.cancelable;
	}

	public String getCardBin() {
		return this.cardBin;
	}

	public String getCardHolderName() {
		return this.cardHolderName;
	}

	public String getCorrelationId() {
		return this.correlationId;
	}

	public String getNsuTerminal() {
		return this.nsuTerminal;
	}

	public String getPanLast4Digits() {
		return this.panLast4Digits;
	}

	public String getPaymentId() {
		return this.paymentId;
	}

	public String getQrId() {
		return this.qrId;
	}

	public Receipt getReceipt() {
		return this.receipt;
	}

	public PaymentStatus getStatus() {
		return this.status;
	}

	public String getTerminalId() {
		return this.terminalId;
	}

	public Long getTicketNumber() {
		return this.ticketNumber;
	}

	/**
	 * Every setter stores its argument with no check, so passing null replaces a non-null default.
	 */
	public void setAcquirerAdditionalMessage(String acquirerAdditionalMessage) {
		this.acquirerAdditionalMessage = acquirerAdditionalMessage;
	}

	public void setAcquirerAuthorizationNumber(String acquirerAuthorizationNumber) {
		this.acquirerAuthorizationNumber = acquirerAuthorizationNumber;
	}

	public void setAcquirerId(String acquirerId) {
		this.acquirerId = acquirerId;
	}

	public void setAcquirerResponseCode(String acquirerResponseCode) {
		this.acquirerResponseCode = acquirerResponseCode;
	}

	public void setAcquirerResponseDate(Date acquirerResponseDate) {
		this.acquirerResponseDate = acquirerResponseDate;
	}

	public void setAcquirerResponseDateUTC(String acquirerResponseDateUTC) {
		this.acquirerResponseDateUTC = acquirerResponseDateUTC;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public void setCancelable(Boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setCardBin(String cardBin) {
		this.cardBin = cardBin;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public void setNsuTerminal(String nsuTerminal) {
		this.nsuTerminal = nsuTerminal;
	}

	public void setPanLast4Digits(String panLast4Digits) {
		this.panLast4Digits = panLast4Digits;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setQrId(String qrId) {
		this.qrId = qrId;
	}

	public void setReceipt(Receipt receipt) {
		this.receipt = receipt;
	}

	public void setStatus(PaymentStatus status) {
		this.status = status;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setTicketNumber(Long ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
