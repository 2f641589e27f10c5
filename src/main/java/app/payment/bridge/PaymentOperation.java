package app.payment.bridge;

import br.com.garrizo.android.payments.api.AdditionalValueType;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentRequestV2;
import br.com.garrizo.android.payments.api.PaymentType;
import br.com.garrizo.android.payments.api.ReprintReceiptRequestV2;
import br.com.garrizo.android.payments.api.ReversePaymentRequestV2;
import br.com.garrizo.android.payments.api.exception.ClientException;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Runs a reprint, reversal or payment request on a connected payment client. */
public final class PaymentOperation implements Function1 {
    /**
     * Dispatches on kind, which is fixed by the constructor used: 0 reprints a receipt, 1 reverses
     * a payment, anything else starts a payment. Errors thrown synchronously by the client are
     * turned into a response on the same callback, so the caller always gets exactly one answer
     * per path.
     */
    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PaymentClient client = (PaymentClient) obj;
                ReprintReceiptRequestV2 reprintReceiptRequestV2 = new ReprintReceiptRequestV2();
                reprintReceiptRequestV2.setApplicationInfo(PaymentPlugin2.buildApplicationInfo(this.params));
                reprintReceiptRequestV2.setPaymentId((String) this.payload);
                Boolean booleanParam = PaymentPlugin2.getBooleanParam("printMerchantReceipt", this.params);
                // Reprints print both receipts unless told otherwise, but never preview by
                // default.
                reprintReceiptRequestV2.setPrintMerchantReceipt(booleanParam == null ? Boolean.TRUE : booleanParam);
                Boolean booleanParam2 = PaymentPlugin2.getBooleanParam("printCustomerReceipt", this.params);
                reprintReceiptRequestV2.setPrintCustomerReceipt(booleanParam2 == null ? Boolean.TRUE : booleanParam2);
                Boolean booleanParam3 = PaymentPlugin2.getBooleanParam("previewMerchantReceipt", this.params);
                reprintReceiptRequestV2.setPreviewMerchantReceipt(booleanParam3 == null ? Boolean.FALSE : booleanParam3);
                Boolean booleanParam4 = PaymentPlugin2.getBooleanParam("previewCustomerReceipt", this.params);
                reprintReceiptRequestV2.setPreviewCustomerReceipt(booleanParam4 == null ? Boolean.FALSE : booleanParam4);
                MethodChannel.Result callback = this.callback;
                try {
                    client.reprintV2(reprintReceiptRequestV2, new ReprintCallback(callback));
                } catch (ClientException e) {
                    callback.success(PaymentPlugin2.exceptionResponse(e));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PaymentClient client = (PaymentClient) obj;
                ReversePaymentRequestV2 reversePaymentRequestV2 = new ReversePaymentRequestV2();
                reversePaymentRequestV2.setPaymentId((String) this.payload);
                // Without an explicit transaction id, the payment id being reversed doubles as the
                // transaction id.
                String stringParam = PaymentPlugin2.getStringParam("appTransactionId", this.params);
                if (stringParam == null) {
                    stringParam = (String) this.payload;
                }
                reversePaymentRequestV2.setAppTransactionId(stringParam);
                reversePaymentRequestV2.setCredentials(PaymentPlugin2.buildCredentials(this.params));
                // Amount is in cents; when absent no value is set, leaving the reversal amount to
                // the client.
                Number longParam = PaymentPlugin2.getLongParam("amount", this.params);
                if (longParam != null) {
                    reversePaymentRequestV2.setValue(PaymentPlugin2.centsToDecimal(longParam.longValue()));
                }
                Boolean booleanParam5 = PaymentPlugin2.getBooleanParam("printMerchantReceipt", this.params);
                // Reversal defaults are the opposite of reprint: nothing printed, both receipts
                // previewed.
                reversePaymentRequestV2.setPrintMerchantReceipt(booleanParam5 != null ? booleanParam5.booleanValue() : false);
                Boolean booleanParam6 = PaymentPlugin2.getBooleanParam("printCustomerReceipt", this.params);
                reversePaymentRequestV2.setPrintCustomerReceipt(booleanParam6 != null ? booleanParam6.booleanValue() : false);
                Boolean booleanParam7 = PaymentPlugin2.getBooleanParam("previewMerchantReceipt", this.params);
                reversePaymentRequestV2.setPreviewMerchantReceipt(booleanParam7 != null ? booleanParam7.booleanValue() : true);
                Boolean booleanParam8 = PaymentPlugin2.getBooleanParam("previewCustomerReceipt", this.params);
                reversePaymentRequestV2.setPreviewCustomerReceipt(booleanParam8 != null ? booleanParam8.booleanValue() : true);
                Boolean booleanParam9 = PaymentPlugin2.getBooleanParam("autoConfirm", this.params);
                // "autoConfirme" is accepted as a fallback spelling; if neither key is present the
                // flag stays null rather than false.
                reversePaymentRequestV2.setAutoConfirm(booleanParam9 == null ? PaymentPlugin2.getBooleanParam("autoConfirme", this.params) : booleanParam9);
                reversePaymentRequestV2.setProductShortName(PaymentPlugin2.getStringParam("productShortName", this.params));
                reversePaymentRequestV2.setBeforePrintAdditionalInfoMerchant(PaymentPlugin2.getStringParam("beforePrintAdditionalInfoMerchant", this.params));
                reversePaymentRequestV2.setBeforePrintAdditionalInfoCustomer(PaymentPlugin2.getStringParam("beforePrintAdditionalInfoCustomer", this.params));
                reversePaymentRequestV2.setAfterPrintAdditionalInfoMerchant(PaymentPlugin2.getStringParam("afterPrintAdditionalInfoMerchant", this.params));
                reversePaymentRequestV2.setAfterPrintAdditionalInfoCustomer(PaymentPlugin2.getStringParam("afterPrintAdditionalInfoCustomer", this.params));
                MethodChannel.Result callback = this.callback;
                try {
                    client.reversePaymentV2(reversePaymentRequestV2, new ReversePaymentCallback(callback));
                } catch (ClientException e2) {
                    callback.success(PaymentPlugin2.exceptionResponse(e2));
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer number;
                PaymentClient client = (PaymentClient) obj;
                // Installments feeds both the payment type conversion and the installment count
                // below.
                Integer intParam = PaymentPlugin2.getIntParam("installments", this.params);
                Boolean booleanParam11 = PaymentPlugin2.getBooleanParam("autoConfirm", this.params);
                // Same autoConfirm / "autoConfirme" fallback as for reversal, but here a missing
                // value becomes false.
                boolean autoConfirm = false;
                if (booleanParam11 == null) {
                    Boolean booleanParam12 = PaymentPlugin2.getBooleanParam("autoConfirme", this.params);
                    if (booleanParam12 != null) {
                        autoConfirm = booleanParam12.booleanValue();
                    }
                } else {
                    autoConfirm = booleanParam11.booleanValue();
                }
                PaymentRequestV2 paymentRequestV2 = new PaymentRequestV2();
                // Payload is the amount in cents, e.g. 1050 becomes 10.50.
                paymentRequestV2.setValue(PaymentPlugin2.centsToDecimal(((Number) this.payload).longValue()));
                String stringParam2 = PaymentPlugin2.getStringParam("appTransactionId", this.params);
                String appTransactionId = stringParam2;
                // Id precedence: appTransactionId, then merchantChargeId, then a fresh random
                // UUID, so every payment carries an id.
                if (stringParam2 == null) {
                    String stringParam3 = PaymentPlugin2.getStringParam("merchantChargeId", this.params);
                    appTransactionId = stringParam3;
                    if (stringParam3 == null) {
                        appTransactionId = UUID.randomUUID().toString();
                    }
                }
                paymentRequestV2.setAppTransactionId(appTransactionId);
                paymentRequestV2.setAppInfo(PaymentPlugin2.buildApplicationInfo(this.params));
                Object obj2 = this.params.get("paymentTypes");
                List list = obj2 instanceof List ? (List) obj2 : null;
                List paymentTypes = null;
                // A non-empty paymentTypes list wins; entries that fail to convert are dropped
                // silently. If all are dropped the list is empty, not null, so the single-type
                // fallback is skipped.
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj3 : list) {
                        PaymentType paymentType = PaymentPlugin2.toPaymentType(obj3 != null ? obj3.toString() : null, intParam, PaymentPlugin2.getStringParam("installmentType", this.params));
                        if (paymentType != null) {
                            arrayList.add(paymentType);
                        }
                    }
                    List list2 = arrayList;
                    paymentTypes = list2;
                }
                if (paymentTypes == null) {
                    String paymentTypeParam = PaymentPlugin2.getStringParam("paymentType", this.params);
                    // With neither paymentTypes nor paymentType given, the payment defaults to
                    // debit; an unconvertible type sends an empty list.
                    PaymentType paymentType2 = PaymentPlugin2.toPaymentType(paymentTypeParam == null ? "debit" : paymentTypeParam, intParam, PaymentPlugin2.getStringParam("installmentType", this.params));
                    paymentTypes = paymentType2 != null ? CollectionsKt.listOf(paymentType2) : CollectionsKt.emptyList();
                }
                paymentRequestV2.setPaymentTypes(paymentTypes);
                // Installments are only sent when greater than 1; null, 0 and 1 are all treated as
                // a single payment.
                if ((intParam != null ? intParam.intValue() : 0) > 1) {
                    paymentRequestV2.setInstallments(intParam);
                }
                Integer intParam2 = PaymentPlugin2.getIntParam("operationMethodAllowed", this.params);
                if (intParam2 != null) {
                    number = intParam2;
                } else {
                    number = 0;
                }
                paymentRequestV2.setOperationMethodAllowed(number);
                Boolean booleanParam13 = PaymentPlugin2.getBooleanParam("printMerchantReceipt", this.params);
                paymentRequestV2.setPrintMerchantReceipt(booleanParam13 == null ? Boolean.FALSE : booleanParam13);
                Boolean booleanParam14 = PaymentPlugin2.getBooleanParam("printCustomerReceipt", this.params);
                paymentRequestV2.setPrintCustomerReceipt(booleanParam14 == null ? Boolean.FALSE : booleanParam14);
                Boolean booleanParam15 = PaymentPlugin2.getBooleanParam("previewMerchantReceipt", this.params);
                paymentRequestV2.setPreviewMerchantReceipt(booleanParam15 == null ? Boolean.FALSE : booleanParam15);
                Boolean booleanParam16 = PaymentPlugin2.getBooleanParam("previewCustomerReceipt", this.params);
                paymentRequestV2.setPreviewCustomerReceipt(booleanParam16 == null ? Boolean.FALSE : booleanParam16);
                paymentRequestV2.setNote(PaymentPlugin2.getStringParam("note", this.params));
                paymentRequestV2.setDni(PaymentPlugin2.getStringParam("dni", this.params));
                paymentRequestV2.setProductShortName(PaymentPlugin2.getStringParam("productShortName", this.params));
                paymentRequestV2.setMerchantGroupCode(PaymentPlugin2.getStringParam("merchantGroupCode", this.params));
                paymentRequestV2.setAllowBenefit(PaymentPlugin2.getBooleanParam("allowBenefit", this.params));
                Number longParam2 = PaymentPlugin2.getLongParam("additionalAmount", this.params);
                if (longParam2 != null) {
                    paymentRequestV2.setAdditionalValue(PaymentPlugin2.centsToDecimal(longParam2.longValue()));
                }
                String stringParam4 = PaymentPlugin2.getStringParam("additionalValueType", this.params);
                AdditionalValueType additionalValueType = null;
                if (stringParam4 != null) {
                    // Unknown type names are sent as no type
                    try {
                        additionalValueType = AdditionalValueType.valueOf(PaymentPlugin2.normalizeEnumName(stringParam4));
                    } catch (Throwable e) {
                        additionalValueType = null;
                    }
                }
                paymentRequestV2.setAdditionalValueType(additionalValueType);
                paymentRequestV2.setBeforePrintAdditionalInfoMerchant(PaymentPlugin2.getStringParam("beforePrintAdditionalInfoMerchant", this.params));
                paymentRequestV2.setBeforePrintAdditionalInfoCustomer(PaymentPlugin2.getStringParam("beforePrintAdditionalInfoCustomer", this.params));
                paymentRequestV2.setAfterPrintAdditionalInfoMerchant(PaymentPlugin2.getStringParam("afterPrintAdditionalInfoMerchant", this.params));
                paymentRequestV2.setAfterPrintAdditionalInfoCustomer(PaymentPlugin2.getStringParam("afterPrintAdditionalInfoCustomer", this.params));
                MethodChannel.Result callback = this.callback;
                try {
                    // The monitor is marked bound before starting so card events during the
                    // payment are tracked; it is reset on a synchronous failure here and on both
                    // outcomes in StartPaymentCallback.
                    CardPresenceMonitor cardPresenceMonitor = PaymentPlugin2.cachedHandler;
                    if (cardPresenceMonitor != null) {
                        cardPresenceMonitor.bound = true;
                    }
                    client.startPaymentV2(paymentRequestV2, new StartPaymentCallback(autoConfirm, client, callback));
                } catch (ClientException e3) {
                    CardPresenceMonitor cardPresenceMonitor2 = PaymentPlugin2.cachedHandler;
                    if (cardPresenceMonitor2 != null) {
                        cardPresenceMonitor2.lastStatus = null;
                        cardPresenceMonitor2.bound = false;
                    }
                    callback.success(PaymentPlugin2.exceptionResponse(e3));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final MethodChannel.Result callback;

    public final Object payload;

    public final Map params;

    /**
     * Payment: payload is the amount in cents.
     */
    public PaymentOperation(Map map, MethodChannel.Result callback, Long amount) {
        this.kind = 2;
        this.params = map;
        this.callback = callback;
        this.payload = amount;
    }

    /**
     * Reprint: payload is the payment id.
     */
    public PaymentOperation(MethodChannel.Result callback, Map map, String paymentId) {
        this.kind = 0;
        this.callback = callback;
        this.params = map;
        this.payload = paymentId;
    }

    /**
     * Reversal: payload is the payment id. Differs from the reprint constructor only in argument
     * order.
     */
    public PaymentOperation(MethodChannel.Result callback, String paymentId, Map map) {
        this.kind = 1;
        this.callback = callback;
        this.payload = paymentId;
        this.params = map;
    }
}
