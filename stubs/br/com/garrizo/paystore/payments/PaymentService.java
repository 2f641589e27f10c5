// Stand-in for the terminal payment app's Messenger service (action garrizo.payments.api.controller) that PaymentClient binds and sends its request codes to.
package br.com.garrizo.paystore.payments;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import br.com.garrizo.android.payments.api.AcquirerCommTestResults;
import br.com.garrizo.android.payments.api.AdditionalValueType;
import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.BatchReport;
import br.com.garrizo.android.payments.api.BatchReportInfo;
import br.com.garrizo.android.payments.api.CaptureType;
import br.com.garrizo.android.payments.api.CardTestInterface;
import br.com.garrizo.android.payments.api.ColorsSdk;
import br.com.garrizo.android.payments.api.CommTestResults;
import br.com.garrizo.android.payments.api.Credentials;
import br.com.garrizo.android.payments.api.ErrorData;
import br.com.garrizo.android.payments.api.ErrorDataV2;
import br.com.garrizo.android.payments.api.GetPackageNameV2;
import br.com.garrizo.android.payments.api.InitializationRequest;
import br.com.garrizo.android.payments.api.InsertTransactionRequest;
import br.com.garrizo.android.payments.api.OperationMethod;
import br.com.garrizo.android.payments.api.PayStorePaymentRequest;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentRequest;
import br.com.garrizo.android.payments.api.PaymentRequestV2;
import br.com.garrizo.android.payments.api.PaymentStatus;
import br.com.garrizo.android.payments.api.PaymentType;
import br.com.garrizo.android.payments.api.PaymentV2;
import br.com.garrizo.android.payments.api.PixContactlessRequest;
import br.com.garrizo.android.payments.api.PrintReceiptRequest;
import br.com.garrizo.android.payments.api.QRCodeIntentStatus;
import br.com.garrizo.android.payments.api.QRCodeIntentType;
import br.com.garrizo.android.payments.api.QRCodePendenciesRequest;
import br.com.garrizo.android.payments.api.QRCodePendenciesResponse;
import br.com.garrizo.android.payments.api.QRCodePendencyRequest;
import br.com.garrizo.android.payments.api.QRCodePendencyRequestV2;
import br.com.garrizo.android.payments.api.QRCodePendencyResponse;
import br.com.garrizo.android.payments.api.RandomPaymentsRequest;
import br.com.garrizo.android.payments.api.Receipt;
import br.com.garrizo.android.payments.api.RefundRequest;
import br.com.garrizo.android.payments.api.RefundRequestV2;
import br.com.garrizo.android.payments.api.RefundV2;
import br.com.garrizo.android.payments.api.RemoveTransactionRequest;
import br.com.garrizo.android.payments.api.ReprintReceiptRequestV2;
import br.com.garrizo.android.payments.api.ReprintRequest;
import br.com.garrizo.android.payments.api.ResponseCodes;
import br.com.garrizo.android.payments.api.ReversePaymentFilterRequest;
import br.com.garrizo.android.payments.api.ReversePaymentRequest;
import br.com.garrizo.android.payments.api.ReversePaymentRequestV2;
import br.com.garrizo.android.payments.api.ReversePaymentV2;
import br.com.garrizo.android.payments.api.SettleRequestResponseV2;
import br.com.garrizo.android.payments.api.SettlementRequest;
import br.com.garrizo.android.payments.api.SetupSDKTestRequest;
import br.com.garrizo.android.payments.api.SupervisorPasswordRequest;
import br.com.garrizo.android.payments.api.UpdateTransactionRequest;
import br.com.garrizo.android.payments.api.utils.DataUtils;
import br.com.garrizo.paystore.payments.PaymentStore.Failure;
import br.com.garrizo.paystore.payments.PaymentStore.Txn;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;

/**
 * Answers each request code PaymentClient sends, once and in order: ON_SUCCESS (30) with the keys
 * PaymentClient reads, or ON_ERROR (31) with "errorData" (and "errorDataV2" for the V2 batch
 * closure). Answers are computed from the request and from what PaymentStore keeps; a card test
 * waits until the terminal's card is on the tested interface or the test is cancelled.
 */
