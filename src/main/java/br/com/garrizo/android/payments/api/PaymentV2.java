/*
 * Extends Payment with acquirer, terminal, plan, QR and transaction fields, and moves it between a
 * JSON string in a Bundle and rows of a database Cursor. fromBundle and toBundle both use Gson
 * under the key "payment". fromBundle registers DateDeserializerFormats for Date values, while
 * toBundle fixes the output to the first pattern in DateDeserializerFormats.DATE_FORMATS.
 * fromCursorV2 walks each row and offers every column to Payment.parseCursorAttribs for the base
 * fields and to parseCursorAttribsV2 for the fields declared here. It then attaches the Card and
 * Receipt built for that row.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.database.Cursor;
import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

public class PaymentV2 extends Payment {
    private String acquirerNsu;
    private String acquirerName;
    /**
     * parseCursorAttribsV2 has no case for this field. The same holds for acquirerName,
     * additionalData, originalValue, cardToken, dni, lastTrx, note and qrId, so these are filled
     * only from JSON or through their setters.
     */
    private String acquirerAdditionalMessage;
    /**
     * Kept as the raw string from the cursor or JSON; it is never parsed into a date here.
     */
    private String acquirerResponseDateUTC;
    private String cardHolderName;
    private String ticketNumber;
    /**
     * Gson keys on field names, so the JSON key is paymentDateUTC. The cursor column is dateUTC,
     * and the accessors are spelled Utc.
     */
    private String paymentDateUTC;
    private BigDecimal additionalValue;
    private BigDecimal originalValue;
    /**
     * On the cursor path this comes from the column named appTrnsId; in JSON the key is
     * appTransactionId.
     */
    private String appTransactionId;
    private AdditionalValueType additionalValueType;
    private String additionalData;
    private String productShortName;
    private String planId;
    private String batchNumber;
    private String terminalId;
    private String cardToken;
    private String accountTypeId;
    private String nsuTerminal;
    private String dni;
    private String correlationId;
    /**
     * A primitive, so a payment built from JSON without this key reads false.
     */
    private boolean lastTrx;
    private String note;
    private String qrId;

    public PaymentV2() {
        super();
    }

    /**
     * Reads the JSON stored under "payment". The Gson built here routes every Date value through
     * DateDeserializerFormats. A missing key yields a null string, for which Gson returns null
     * instead of throwing.
     */
    public static PaymentV2 fromBundle(Bundle bundle) {
        String json = bundle.getString("payment");
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        final Gson gson = gsonBuilder.create();
        return gson.fromJson(json, PaymentV2.class);
    }

    /**
     * Builds one PaymentV2 per row. A null or empty cursor returns an empty list; the cursor is
     * closed here once every row is read.
     */
    public static List<PaymentV2> fromCursorV2(Cursor cursor) {
        List<PaymentV2> paymentList = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                PaymentV2 payment = new PaymentV2();
                // A fresh Card and Receipt per row go to both parsers so column values can land in
                // them. They are attached only after the row's columns are all read.
                Card card = new Card();
                Receipt receipt = new Receipt();

                // Each column goes to both parsers. A column unknown to both is ignored, and one
                // known to both is written twice, with the V2 parser winning.
                for (String column : cursor.getColumnNames()) {
                    Payment.parseCursorAttribs(cursor, payment, card, receipt, column);
                    parseCursorAttribsV2(cursor, payment, card, receipt, column);
                }

                payment.setReceipt(receipt);
                payment.setCard(card);
                paymentList.add(payment);
                // Advancing is what ends the loop: isAfterLast turns true once the last row has
                // been processed.
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return paymentList;
    }

    /**
     * Sets the single field named by column from the cursor's current row. Each getColumnIndex
     * call uses the same literal as its case label, so it always reads the column being switched
     * on. card and receipt are accepted but not touched here.
     */
    public static void parseCursorAttribsV2(Cursor cursor, PaymentV2 payment, Card card,
                                            Receipt receipt, String column) {
        switch (column) {
            case "acquirerNsu":
                payment.setAcquirerNsu(cursor.getString(cursor.getColumnIndex("acquirerNsu")));
                break;
            case "acquirerResponseDateUTC":
                payment.setAcquirerResponseDateUTC(cursor.getString(cursor.getColumnIndex(
                        "acquirerResponseDateUTC")));
                break;
            case "cardHolderName":
                payment.setCardHolderName(cursor.getString(cursor.getColumnIndex("cardHolderName")));
                break;
            case "ticketNumber":
                payment.setTicketNumber(cursor.getString(cursor.getColumnIndex("ticketNumber")));
                break;
            case "appTrnsId":
                payment.setAppTransactionId(cursor.getString(cursor.getColumnIndex("appTrnsId")));
                break;
            // A null column becomes zero. Any other text must parse as a BigDecimal, for example
            // "12.50" gives 12.50, or the constructor throws NumberFormatException.
            case "additionalValue":
                String value = cursor.getString(cursor.getColumnIndex("additionalValue"));
                payment.setAdditionalValue(new BigDecimal(value != null ? value : "0"));
                break;
            case "additionalValueType":
                payment.setAdditionalValueType(Payment.getEnumValue(cursor, "additionalValueType",
                        AdditionalValueType.values()));
                break;
            case "productShortName":
                payment.setProductShortName(cursor.getString(cursor.getColumnIndex(
                        "productShortName")));
                break;
            case "planId":
                payment.setPlanId(cursor.getString(cursor.getColumnIndex("planId")));
                break;
            case "nsuTerminal":
                payment.setNsuTerminal(cursor.getString(cursor.getColumnIndex("nsuTerminal")));
                break;
            case "terminalId":
                payment.setTerminalId(cursor.getString(cursor.getColumnIndex("terminalId")));
                break;
            case "correlationId":
                payment.setCorrelationId(cursor.getString(cursor.getColumnIndex("correlationId")));
                break;
            case "accountTypeId":
                payment.setAccountTypeId(cursor.getString(cursor.getColumnIndex("accountTypeId")));
                break;
            case "dateUTC":
                payment.setPaymentDateUtc(cursor.getString(cursor.getColumnIndex("dateUTC")));
                break;
            case "batchNumber":
                payment.setBatchNumber(cursor.getString(cursor.getColumnIndex("batchNumber")));
            default:
                break;
        }
    }

    /**
     * Serializes the payment to JSON under "payment" and tags the bundle with "bundleType" set to
     * "json". The builder gets setDateFormat before it is built, unlike the one used in
     * fromBundle.
     */
    public static Bundle toBundle(PaymentV2 payment) {
        Bundle bundle = new Bundle();

        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are written as text in the first DATE_FORMATS pattern, taken from the same class
        // that fromBundle registers for reading them.
        gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        final Gson gson = gsonBuilder.create();
        String json = gson.toJson(payment);

        bundle.putString("payment", json);
        // The same "bundleType" marker that the request and response types in this package put
        // beside their JSON.
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAcquirerAdditionalMessage() {
        return acquirerAdditionalMessage;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public String getAcquirerNsu() {
        return acquirerNsu;
    }

    public String getAcquirerResponseDateUTC() {
        return acquirerResponseDateUTC;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public BigDecimal getAdditionalValue() {
        return additionalValue;
    }

    public AdditionalValueType getAdditionalValueType() {
        return additionalValueType;
    }

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getDni() {
        return dni;
    }

    public String getNote() {
        return note;
    }

    public String getNsuTerminal() {
        return nsuTerminal;
    }

    public BigDecimal getOriginalValue() {
        return originalValue;
    }

    public String getPaymentDateUtc() {
        return paymentDateUTC;
    }

    public String getPlanId() {
        return planId;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public String getQrId() {
        return qrId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public boolean isLastTrx() {
        return lastTrx;
    }

    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAcquirerAdditionalMessage(String acquirerAdditionalMessage) {
        this.acquirerAdditionalMessage = acquirerAdditionalMessage;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public void setAcquirerNsu(String acquirerNsu) {
        this.acquirerNsu = acquirerNsu;
    }

    public void setAcquirerResponseDateUTC(String acquirerResponseDateUTC) {
        this.acquirerResponseDateUTC = acquirerResponseDateUTC;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setAdditionalValue(BigDecimal additionalValue) {
        this.additionalValue = additionalValue;
    }

    public void setAdditionalValueType(AdditionalValueType additionalValueType) {
        this.additionalValueType = additionalValueType;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setLastTrx(boolean lastTrx) {
        this.lastTrx = lastTrx;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNsuTerminal(String nsuTerminal) {
        this.nsuTerminal = nsuTerminal;
    }

    public void setOriginalValue(BigDecimal originalValue) {
        this.originalValue = originalValue;
    }

    public void setPaymentDateUtc(String paymentDateUTC) {
        this.paymentDateUTC = paymentDateUTC;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
