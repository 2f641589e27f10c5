/*
 * Plain bean holding the outcome of a refund: card details, acquirer response data, terminal and
 * batch identifiers, a nested Receipt and the refund's own id. Every field is private, starts null
 * and is reached through its getter and setter. Refund$$Parcelable calls these accessors in a
 * fixed order to copy a Refund into and out of a Parcel. RefundV2 extends the class, so these
 * fields also appear in its JSON.
 */
package br.com.garrizo.android.payments.api;

import java.util.Date;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler go through the getters and setters, which is why
 * Refund$$Parcelable reads and writes each field by calling them rather than touching the fields.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Refund {
    private String panLast4Digits;
    /**
     * Boxed Long so that a missing ticket number can be null. For that reason the parcel form puts
     * a -1 or 1 marker in front of it.
     */
    private Long ticketNumber;
    private String cardHolderName;
    private String acquirerResponseCode;
    /**
     * Travels through a Parcel as a Serializable. In RefundV2's JSON it is written as text in the
     * first pattern of DateDeserializerFormats.DATE_FORMATS.
     */
    private Date acquirerResponseDate;
    private String terminalId;
    private String productShortName;
    private String acquirerAdditionalMessage;
    private String cardBin;
    private String nsuTerminal;
    private String acquirerAuthorizationNumber;
    /**
     * Nested object that Refund$$Parcelable writes in place through Receipt$$Parcelable with the
     * same identity collection. A Receipt already written earlier in that pass is therefore stored
     * only as its key.
     */
    private Receipt receipt;
    private String acquirerId;
    private String refundId;
    private String batchNumber;

    public String getAcquirerAdditionalMessage() {
        return acquirerAdditionalMessage;
    }

    public String getAcquirerAuthorizationNumber() {
        return acquirerAuthorizationNumber;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getAcquirerResponseCode() {
        return acquirerResponseCode;
    }

    public Date getAcquirerResponseDate() {
        return acquirerResponseDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCardBin() {
        return cardBin;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getNsuTerminal() {
        return nsuTerminal;
    }

    public String getPanLast4Digits() {
        return panLast4Digits;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public Long getTicketNumber() {
        return ticketNumber;
    }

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

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setNsuTerminal(String nsuTerminal) {
        this.nsuTerminal = nsuTerminal;
    }

    public void setPanLast4Digits(String panLast4Digits) {
        this.panLast4Digits = panLast4Digits;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Accepts null, which the parcel reader passes when the stored marker is negative.
     */
    public void setTicketNumber(Long ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
