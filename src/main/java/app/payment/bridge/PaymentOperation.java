/*
 * Builds one payment SDK request from a Flutter argument map and submits it on the PaymentClient
 * passed to invoke. The constructor used fixes kind: (Map, Result, Long) starts a payment for the
 * amount, (Result, Map, String) reprints a receipt and (Result, String, Map) reverses a payment,
 * the last two both by payment id. Each request's outcome goes to a dedicated callback that
 * answers the stored Result. A ClientException thrown while submitting is answered at once with
 * exceptionResponse, and for a payment the shared card presence monitor is flagged before
 * submission.
 */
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
     * Expects its argument to be a PaymentClient; any other type fails the cast. It returns Unit
     * so it fits a Kotlin function from client to Unit.
     */
    @Override
    public Object invoke(Object obj) {
        // kind 0 is a reprint and 1 a reversal; 2, or any other value, falls to the payment
        // branch.
        switch (this.kind) {
            case 0: {
                PaymentClient client = (PaymentClient) obj;
                ReprintReceiptRequestV2 reprintReceiptRequestV2 = new ReprintReceiptRequestV2();
                reprintReceiptRequestV2.setApplicationInfo(PaymentPluginState.buildApplicationInfo(this.params));
                reprintReceiptRequestV2.setPaymentId((String) this.payload);
                // Reprint defaults: both receipts are printed and neither is previewed when the
                // flags are absent.
                Boolean printMerchantReceipt = PaymentPluginState.getBooleanParam("printMerchantReceipt", this.params);
                reprintReceiptRequestV2.setPrintMerchantReceipt(printMerchantReceipt == null ? Boolean.TRUE : printMerchantReceipt);
                Boolean printCustomerReceipt = PaymentPluginState.getBooleanParam("printCustomerReceipt", this.params);
                reprintReceiptRequestV2.setPrintCustomerReceipt(printCustomerReceipt == null ? Boolean.TRUE : printCustomerReceipt);
                Boolean previewMerchantReceipt = PaymentPluginState.getBooleanParam("previewMerchantReceipt", this.params);
                reprintReceiptRequestV2.setPreviewMerchantReceipt(previewMerchantReceipt == null ? Boolean.FALSE : previewMerchantReceipt);
                Boolean previewCustomerReceipt = PaymentPluginState.getBooleanParam("previewCustomerReceipt", this.params);
                reprintReceiptRequestV2.setPreviewCustomerReceipt(previewCustomerReceipt == null ? Boolean.FALSE : previewCustomerReceipt);
                MethodChannel.Result callback = this.callback;
                try {
                    client.reprintV2(reprintReceiptRequestV2, new ReprintCallback(callback));
                } catch (ClientException e) {
                    callback.success(PaymentPluginState.exceptionResponse(e));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PaymentClient client = (PaymentClient) obj;
                ReversePaymentRequestV2 reversePaymentRequestV2 = new ReversePaymentRequestV2();
                // The payload is the payment id given to the reversal constructor.
                reversePaymentRequestV2.setPaymentId((String) this.payload);
                String appTransactionId = PaymentPluginState.getStringParam("appTransactionId", this.params);
                // Without an explicit appTransactionId, the payment id doubles as the transaction
                // id.
                if (appTransactionId == null) {
                    appTransactionId = (String) this.payload;
                }
                reversePaymentRequestV2.setAppTransactionId(appTransactionId);
                reversePaymentRequestV2.setCredentials(PaymentPluginState.buildCredentials(this.params));
                Number amount = PaymentPluginState.getLongParam("amount", this.params);
                // The value is only set when an amount is given; with none, the request is sent
                // without a value.
                if (amount != null) {
                    reversePaymentRequestV2.setValue(PaymentPluginState.centsToDecimal(amount.longValue()));
                }
                // Reversal defaults differ from reprint: receipts are not printed, but both are
                // previewed when the flags are absent.
                Boolean printMerchantReceipt = PaymentPluginState.getBooleanParam("printMerchantReceipt", this.params);
                reversePaymentRequestV2.setPrintMerchantReceipt(printMerchantReceipt != null ? printMerchantReceipt.booleanValue() : false);
                Boolean printCustomerReceipt = PaymentPluginState.getBooleanParam("printCustomerReceipt", this.params);
                reversePaymentRequestV2.setPrintCustomerReceipt(printCustomerReceipt != null ? printCustomerReceipt.booleanValue() : false);
                Boolean previewMerchantReceipt = PaymentPluginState.getBooleanParam("previewMerchantReceipt", this.params);
                reversePaymentRequestV2.setPreviewMerchantReceipt(previewMerchantReceipt != null ? previewMerchantReceipt.booleanValue() : true);
                Boolean previewCustomerReceipt = PaymentPluginState.getBooleanParam("previewCustomerReceipt", this.params);
                reversePaymentRequestV2.setPreviewCustomerReceipt(previewCustomerReceipt != null ? previewCustomerReceipt.booleanValue() : true);
                Boolean autoConfirm = PaymentPluginState.getBooleanParam("autoConfirm", this.params);
                // autoConfirme is read as a fallback key. If neither key is present, null is
                // passed to setAutoConfirm.
                reversePaymentRequestV2.setAutoConfirm(autoConfirm == null ? PaymentPluginState.getBooleanParam("autoConfirme", this.params) : autoConfirm);
                reversePaymentRequestV2.setProductShortName(PaymentPluginState.getStringParam("productShortName", this.params));
                reversePaymentRequestV2.setBeforePrintAdditionalInfoMerchant(PaymentPluginState.getStringParam("beforePrintAdditionalInfoMerchant", this.params));
                reversePaymentRequestV2.setBeforePrintAdditionalInfoCustomer(PaymentPluginState.getStringParam("beforePrintAdditionalInfoCustomer", this.params));
                reversePaymentRequestV2.setAfterPrintAdditionalInfoMerchant(PaymentPluginState.getStringParam("afterPrintAdditionalInfoMerchant", this.params));
                reversePaymentRequestV2.setAfterPrintAdditionalInfoCustomer(PaymentPluginState.getStringParam("afterPrintAdditionalInfoCustomer", this.params));
                MethodChannel.Result callback = this.callback;
                try {
                    client.reversePaymentV2(reversePaymentRequestV2, new ReversePaymentCallback(callback));
                } catch (ClientException e) {
                    callback.success(PaymentPluginState.exceptionResponse(e));
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer operationMethodAllowed;
                PaymentClient client = (PaymentClient) obj;
                // installments feeds both the payment type conversion and the installment count
                // set further down.
                Integer installments = PaymentPluginState.getIntParam("installments", this.params);
                Boolean autoConfirmParam = PaymentPluginState.getBooleanParam("autoConfirm", this.params);
                // Here autoConfirm is primitive: absent keys mean false, and an explicit
                // autoConfirm wins over autoConfirme.
                boolean autoConfirm = false;
                if (autoConfirmParam == null) {
                    Boolean autoConfirmeParam = PaymentPluginState.getBooleanParam("autoConfirme", this.params);
                    if (autoConfirmeParam != null) {
                        autoConfirm = autoConfirmeParam.booleanValue();
                    }
                } else {
                    autoConfirm = autoConfirmParam.booleanValue();
                }
                PaymentRequestV2 paymentRequestV2 = new PaymentRequestV2();
                // The payload is the Long amount from the payment constructor. It must be
                // non-null, since unboxing a null amount throws here.
                paymentRequestV2.setValue(PaymentPluginState.centsToDecimal(((Number) this.payload).longValue()));
                String appTransactionIdParam = PaymentPluginState.getStringParam("appTransactionId", this.params);
                String appTransactionId = appTransactionIdParam;
                // Transaction id precedence is appTransactionId, then merchantChargeId, then a
                // fresh random UUID. For example, if only merchantChargeId "M1" is given the id is
                // "M1"; if neither is given, each call gets a new UUID.
                if (appTransactionIdParam == null) {
                    String merchantChargeId = PaymentPluginState.getStringParam("merchantChargeId", this.params);
                    appTransactionId = merchantChargeId;
                    if (merchantChargeId == null) {
                        appTransactionId = UUID.randomUUID().toString();
                    }
                }
                paymentRequestV2.setAppTransactionId(appTransactionId);
                paymentRequestV2.setAppInfo(PaymentPluginState.buildApplicationInfo(this.params));
                Object paymentTypesParam = this.params.get("paymentTypes");
                // A paymentTypes value that is not a List is treated as absent.
                List requestedTypes = paymentTypesParam instanceof List ? (List) paymentTypesParam : null;
                List paymentTypes = null;
                // Each entry is stringified (null stays null) and converted, and entries the
                // conversion rejects are dropped. A non-empty list whose entries are all rejected
                // leaves an empty, non-null list, so the single-type fallback does not run and no
                // type is sent.
                if (requestedTypes != null && !requestedTypes.isEmpty()) {
                    ArrayList converted = new ArrayList();
                    for (Object entry : requestedTypes) {
                        PaymentType paymentType = PaymentPluginState.toPaymentType(entry != null ? entry.toString() : null, installments, PaymentPluginState.getStringParam("installmentType", this.params));
                        if (paymentType != null) {
                            converted.add(paymentType);
                        }
                    }
                    paymentTypes = converted;
                }
                // This runs when paymentTypes is absent, not a list or empty. It converts one type
                // from paymentType, defaulting to "debit"; if that is rejected too, an empty list
                // is sent.
                if (paymentTypes == null) {
                    String paymentTypeParam = PaymentPluginState.getStringParam("paymentType", this.params);
                    PaymentType paymentType = PaymentPluginState.toPaymentType(paymentTypeParam == null ? "debit" : paymentTypeParam, installments, PaymentPluginState.getStringParam("installmentType", this.params));
                    paymentTypes = paymentType != null ? CollectionsKt.listOf(paymentType) : CollectionsKt.emptyList();
                }
                paymentRequestV2.setPaymentTypes(paymentTypes);
                // Installments are only set above 1. For example, 3 is sent, while 1, 0 or an
                // absent value leave the field unset.
                if ((installments != null ? installments.intValue() : 0) > 1) {
                    paymentRequestV2.setInstallments(installments);
                }
                Integer operationMethodAllowedParam = PaymentPluginState.getIntParam("operationMethodAllowed", this.params);
                if (operationMethodAllowedParam != null) {
                    operationMethodAllowed = operationMethodAllowedParam;
                } else {
                    // An absent operationMethodAllowed is sent as 0.
                    operationMethodAllowed = 0;
                }
                paymentRequestV2.setOperationMethodAllowed(operationMethodAllowed);
                Boolean printMerchantReceipt = PaymentPluginState.getBooleanParam("printMerchantReceipt", this.params);
                // Payment defaults: no receipt is printed or previewed unless a flag says so.
                paymentRequestV2.setPrintMerchantReceipt(printMerchantReceipt == null ? Boolean.FALSE : printMerchantReceipt);
                Boolean printCustomerReceipt = PaymentPluginState.getBooleanParam("printCustomerReceipt", this.params);
                paymentRequestV2.setPrintCustomerReceipt(printCustomerReceipt == null ? Boolean.FALSE : printCustomerReceipt);
                Boolean previewMerchantReceipt = PaymentPluginState.getBooleanParam("previewMerchantReceipt", this.params);
                paymentRequestV2.setPreviewMerchantReceipt(previewMerchantReceipt == null ? Boolean.FALSE : previewMerchantReceipt);
                Boolean previewCustomerReceipt = PaymentPluginState.getBooleanParam("previewCustomerReceipt", this.params);
                paymentRequestV2.setPreviewCustomerReceipt(previewCustomerReceipt == null ? Boolean.FALSE : previewCustomerReceipt);
                paymentRequestV2.setNote(PaymentPluginState.getStringParam("note", this.params));
                paymentRequestV2.setDni(PaymentPluginState.getStringParam("dni", this.params));
                paymentRequestV2.setProductShortName(PaymentPluginState.getStringParam("productShortName", this.params));
                paymentRequestV2.setMerchantGroupCode(PaymentPluginState.getStringParam("merchantGroupCode", this.params));
                // allowBenefit is passed as given, null included.
                paymentRequestV2.setAllowBenefit(PaymentPluginState.getBooleanParam("allowBenefit", this.params));
                Number additionalAmount = PaymentPluginState.getLongParam("additionalAmount", this.params);
                // The additional value is only set when additionalAmount is present, and it goes
                // through centsToDecimal like the main value.
                if (additionalAmount != null) {
                    paymentRequestV2.setAdditionalValue(PaymentPluginState.centsToDecimal(additionalAmount.longValue()));
                }
                String additionalValueTypeName = PaymentPluginState.getStringParam("additionalValueType", this.params);
                AdditionalValueType additionalValueType = null;
                if (additionalValueTypeName != null) {
                    // Unknown type names are sent as no type
                    try {
                        additionalValueType = AdditionalValueType.valueOf(PaymentPluginState.normalizeEnumName(additionalValueTypeName));
                    } catch (Throwable e) {
                        additionalValueType = null;
                    }
                }
                paymentRequestV2.setAdditionalValueType(additionalValueType);
                paymentRequestV2.setBeforePrintAdditionalInfoMerchant(PaymentPluginState.getStringParam("beforePrintAdditionalInfoMerchant", this.params));
                paymentRequestV2.setBeforePrintAdditionalInfoCustomer(PaymentPluginState.getStringParam("beforePrintAdditionalInfoCustomer", this.params));
                paymentRequestV2.setAfterPrintAdditionalInfoMerchant(PaymentPluginState.getStringParam("afterPrintAdditionalInfoMerchant", this.params));
                paymentRequestV2.setAfterPrintAdditionalInfoCustomer(PaymentPluginState.getStringParam("afterPrintAdditionalInfoCustomer", this.params));
                MethodChannel.Result callback = this.callback;
                try {
                    // The monitor is marked as in a payment before starting, so the reader is not
                    // polled during the payment; it is reset on a synchronous failure here and on
                    // both outcomes in StartPaymentCallback.
                    CardPresenceMonitor cardPresenceMonitor = PaymentPluginState.cardPresenceMonitor;
                    if (cardPresenceMonitor != null) {
                        cardPresenceMonitor.paymentInProgress = true;
                    }
                    // StartPaymentCallback gets the same client so it can confirm the payment when
                    // autoConfirm is true.
                    client.startPaymentV2(paymentRequestV2, new StartPaymentCallback(autoConfirm, client, callback));
                } catch (ClientException e) {
                    CardPresenceMonitor cardPresenceMonitor = PaymentPluginState.cardPresenceMonitor;
                    if (cardPresenceMonitor != null) {
                        cardPresenceMonitor.lastStatus = null;
                        cardPresenceMonitor.paymentInProgress = false;
                    }
                    callback.success(PaymentPluginState.exceptionResponse(e));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the branch in invoke; it is fixed by the constructor used.
     */
    public final int kind;

    public final MethodChannel.Result callback;

    /**
     * A String payment id for kinds 0 and 1, and a Long amount for kind 2.
     */
    public final Object payload;

    /**
     * The raw argument map. It is read through PaymentPluginState's typed getters, except
     * paymentTypes, which is read directly.
     */
    public final Map params;

    /**
     * Payment: kind 2, with the amount as payload.
     */
    public PaymentOperation(Map map, MethodChannel.Result callback, Long amount) {
        this.kind = 2;
        this.params = map;
        this.callback = callback;
        this.payload = amount;
    }

    /**
     * Reprint: kind 0, with the map before the payment id.
     */
    public PaymentOperation(MethodChannel.Result callback, Map map, String paymentId) {
        this.kind = 0;
        this.callback = callback;
        this.params = map;
        this.payload = paymentId;
    }

    /**
     * Reversal: kind 1, with the payment id before the map. Argument order is the only thing that
     * tells this apart from the reprint constructor.
     */
    public PaymentOperation(MethodChannel.Result callback, String paymentId, Map map) {
        this.kind = 1;
        this.callback = callback;
        this.payload = paymentId;
        this.params = map;
    }
}
