/*
 * Transaction record that can be rebuilt from database rows or carried between components by
 * Parceler. fromCursor walks every row and hands each column name to parseCursorAttribs. That
 * method fills the Payment, or the Card and Receipt built alongside it, according to the name.
 * Enum columns hold ordinals resolved through getEnumValue, dates hold millisecond timestamps and
 * the amount is held as text. Payment$$Parcelable reads and writes all fourteen properties through
 * the getters and setters.
 */
package br.com.garrizo.android.payments.api;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/***
 * Representa um item de transação financeira.
 *
 */
@Parcel(Parcel.Serialization.BEAN)
public class Payment {
    private String acquirer;
    private String acquirerAuthorizationNumber;
    private String acquirerId;
    private String acquirerResponseCode;
    private Date acquirerResponseDate;
    private CaptureType captureType;
    private Card card;
    /**
     * Boxed so that "no installments" can be null. Payment$$Parcelable writes a marker int to keep
     * that distinction.
     */
    private Integer installments;
    private Date paymentDate;
    private String paymentId;
    private PaymentStatus paymentStatus;
    private PaymentType paymentType;
    private Receipt receipt;
    private BigDecimal value;

    /**
     * Builds one Payment per cursor row, each always given a fresh non-null Card and Receipt, even
     * when the columns for them are absent. A null or empty cursor yields an empty list; the
     * cursor is closed here, so callers must not reuse it.
     */
    public static List<Payment> fromCursor(Cursor cursor) {
        ArrayList<Payment> list = new ArrayList<>();
        // The count check avoids calling moveToFirst on an empty cursor. The close below still
        // runs for any non-null cursor, empty or not.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Payment payment = new Payment();
                Card card = new Card();
                Receipt receipt = new Receipt();
                // Dispatches every column of the row by name, so column order does not matter and
                // columns with unknown names are skipped.
                for (String attribute : cursor.getColumnNames()) {
                    parseCursorAttribs(cursor, payment, card, receipt, attribute);
                }
                payment.setReceipt(receipt);
                payment.setCard(card);
                list.add(payment);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Treats the stored integer as an ordinal index into the given enum values. With values {A, B,
     * C}, a stored 1 yields B. Stored data therefore depends on the enum declaration order, and a
     * number outside the array bounds throws ArrayIndexOutOfBoundsException.
     */
    public static <T> T getEnumValue(Cursor cursor, String field, T[] values) {
        return values[cursor.getInt(cursor.getColumnIndex(field))];
    }

    /**
     * Matches the column name exactly, case included. Several names differ from the property they
     * fill: "acquirerName" fills acquirer, "id" fills paymentId, "date" fills paymentDate and
     * "status" fills paymentStatus. Card and receipt columns write into the objects passed in,
     * which fromCursor attaches afterwards.
     */
    public static void parseCursorAttribs(Cursor cursor, Payment payment, Card card, Receipt receipt, String attribute) {
        switch (attribute) {
            case "acquirerName":
                payment.setAcquirer(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "acquirerResponseCode":
                payment.setAcquirerResponseCode(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "acquirerResponseDate":
                // The column holds milliseconds since the epoch, which new Date(long) takes
                // directly.
                payment.setAcquirerResponseDate(new Date(cursor.getLong(cursor.getColumnIndex(attribute))));
                break;
            case "paymentType":
                payment.setPaymentType(getEnumValue(cursor, attribute, PaymentType.values()));
                break;
            case "cardPanLast4Digits":
                card.setPanLast4Digits(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "installments":
                // getInt yields a primitive, so a payment read from a cursor that has this column
                // never has null installments.
                payment.setInstallments(cursor.getInt(cursor.getColumnIndex(attribute)));
                break;
            case "id":
                payment.setPaymentId(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "captureType":
                payment.setCaptureType(getEnumValue(cursor, attribute, CaptureType.values()));
                break;
            case "acquirerAuthorizationNumber":
                payment.setAcquirerAuthorizationNumber(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "receiptClient":
                receipt.setClientVia(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "date":
                payment.setPaymentDate(new Date(cursor.getLong(cursor.getColumnIndex(attribute))));
                break;
            case "acquirerId":
                payment.setAcquirerId(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "value":
                // The amount is stored as text and parsed by BigDecimal, which keeps the exact
                // digits and scale. For example, "10.50" stays 10.50 with scale 2. Text that is
                // not a number throws NumberFormatException.
                payment.setValue(new BigDecimal(cursor.getString(cursor.getColumnIndex(attribute))));
                break;
            case "cardBrand":
                card.setBrand(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "cardBin":
                card.setBin(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
            case "status":
                payment.setPaymentStatus(getEnumValue(cursor, attribute, PaymentStatus.values()));
                break;
            case "receiptMerchant":
                receipt.setMerchantVia(cursor.getString(cursor.getColumnIndex(attribute)));
                break;
        }
    }

    public String getAcquirer() {
        return acquirer;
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

    public CaptureType getCaptureType() {
        return captureType;
    }

    public Card getCard() {
        return card;
    }

    public Integer getInstallments() {
        return installments;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setAcquirer(String acquirer) {
        this.acquirer = acquirer;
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

    public void setCaptureType(CaptureType captureType) {
        this.captureType = captureType;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
