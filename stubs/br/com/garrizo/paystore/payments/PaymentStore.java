// Stand-in for the data the terminal's payment app keeps (payments, reversals, refunds, batches, printer, settings), shared by its service and providers.
package br.com.garrizo.paystore.payments;

import br.com.garrizo.android.payments.api.Card;
import br.com.garrizo.android.payments.api.ColorsSdk;
import br.com.garrizo.android.payments.api.PaymentStatus;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.Receipt;
import br.com.garrizo.android.payments.api.ResponseCodes;
import br.com.garrizo.android.payments.api.ReversePaymentV2;
import br.com.garrizo.android.payments.api.SetupSDKTestRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * One in-memory store for the stand-in payment app. The service writes what it is sent, the
 * providers answer from it, and the host's @payapp commands set or print it.
 */
public final class PaymentStore {

    private static PaymentStore current = new PaymentStore();

    public static PaymentStore get() {
        return current;
    }

    /** A fresh app: no payments, batch 1, default terminal settings. */
    public static void reset() {
        current = new PaymentStore();
    }

    /** A payment or refund the app made, with the app that asked for it and its reversals. */
    public static final class Txn {
        public final PaymentV2 payment = new PaymentV2();
        public final List<ReversePaymentV2> reversals = new ArrayList<>();
        public String applicationId;
        public boolean refund;
        public boolean synced;
        public int operationMethod;
        public long batch;
    }

    /** A reply of ON_ERROR: the payments response code, the acquirer's code and the message. */
    public static final class Failure extends RuntimeException {
        public final String code;
        public final String acquirerCode;

        public Failure(String code, String acquirerCode, String message) {
            super(message);
            this.code = code;
            this.acquirerCode = acquirerCode;
        }
    }

    public final List<Txn> txns = new ArrayList<>();
    /** Print jobs inserted through the print provider, by row id. */
    public final Map<Long, Object[]> printJobs = new LinkedHashMap<>();
    /** What the printer has put on paper since the last @payapp printed. */
    public final StringBuilder paper = new StringBuilder();
    /** Configuration provider values by key. */
    public final Map<String, String> config = new LinkedHashMap<>();
    /** Log-action provider rows: key, value, packageName. */
    public final List<String[]> logActions = new ArrayList<>();
    /** Terminal settings: the terminal-info columns plus acquirer, card, logos and switches. */
    public final JsonObject terminal = JsonParser.parseString("{"
            + "\"terminalId\":\"T0000001\",\"merchantId\":\"000000000000001\",\"merchantName\":\"LOJA EXEMPLO LTDA\","
            + "\"merchantCommercialName\":\"LOJA EXEMPLO\",\"nationalId\":\"12345678000190\",\"merchantNationalType\":\"CNPJ\","
            + "\"merchantCategoryCode\":\"5812\",\"subAcquirerId\":\"\",\"street\":\"RUA DAS FLORES\",\"addressNumber\":\"100\","
            + "\"complement\":\"\",\"neighbourhood\":\"CENTRO\",\"city\":\"SAO PAULO\",\"state\":\"SAO PAULO\",\"stateAbbreviation\":\"SP\","
            + "\"postalCode\":\"01000000\",\"country\":\"BR\",\"merchantPhone\":\"1130000000\",\"merchantEmail\":\"loja@example.com\","
            + "\"merchantWebsite\":\"\",\"mainApp\":\"\",\"terminalCurrencyCode\":\"986\",\"terminalCurrencyIso4217\":\"BRL\","
            + "\"acquirerName\":\"ADQUIRENTE\",\"acquirerId\":\"1\",\"cardNumber\":\"5399990000001234\",\"cardBrand\":\"MASTERCARD\","
            + "\"cardHolderName\":\"CLIENTE TESTE\",\"cardInterface\":\"EMV_IN\",\"supervisorPassword\":\"1234\",\"network\":true,"
            + "\"contactlessPix\":true}").getAsJsonObject();
    public ColorsSdk theme = new ColorsSdk();
    public Failure declineNext;
    public SetupSDKTestRequest sdkTest;
    public String pixQrCode;
    public String activityAction;
    public String installToken;
    public long batch = 1;
    public long nsu;
    public long ticket;
    public long qrId;
    public long lastSuccessNsu;
    private long nextId = 1000;
    private long nextPrintJob;
    public final Random random = new Random(1);

    private PaymentStore() {
        theme.setThemeName("default");
        theme.setColorPrimary("#1565C0");
        theme.setColorPrimaryDark("#0D47A1");
        theme.setColorPrimaryLight("#5E92F3");
        theme.setColorAccent("#FF6F00");
    }

    public String setting(String name) {
        return terminal.has(name) && !terminal.get(name).isJsonNull() ? terminal.get(name).getAsString() : null;
    }

    public long addPrintJob(Object[] row) {
        printJobs.put(++nextPrintJob, row);
        return nextPrintJob;
    }

    /** A new transaction with the next id, nsu, ticket number and authorization, in the open batch. */
    public Txn newTxn(String applicationId) {
        Txn t = new Txn();
        t.applicationId = applicationId;
        t.batch = batch;
        PaymentV2 p = t.payment;
        p.setPaymentId(String.valueOf(++nextId));
        p.setAcquirer(setting("acquirerName"));
        p.setAcquirerName(setting("acquirerName"));
        p.setAcquirerId(setting("acquirerId"));
        p.setTerminalId(setting("terminalId"));
        p.setAcquirerNsu(String.format("%09d", ++nsu));
        p.setNsuTerminal(String.valueOf(nsu));
        p.setTicketNumber(String.valueOf(++ticket));
        p.setAcquirerAuthorizationNumber(String.format("%06d", (nextId * 7919) % 1000000));
        p.setAcquirerResponseCode("00");
        p.setBatchNumber(String.valueOf(batch));
        p.setCorrelationId(java.util.UUID.nameUUIDFromBytes(p.getPaymentId().getBytes()).toString());
        Card card = new Card();
        String number = sdkTest != null && sdkTest.getCard() != null ? sdkTest.getCard() : setting("cardNumber");
        card.setBin(number.substring(0, 6));
        card.setPanLast4Digits(sdkTest != null && sdkTest.getLastDigits() != null ? sdkTest.getLastDigits()
                : number.substring(number.length() - 4));
        card.setBrand(setting("cardBrand"));
        p.setCard(card);
        p.setCardHolderName(setting("cardHolderName"));
        p.setReceipt(new Receipt());
        txns.add(t);
        return t;
    }

    public Txn find(String paymentId) {
        for (Txn t : txns) {
            if (t.payment.getPaymentId().equals(paymentId)) {
                return t;
            }
        }
        return null;
    }

    /** The transaction, or an ON_ERROR reply PAYMENT_NOT_FOUND. */
    public Txn require(String paymentId) {
        Txn t = find(paymentId);
        if (t == null) {
            throw new Failure(ResponseCodes.PAYMENT_NOT_FOUND, null, "Payment not found: " + paymentId);
        }
        return t;
    }

    public static void requireStatus(Txn t, PaymentStatus status) {
        if (t.payment.getPaymentStatus() != status) {
            throw new Failure(ResponseCodes.OPERATION_NOT_ALLOWED, null, "Payment " + t.payment.getPaymentId() + " is " + t.payment.getPaymentStatus());
        }
    }
}