public class PaymentService extends Service {
    public static final String PACKAGE = "br.com.garrizo.paystore.payments";
    public static final String ACTION = "garrizo.payments.api.controller";
    private static final String TAG = "PaymentAppStandIn";
    private static final String REVERSE_RESPONSE = "reversePaymentResponse";

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handle));
    /** Where the answer of a card test that still waits for its card goes. */
    private Messenger pendingCardTest;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private boolean handle(Message msg) {
        Bundle out = new Bundle();
        try {
            if (answer(msg.what, msg.getData(), out, msg.replyTo)) {
                send(msg.replyTo, PaymentClient.ON_SUCCESS, out);
            }
        } catch (Failure f) {
            send(msg.replyTo, PaymentClient.ON_ERROR, error(f, msg.what == PaymentClient.CLOSE_BATCH_V2));
        } catch (RuntimeException e) {
            Log.w(TAG, "Invalid request " + msg.what, e);
            send(msg.replyTo, PaymentClient.ON_ERROR, error(new Failure(ResponseCodes.INVALID_REQUEST, null, "Invalid request: " + e.getMessage()), msg.what == PaymentClient.CLOSE_BATCH_V2));
        }
        return true;
    }

    /** Fills the answer of one request; false when nothing is answered now. */
    private boolean answer(int what, Bundle in, Bundle out, Messenger replyTo) {
        PaymentStore s = PaymentStore.get();
        switch (what) {
            case PaymentClient.PP_CARD_TEST: { // card test: answers with the interface's expected output once the card is on it
                String tested = in.getString("ppCardTest");
                if (!tested.equals(s.setting("cardInterface"))) {
                    pendingCardTest = replyTo;
                    return false;
                }
                out.putString("ppCardTest", CardTestInterface.valueOf(tested).expectedOutput);
                return true;
            }
            case PaymentClient.PP_CANCEL: // card test cancel: the waiting test ends with "cancelled by operator"
                if (pendingCardTest != null) {
                    send(pendingCardTest, PaymentClient.ON_ERROR, error(new Failure(ResponseCodes.CANCELLED_BY_OPERATOR, null, "Card test cancelled"), false));
                    pendingCardTest = null;
                }
                return false;
            case PaymentClient.START_PAYMENT: {
                PaymentRequest r = DataUtils.fromBundle(PaymentRequest.class, in, "paymentRequest");
                json(out, "paymentResponse", pay(s, r, OperationMethod.CARD_ONLY.getId()).payment);
                return true;
            }
            case PaymentClient.REQUEST_PAYMENT: {
                PaymentRequestV2 r = PaymentRequestV2.fromBundle(in);
                out.putAll(PaymentV2.toBundle(pay(s, r, r.getOperationMethodAllowed()).payment));
                return true;
            }
            case PaymentClient.CONFIRM_PAYMENT:
            case PaymentClient.CANCEL_PAYMENT: {
                Txn t = s.require(in.getString("paymentId"));
                PaymentStore.requireStatus(t, PaymentStatus.PENDING);
                t.payment.setPaymentStatus(what == PaymentClient.CONFIRM_PAYMENT ? PaymentStatus.CONFIRMED : PaymentStatus.CANCELLED);
                return true;
            }
            case PaymentClient.START_REVERSAL: {
                ReversePaymentRequest r = DataUtils.fromBundle(ReversePaymentRequest.class, in, "reversePaymentRequest");
                json(out, REVERSE_RESPONSE, reverse(s, s.require(r.getPaymentId()), r.getAppTransactionId(), r.getValue(),
                        r.getCredentials(), null, false, false));
                return true;
            }
            case PaymentClient.START_REVERSAL_V2: {
                ReversePaymentRequestV2 r = ReversePaymentRequestV2.fromBundle(in);
                json(out, REVERSE_RESPONSE, reverse(s, s.require(r.getPaymentId()), r.getAppTransactionId(), r.getValue(),
                        r.getCredentials(), r.getAutoConfirm(), r.getPrintMerchantReceipt(), r.getPrintCustomerReceipt()));
                return true;
            }
            case PaymentClient.REVERSE_WITH_FILTER: {
                ReversePaymentFilterRequest r = ReversePaymentFilterRequest.fromBundle(in);
                credentials(r.getApplicationInfo());
                json(out, REVERSE_RESPONSE, reverse(s, match(s, r), r.getAppTransactionId(), r.getValue(),
                        r.getApplicationInfo().getCredentials(), r.getAutoConfirm(), r.getPrintMerchantReceipt(), r.getPrintCustomerReceipt()));
                return true;
            }
            case PaymentClient.CONFIRM_REVERSAL:
            case PaymentClient.CANCEL_REVERSAL: {
                Txn t = s.require(in.getString("paymentId"));
                ReversePaymentV2 r = pendingReversal(t);
                if (r == null) {
                    throw new Failure(ResponseCodes.OPERATION_NOT_ALLOWED, null, "No pending reversal of payment " + t.payment.getPaymentId());
                }
                r.setStatus(what == PaymentClient.CONFIRM_REVERSAL ? PaymentStatus.CONFIRMED : PaymentStatus.CANCELLED);
                if (what == PaymentClient.CONFIRM_REVERSAL) {
                    t.payment.setPaymentStatus(PaymentStatus.REVERSED);
                }
                return true;
            }
            case PaymentClient.START_REFUND: {
                json(out, "refundResponse", refund(s, DataUtils.fromBundle(RefundRequest.class, in, "refundPaymentRequest"), null));
                return true;
            }
            case PaymentClient.START_REFUND_V2: {
                RefundRequestV2 r = RefundRequestV2.fromBundle(in);
                out.putAll(RefundV2.toBundle(refund(s, r, r.getAutoConfirm())));
                return true;
            }
            case PaymentClient.CLOSE_BATCH:
            case PaymentClient.CLOSE_BATCH_V2: {
                SettleRequestResponseV2 c = closeBatch(s, DataUtils.fromBundle(SettlementRequest.class, in, "batchClosureRequest"));
                if (what == PaymentClient.CLOSE_BATCH) {
                    json(out, "batchClosureResponse", c);
                } else {
                    out.putAll(SettleRequestResponseV2.toBundle(c));
                }
                return true;
            }
            case PaymentClient.REPRINT: {
                ReprintRequest r = DataUtils.fromBundle(ReprintRequest.class, in, "reprintRequest");
                credentials(r.getApplicationInfo());
                Txn found = null;
                for (Txn t : s.txns) {
                    if (r.getTicketNumber() == null ? r.getApplicationInfo().getCredentials().getApplicationId().equals(t.applicationId)
                            : r.getTicketNumber().equals(t.payment.getTicketNumber())) {
                        found = t;
                    }
                }
                if (found == null) {
                    throw new Failure(ResponseCodes.PAYMENT_NOT_FOUND, null, "No payment with ticket " + r.getTicketNumber());
                }
                printer(s);
                print(s, found.payment.getReceipt(), true, true);
                return true;
            }
            case PaymentClient.REPRINT_V2: {
                ReprintReceiptRequestV2 r = ReprintReceiptRequestV2.fromBundle(in);
                Txn t = s.require(r.getPaymentId());
                printer(s);
                print(s, t.payment.getReceipt(), r.getPrintMerchantReceipt(), r.getPrintCustomerReceipt());
                out.putAll(ReprintReceiptRequestV2.toBundle(r));
                return true;
            }
            case PaymentClient.PRINT: {
                PrintReceiptRequest r = PrintReceiptRequest.fromBundle(in);
                Txn t = s.require(r.getPaymentId());
                printer(s);
                print(s, t.payment.getReceipt(), r.getPrintMerchantReceipt(), r.getPrintCustomerReceipt());
                return true;
            }
            case PaymentClient.PRINT_STRING:
            case PaymentClient.PRINT_BASE64:
                printData(s, Uri.parse(in.getString("dataPrint")));
                return true;
            case PaymentClient.GET_THEME:
                out.putAll(ColorsSdk.toBundle(s.theme));
                return true;
            case PaymentClient.SET_THEME:
                s.theme = theme(in.getString("setTheme"));
                return true;
            case PaymentClient.SET_MAIN_APP: {
                String pkg = in.getString("setMainApp");
                try {
                    getPackageManager().getPackageInfo(pkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new Failure(ResponseCodes.MAIN_APP_SET_FAIL, null, "Package not installed: " + pkg);
                }
                s.terminal.addProperty("mainApp", pkg);
                return true;
            }
            case PaymentClient.LOGO:
            case PaymentClient.RECEIPT_LOGO: {
                String logo = s.setting(what == PaymentClient.LOGO ? "logo" : "receiptLogo");
                if (logo == null) {
                    throw new Failure(what == PaymentClient.LOGO ? ResponseCodes.INVALID_LOGO : ResponseCodes.INVALID_RECEIPT_LOGO, null, "No logo set");
                }
                out.putString(what == PaymentClient.LOGO ? "applogo" : "receiptLogo", logo);
                return true;
            }
            case PaymentClient.GET_PACKAGE_NAME: {
                GetPackageNameV2 name = new GetPackageNameV2();
                name.setPackagename(PACKAGE);
                out.putAll(GetPackageNameV2.toBundle(name));
                return true;
            }
            case PaymentClient.START_INITIALIZATION: {
                online(s, ResponseCodes.INITIALIZATION_FAILED);
                InitializationRequest r = in.containsKey("InitializationRequest") ? InitializationRequest.fromBundle(in) : null;
                String action = r != null ? r.getActivityAction() : in.getString("activityAction");
                if (TextUtils.isEmpty(action)) {
                    throw new Failure(ResponseCodes.INVALID_REQUEST, null, "activityAction is required");
                }
                s.activityAction = action;
                s.installToken = r != null ? r.getInstallToken() : null;
                return true;
            }
            case PaymentClient.PUSH_PAYMENTS: // push payments: sends the payments not yet sent
                online(s, ResponseCodes.PAYMENT_APP_COULD_NOT_BE_CONTACTED);
                for (Txn t : s.txns) {
                    t.synced = true;
                }
                return true;
            case PaymentClient.START_EXTRACTION:
                online(s, ResponseCodes.EXTRACTION_FAILED);
                return true;
            case PaymentClient.GET_NOTIFICATIONS:
                online(s, ResponseCodes.NOTIFICATIONS_FAILED);
                return true;
            case PaymentClient.START_ECHO_TEST: {
                boolean up = Boolean.parseBoolean(s.setting("network"));
                AcquirerCommTestResults.CommTestStatus status = up ? AcquirerCommTestResults.CommTestStatus.ONLINE
                        : AcquirerCommTestResults.CommTestStatus.OFFLINE;
                AcquirerCommTestResults acquirer = new AcquirerCommTestResults();
                acquirer.setAcquirerName(s.setting("acquirerName"));
                acquirer.setAcquirerStatus(status);
                acquirer.setServerStatus(status);
                CommTestResults r = new CommTestResults();
                r.setConnectedNetwork(up);
                r.setStoreStatus(up);
                r.setPaystoreInit(s.activityAction != null);
                r.setServerName(s.setting("acquirerName"));
                r.setServerStatus(status);
                r.setAcquirerResults(new ArrayList<>(Collections.singletonList(acquirer)));
                out.putString("echoTestResponse", DataUtils.toJson(r));
                return true;
            }
            case PaymentClient.QRCODE_PENDENCIES: {
                QRCodePendenciesRequest r = DataUtils.fromBundle(QRCodePendenciesRequest.class, in, "qrCodePendenciesRequest");
                credentials(r.getApplicationInfo());
                List<QRCodePendenciesResponse> list = new ArrayList<>();
                for (Txn t : s.txns) {
                    ReversePaymentV2 reversal = pendingReversal(t);
                    if (t.payment.getQrId() != null && r.getApplicationInfo().getCredentials().getApplicationId().equals(t.applicationId)
                            && (t.payment.getPaymentStatus() == PaymentStatus.PENDING || reversal != null)) {
                        QRCodePendenciesResponse q = new QRCodePendenciesResponse();
                        q.setQrId(t.payment.getQrId());
                        q.setValue(t.payment.getValue());
                        q.setDate(t.payment.getPaymentDate());
                        q.setAppTransactionId(t.payment.getAppTransactionId());
                        q.setQrType(reversal != null ? QRCodeIntentType.REVERSAL : QRCodeIntentType.PAYMENT);
                        list.add(q);
                    }
                }
                out.putAll(QRCodePendenciesResponse.toBundle(list));
                return true;
            }
            case PaymentClient.QRCODE_PENDENCY: {
                boolean v2 = QRCodePendencyRequestV2.isV2Request(in);
                QRCodePendencyRequest r = v2 ? QRCodePendencyRequestV2.fromBundle(in)
                        : DataUtils.fromBundle(QRCodePendencyRequest.class, in, "qrCodePendencyRequest");
                credentials(r.getApplicationInfo());
                Txn found = null;
                for (Txn t : s.txns) {
                    if (t.payment.getQrId() != null && (t.payment.getQrId().equals(r.getQrId())
                            || v2 && Objects.equals(t.payment.getAppTransactionId(), ((QRCodePendencyRequestV2) r).getAppTransactionId()))) {
                        found = t;
                    }
                }
                if (found == null) {
                    throw new Failure(ResponseCodes.PAYMENT_NOT_FOUND, null, "No QR payment " + r.getQrId());
                }
                ReversePaymentV2 reversal = found.reversals.isEmpty() ? null : found.reversals.get(found.reversals.size() - 1);
                QRCodePendencyResponse q = new QRCodePendencyResponse();
                q.setPayment(found.payment);
                q.setReversePayment(reversal);
                q.setType(reversal != null ? QRCodeIntentType.REVERSAL : QRCodeIntentType.PAYMENT);
                q.setStatus(qrStatus(reversal != null ? reversal.getStatus() : found.payment.getPaymentStatus()));
                out.putAll(QRCodePendencyResponse.toBundle(q));
                return true;
            }
            case PaymentClient.PIX_CONTACTLESS_START: {
                PixContactlessRequest r = PixContactlessRequest.fromBundle(in);
                if (!Boolean.parseBoolean(s.setting("contactlessPix"))) {
                    throw new Failure(ResponseCodes.TERMINAL_NOT_SUPPORTED_PIX_CONTACTLESS, null, "The terminal does not support contactless Pix");
                }
                s.pixQrCode = r.getQrCode();
                out.putAll(PixContactlessRequest.toBundle(r));
                return true;
            }
            case PaymentClient.PIX_CONTACTLESS_ABORT:
                if (s.pixQrCode == null) {
                    throw new Failure(ResponseCodes.OPERATION_NOT_ALLOWED, null, "No contactless Pix running");
                }
                s.pixQrCode = null;
                return true;
            case PaymentClient.SUPERVISOR_PASSWORD_CHECK: {
                SupervisorPasswordRequest r = DataUtils.fromJson(in.getString("supervisorPasswordRequest"), SupervisorPasswordRequest.class);
                if (TextUtils.isEmpty(r.getSupervisorPasswordCheck())) {
                    throw new Failure(ResponseCodes.SUPERVISOR_PASSWORD_NOT_PROVIDED_ERROR, null, "No supervisor password given");
                }
                out.putBoolean("checkSupervisorPasswordResult", r.getSupervisorPasswordCheck().equals(s.setting("supervisorPassword")));
                return true;
            }
            case PaymentClient.SETUP_SDK_TEST:
                s.sdkTest = SetupSDKTestRequest.fromBundle(in);
                return true;
            case PaymentClient.FINISH_SDK_TEST:
                if (s.sdkTest == null) {
                    throw new Failure(ResponseCodes.OPERATION_NOT_ALLOWED, null, "No SDK test running");
                }
                s.sdkTest = null;
                return true;
            case PaymentClient.RANDOM_PAYMENTS: {
                RandomPaymentsRequest r = RandomPaymentsRequest.fromBundle(in);
                credentials(r.getApplicationInfo());
                long from = r.getStartPaymentsDate().getTime();
                long span = r.getFinalPaymentsDate().getTime() - from;
                BigDecimal range = r.getMaxValue().subtract(r.getMinValue());
                PaymentType type = PaymentType.CREDIT;
                for (PaymentType candidate : PaymentType.values()) {
                    type = candidate.getId() == r.getTransactionType() ? candidate : type;
                }
                for (int i = 0; i < r.getTransactionQuant(); i++) {
                    Txn t = s.newTxn(r.getApplicationInfo().getCredentials().getApplicationId());
                    fill(s, t, type, r.getMinValue().add(range.multiply(BigDecimal.valueOf(s.random.nextDouble())))
                            .setScale(2, RoundingMode.HALF_UP), new Date(from + (long) (span * s.random.nextDouble())));
                    t.payment.setPaymentStatus(PaymentStatus.CONFIRMED);
                }
                return true;
            }
            case PaymentClient.INSERT_TRANSACTION: {
                InsertTransactionRequest r = InsertTransactionRequest.fromBundle(in);
                PayStorePaymentRequest ps = r.getPayment();
                Txn t = s.newTxn(ps.getExternalAppId());
                fill(s, t, PaymentType.CREDIT, ps.getValue(), ps.getPaymentDate() != null ? ps.getPaymentDate() : new Date());
                PaymentV2 p = t.payment;
                p.setAcquirerId(r.getAcquirerId());
                p.setAppTransactionId(ps.getExternalAppTransactionId());
                p.setPaymentStatus(ps.getPaymentStatus() != null ? PaymentStatus.fromId(ps.getPaymentStatus()) : PaymentStatus.CONFIRMED);
                if (ps.getAcquirerNsu() != null) {
                    p.setAcquirerNsu(ps.getAcquirerNsu());
                }
                if (ps.getAuthCode() != null) {
                    p.setAcquirerAuthorizationNumber(ps.getAuthCode());
                }
                if (ps.getPanLast4Digits() != null) {
                    p.getCard().setPanLast4Digits(ps.getPanLast4Digits());
                }
                ps.setPaymentUuid(p.getPaymentId());
                out.putAll(InsertTransactionRequest.toBundle(r));
                return true;
            }
            case PaymentClient.UPDATE_TRANSACTION: {
                UpdateTransactionRequest r = UpdateTransactionRequest.fromBundle(in);
                PaymentV2 p = s.require(r.getId()).payment;
                if (r.getPaymentStatus() != null) {
                    p.setPaymentStatus(PaymentStatus.fromId(r.getPaymentStatus()));
                }
                if (r.getValue() != null) {
                    p.setValue(r.getValue());
                }
                if (r.getAcquirerResponseCode() != null) {
                    p.setAcquirerResponseCode(r.getAcquirerResponseCode());
                }
                if (r.getAuthCode() != null) {
                    p.setAcquirerAuthorizationNumber(r.getAuthCode());
                }
                if (r.getNotes() != null) {
                    p.setNote(r.getNotes());
                }
                return true;
            }
            case PaymentClient.REMOVE_TRANSACTION: {
                RemoveTransactionRequest r = RemoveTransactionRequest.fromBundle(in);
                if (!s.txns.removeIf(t -> Objects.equals(t.payment.getAppTransactionId(), r.getExternalAppTransactionId())
                        && (r.getAcquirerId() == null || r.getAcquirerId().equals(t.payment.getAcquirerId())))) {
                    throw new Failure(ResponseCodes.PAYMENT_NOT_FOUND, null, "No transaction " + r.getExternalAppTransactionId());
                }
                return true;
            }
            default:
                throw new Failure(ResponseCodes.OPERATION_NOT_AVAILABLE, null, "Operation not available: " + what);
        }
    }

    /** A payment made and kept as PENDING until confirmed or cancelled, or DENIED by a set decline. */
    private static Txn pay(PaymentStore s, PaymentRequest r, Integer operationMethod) {
        credentials(r.getAppInfo());
        if (r.getValue() == null || r.getValue().signum() <= 0) {
            throw new Failure(ResponseCodes.INVALID_REQUEST, null, "A positive value is required");
        }
        Txn t = s.newTxn(r.getAppInfo().getCredentials().getApplicationId());
        PaymentType type = r.getPaymentTypes() == null || r.getPaymentTypes().isEmpty() ? PaymentType.CREDIT : r.getPaymentTypes().get(0);
        t.operationMethod = operationMethod == null ? OperationMethod.CARD_ONLY.getId() : operationMethod;
        fill(s, t, type, r.getValue(), new Date());
        PaymentV2 p = t.payment;
        if (type == PaymentType.PIX || t.operationMethod == OperationMethod.QR_CODE_ONLY.getId()) {
            p.setCaptureType(type == PaymentType.PIX ? CaptureType.PIX : CaptureType.QR_CODE);
            p.setQrId(String.valueOf(++s.qrId));
        }
        p.setInstallments(r.getInstallments() == null ? 1 : r.getInstallments());
        p.setAppTransactionId(r.getAppTransactionId());
        boolean printMerchant = false;
        boolean printCustomer = false;
        if (r instanceof PaymentRequestV2) {
            PaymentRequestV2 v2 = (PaymentRequestV2) r;
            p.setAdditionalValue(v2.getAdditionalValue());
            p.setAdditionalValueType(v2.getAdditionalValueType() != null ? v2.getAdditionalValueType() : AdditionalValueType.NONE);
            p.setProductShortName(v2.getProductShortName() != null ? v2.getProductShortName() : type.name());
            p.setPlanId(v2.getPlanId());
            p.setAccountTypeId(v2.getAccountTypeId());
            p.setDni(v2.getDni());
            p.setNote(v2.getNote());
            p.setAdditionalData(v2.getAdditionalData());
            printMerchant = Boolean.TRUE.equals(v2.getPrintMerchantReceipt());
            printCustomer = Boolean.TRUE.equals(v2.getPrintCustomerReceipt());
        }
        if (s.declineNext != null) {
            Failure decline = s.declineNext;
            s.declineNext = null;
            p.setPaymentStatus(PaymentStatus.DENIED);
            p.setAcquirerResponseCode(decline.acquirerCode);
            throw decline;
        }
        p.setPaymentStatus(PaymentStatus.PENDING);
        print(s, p.getReceipt(), printMerchant, printCustomer);
        return t;
    }

    /** Fields every kept transaction has: type, capture, value, dates, product and receipts. */
    private static void fill(PaymentStore s, Txn t, PaymentType type, BigDecimal value, Date date) {
        PaymentV2 p = t.payment;
        p.setPaymentType(type);
        p.setCaptureType(capture(s.setting("cardInterface")));
        p.setValue(value);
        p.setInstallments(1);
        p.setPaymentDate(date);
        p.setAcquirerResponseDate(date);
        p.setPaymentDateUtc(utc(date));
        p.setAcquirerResponseDateUTC(utc(date));
        p.setAdditionalValueType(AdditionalValueType.NONE);
        p.setProductShortName(type.name());
        receipts(s, p.getReceipt(), p, t.refund ? "DEVOLUCAO" : "VENDA");
    }

    /** A reversal of a confirmed payment, PENDING until confirmed (then the payment is REVERSED) or cancelled. */
    private static ReversePaymentV2 reverse(PaymentStore s, Txn t, String appTransactionId, BigDecimal value,
                                            Credentials credentials, Boolean autoConfirm, Boolean printMerchant, Boolean printCustomer) {
        if (credentials == null || TextUtils.isEmpty(credentials.getApplicationId()) || TextUtils.isEmpty(credentials.getSecretToken())) {
            throw new Failure(ResponseCodes.INVALID_CREDENTIALS, null, "Invalid credentials");
        }
        PaymentV2 p = t.payment;
        PaymentStore.requireStatus(t, PaymentStatus.CONFIRMED);
        if (pendingReversal(t) != null) {
            throw new Failure(ResponseCodes.TRANSACTION_PENDING, null, "A reversal of payment " + p.getPaymentId() + " is pending");
        }
        if (value != null && value.compareTo(p.getValue()) != 0) {
            throw new Failure(ResponseCodes.INVALID_REQUEST, null, "The value differs from the payment's " + p.getValue());
        }
        Date now = new Date();
        ReversePaymentV2 r = new ReversePaymentV2();
        r.setPaymentId(p.getPaymentId());
        r.setAppTransactionId(appTransactionId);
        r.setValue(p.getValue());
        r.setPaymentDate(p.getPaymentDate());
        r.setCaptureType(p.getCaptureType().name());
        r.setAcquirerId(p.getAcquirerId());
        r.setTerminalId(p.getTerminalId());
        r.setQrId(p.getQrId());
        r.setCorrelationId(p.getCorrelationId());
        r.setAcquirerResponseCode("00");
        r.setAcquirerResponseDate(now);
        r.setAcquirerResponseDateUTC(utc(now));
        r.setBatchNumber(String.valueOf(s.batch));
        r.setNsuTerminal(String.valueOf(++s.nsu));
        r.setTicketNumber(++s.ticket);
        r.setAcquirerAuthorizationNumber(p.getAcquirerAuthorizationNumber());
        r.setCardHolderName(p.getCardHolderName());
        r.setCardBin(p.getCard().getBin());
        r.setPanLast4Digits(p.getCard().getPanLast4Digits());
        r.setReceipt(new Receipt());
        receipts(s, r.getReceipt(), p, "CANCELAMENTO");
        r.setStatus(PaymentStatus.PENDING);
        t.reversals.add(r);
        if (Boolean.TRUE.equals(autoConfirm)) {
            r.setStatus(PaymentStatus.CONFIRMED);
            p.setPaymentStatus(PaymentStatus.REVERSED);
        }
        print(s, r.getReceipt(), printMerchant, printCustomer);
        return r;
    }

    private static ReversePaymentV2 pendingReversal(Txn t) {
        for (ReversePaymentV2 r : t.reversals) {
            if (r.getStatus() == PaymentStatus.PENDING) {
                return r;
            }
        }
        return null;
    }

    /** The newest confirmed payment matching the filter's QR id, ticket, value and day. */
    private static Txn match(PaymentStore s, ReversePaymentFilterRequest r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Txn found = null;
        for (Txn t : s.txns) {
            PaymentV2 p = t.payment;
            if (!t.refund && p.getPaymentStatus() == PaymentStatus.CONFIRMED
                    && (r.getOriginalQRId() == null || r.getOriginalQRId().equals(p.getQrId()))
                    && (r.getTicketNumber() == null || r.getTicketNumber().equals(p.getTicketNumber()))
                    && (r.getValue() == null || r.getValue().compareTo(p.getValue()) == 0)
                    && (r.getPaymentDate() == null || day.format(r.getPaymentDate()).equals(day.format(p.getPaymentDate())))) {
                found = t;
            }
        }
        if (found == null) {
            throw new Failure(ResponseCodes.PAYMENT_NOT_FOUND, null, "No confirmed payment matches the filter");
        }
        return found;
    }

    /** A refund kept as its own transaction, PENDING unless auto-confirmed. */
    private static RefundV2 refund(PaymentStore s, RefundRequest r, Boolean autoConfirm) {
        credentials(r.getApplicationInfo());
        if (r.getValue() == null || r.getValue().signum() <= 0) {
            throw new Failure(ResponseCodes.INVALID_REQUEST, null, "A positive value is required");
        }
        Txn t = s.newTxn(r.getApplicationInfo().getCredentials().getApplicationId());
        t.refund = true;
        PaymentV2 p = t.payment;
        fill(s, t, PaymentType.CREDIT, r.getValue(), new Date());
        p.setAppTransactionId(r.getAppTransactionId());
        if (r.getProductShortName() != null) {
            p.setProductShortName(r.getProductShortName());
        }
        p.setPaymentStatus(Boolean.TRUE.equals(autoConfirm) ? PaymentStatus.CONFIRMED : PaymentStatus.PENDING);
        print(s, p.getReceipt(), r.getPrintMerchantReceipt(), r.getPrintClientReceipt());
        RefundV2 refund = new RefundV2();
        refund.setRefundId(p.getPaymentId());
        refund.setStatus(p.getPaymentStatus());
        refund.setTicketNumber(Long.valueOf(p.getTicketNumber()));
        refund.setNsuTerminal(p.getNsuTerminal());
        refund.setAcquirerId(p.getAcquirerId());
        refund.setAcquirerResponseCode(p.getAcquirerResponseCode());
        refund.setAcquirerResponseDate(p.getAcquirerResponseDate());
        refund.setAcquirerAuthorizationNumber(p.getAcquirerAuthorizationNumber());
        refund.setTerminalId(p.getTerminalId());
        refund.setBatchNumber(p.getBatchNumber());
        refund.setProductShortName(p.getProductShortName());
        refund.setCardHolderName(p.getCardHolderName());
        refund.setCardBin(p.getCard().getBin());
        refund.setPanLast4Digits(p.getCard().getPanLast4Digits());
        refund.setReceipt(p.getReceipt());
        return refund;
    }

    /** Closes the open batch with its sales, annulments and devolutions per product; a pending payment blocks it. */
    private static SettleRequestResponseV2 closeBatch(PaymentStore s, SettlementRequest r) {
        credentials(r.getApplicationInfo());
        List<Txn> batch = new ArrayList<>();
        TreeSet<String> products = new TreeSet<>();
        for (Txn t : s.txns) {
            if (t.batch == s.batch) {
                if (t.payment.getPaymentStatus() == PaymentStatus.PENDING || pendingReversal(t) != null) {
                    throw new Failure(ResponseCodes.TRANSACTION_PENDING, null, "Payment " + t.payment.getPaymentId() + " is pending");
                }
                batch.add(t);
                products.add(t.payment.getProductShortName());
            }
        }
        List<BatchReport> reports = new ArrayList<>();
        for (String product : products) {
            BatchReport report = new BatchReport();
            report.setProductName(product);
            report.setTransactionReportInfo(report(batch, product));
            reports.add(report);
        }
        SettleRequestResponseV2 c = new SettleRequestResponseV2();
        c.setBatchNumber(String.valueOf(s.batch));
        c.setTerminalId(s.setting("terminalId"));
        c.setAcquirerResponseCode("00");
        c.setBatchClosureDate(new Date());
        c.setBatchReports(reports);
        c.setTotalReportInfos(report(batch, null));
        StringBuilder via = new StringBuilder(s.setting("merchantName")).append("\nFECHAMENTO DO LOTE ").append(s.batch);
        String[] labels = {"VENDAS", "CANCELAMENTOS", "DEVOLUCOES"};
        for (int i = 0; i < labels.length; i++) {
            BatchReportInfo info = c.getTotalReportInfos().get(i);
            via.append('\n').append(labels[i]).append(' ').append(info.getQuantity()).append(" R$ ").append(info.getValue());
        }
        c.setMerchantVia(via.toString());
        if (Boolean.TRUE.equals(r.getPrintMerchantReceipt())) {
            s.paper.append(c.getMerchantVia()).append('\n');
        }
        s.batch++;
        return c;
    }

    /** Counts and sums of sales, annulments and devolutions (of one product, or all when null). */
    private static List<BatchReportInfo> report(List<Txn> batch, String product) {
        List<BatchReportInfo> infos = new ArrayList<>();
        for (String item : new String[]{BatchReportInfo.SALE, BatchReportInfo.ANNULMENT, BatchReportInfo.DEVOLUTION}) {
            int quantity = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (Txn t : batch) {
                PaymentStatus st = t.payment.getPaymentStatus();
                String kind = t.refund ? (st == PaymentStatus.CONFIRMED ? BatchReportInfo.DEVOLUTION : null)
                        : st == PaymentStatus.CONFIRMED ? BatchReportInfo.SALE : st == PaymentStatus.REVERSED ? BatchReportInfo.ANNULMENT : null;
                if (item.equals(kind) && (product == null || product.equals(t.payment.getProductShortName()))) {
                    quantity++;
                    sum = sum.add(t.payment.getValue());
                }
            }
            infos.add(new BatchReportInfo(item, quantity, sum));
        }
        return infos;
    }

    /** Reads the print job back through the print provider and puts its text or image on paper. */
    private void printData(PaymentStore s, Uri uri) {
        printer(s);
        try (Cursor c = getContentResolver().query(uri, null, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                throw new Failure(ResponseCodes.PRINT_ERROR, null, "No print data at " + uri);
            }
            byte[] data;
            try (GZIPInputStream zip = new GZIPInputStream(new ByteArrayInputStream(c.getBlob(c.getColumnIndexOrThrow("content"))))) {
                data = zip.readAllBytes();
            } catch (IOException e) {
                throw new Failure(ResponseCodes.PRINT_ERROR, null, "Unreadable print data: " + e.getMessage());
            }
            if (c.getInt(c.getColumnIndexOrThrow("isBase64")) == 1) {
                try {
                    s.paper.append("[image ").append(Base64.decode(data, Base64.DEFAULT).length).append(" bytes]\n");
                } catch (IllegalArgumentException e) {
                    throw new Failure(ResponseCodes.INVALID_BITMAP, null, "Invalid image: " + e.getMessage());
                }
            } else {
                s.paper.append(new String(data, StandardCharsets.UTF_8)).append('\n');
            }
            if (c.getInt(c.getColumnIndexOrThrow("executeFeed")) == 1) {
                s.paper.append("\n\n\n");
            }
        }
    }

    /** Fails while an SDK test mocks a printer status. */
    private static void printer(PaymentStore s) {
        if (s.sdkTest != null && s.sdkTest.getMockPrinterStatus() != null) {
            switch (s.sdkTest.getMockPrinterStatus()) {
                case BUSY:
                    throw new Failure(ResponseCodes.BUSY, null, "Printer busy");
                case NO_PAPER:
                    throw new Failure(ResponseCodes.THERE_IS_NO_PAPER, null, "No paper");
                default:
                    throw new Failure(ResponseCodes.PRINT_ERROR, null, "Printer failure");
            }
        }
    }

    private static void print(PaymentStore s, Receipt receipt, Boolean merchant, Boolean customer) {
        if (Boolean.TRUE.equals(merchant)) {
            s.paper.append(receipt.getMerchantVia()).append('\n');
        }
        if (Boolean.TRUE.equals(customer)) {
            s.paper.append(receipt.getClientVia()).append('\n');
        }
    }

    private static void receipts(PaymentStore s, Receipt receipt, PaymentV2 p, String kind) {
        String body = s.setting("merchantName") + "\nCNPJ " + s.setting("nationalId") + "\nTERMINAL " + p.getTerminalId()
                + "\n" + kind + " " + p.getPaymentType() + " R$ " + p.getValue().toPlainString()
                + "\n" + p.getCard().getBrand() + " ************" + p.getCard().getPanLast4Digits()
                + "\nNSU " + p.getNsuTerminal() + " AUT " + p.getAcquirerAuthorizationNumber() + "\n";
        receipt.setMerchantVia(body + "VIA ESTABELECIMENTO");
        receipt.setClientVia(body + "VIA CLIENTE");
    }

    private static ColorsSdk theme(String style) {
        try {
            ColorsSdk t = new Gson().fromJson(style, ColorsSdk.class);
            for (String color : new String[]{t.getColorPrimary(), t.getColorPrimaryDark(), t.getColorPrimaryLight(), t.getColorAccent()}) {
                Color.parseColor(color);
            }
            return t;
        } catch (RuntimeException e) {
            throw new Failure(ResponseCodes.INVALID_THEME, null, "Invalid theme: " + style);
        }
    }

    private static void online(PaymentStore s, String code) {
        if (!Boolean.parseBoolean(s.setting("network"))) {
            throw new Failure(code, null, "No network");
        }
    }

    private static void credentials(ApplicationInfo app) {
        if (app == null || app.getCredentials() == null || TextUtils.isEmpty(app.getCredentials().getApplicationId())
                || TextUtils.isEmpty(app.getCredentials().getSecretToken())) {
            throw new Failure(ResponseCodes.INVALID_CREDENTIALS, null, "Invalid credentials");
        }
    }

    private static CaptureType capture(String cardInterface) {
        switch (cardInterface) {
            case "KEYBOARD":
                return CaptureType.MANUAL;
            case "MAGSTRIPE":
                return CaptureType.MAGNETIC_STRIP;
            case "NFC_MAGSTRIPE":
                return CaptureType.MAGNETIC_STRIP_CONTACTLESS;
            case "NFC_CHIP":
                return CaptureType.CHIP_CONTACTLESS;
            default:
                return CaptureType.CHIP;
        }
    }

    private static QRCodeIntentStatus qrStatus(PaymentStatus status) {
        switch (status) {
            case CONFIRMED:
                return QRCodeIntentStatus.CONFIRMED;
            case CANCELLED:
                return QRCodeIntentStatus.CANCELED;
            case REVERSED:
                return QRCodeIntentStatus.REVERSED;
            case DENIED:
                return QRCodeIntentStatus.DENIED;
            default:
                return QRCodeIntentStatus.PENDING;
        }
    }

    static String utc(Date date) {
        return DateTimeFormatter.ISO_INSTANT.format(date.toInstant());
    }

    private static void json(Bundle out, String key, Object value) {
        out.putString(key, DataUtils.toJson(value));
    }

    private static Bundle error(Failure f, boolean v2) {
        Bundle b = v2 ? ErrorDataV2.toBundle(new ErrorDataV2(f.code, f.acquirerCode, f.getMessage(), f.getMessage())) : new Bundle();
        b.putString("errorData", DataUtils.toJson(new ErrorData(f.code, f.acquirerCode, f.getMessage())));
        return b;
    }

    private static void send(Messenger to, int what, Bundle data) {
        Message reply = Message.obtain(null, what);
        reply.setData(data);
        try {
            to.send(reply);
        } catch (RemoteException e) {
            Log.w(TAG, "Reply lost", e);
        }
    }
}
