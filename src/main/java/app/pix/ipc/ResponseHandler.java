/*
 * Turns replies from the Pix app service into callback results and plugin events, picking the
 * pending request in IpcClient by the reply's what code. Codes come in pairs: the even one from
 * 100 to 116 is a success that emits a named event carrying the raw response and hands a built
 * response to the callback's success method, and the odd one next to it is an error passed
 * unchanged to the callback's own handler. Each handled case then clears its slot in the client,
 * whether or not a callback was waiting. Code 404 instead fails the first pending request through
 * failPending.
 */
package app.pix.ipc;

import app.log.AppLog;
import app.payment.bridge.PaymentPluginState;
import app.payment.bridge.PixLookupCallback;
import app.payment.bridge.PixResponseCallback;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;


import org.json.JSONObject;

/**
 * Handles messages on the looper it is given; IpcClient supplies the main looper, so the client's
 * pending slots are touched here on the main thread.
 */
public final class ResponseHandler extends Handler {

    public final IpcClient client;

    public ResponseHandler(IpcClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * The payload is read from the response key before dispatch; it may be null when the reply
     * carries none, and most branches pass it on unchanged.
     */
    public final void handleMessage(Message message) {
        PixLookupCallback pendingLookup;
        Intrinsics.checkNotNullParameter(message, "msg");
        AppLog.info("Response received from the Pix App " + message.what);

        String callData = message.getData().getString("response");
        // A what code with no case here is dropped: only the receipt line above is logged and no
        // pending slot is cleared.
        switch (message.what) {
            case 100:
                AppLog.info("Start Pix Payment Success: " + callData);
                // Start-payment success is the one branch that inspects the payload, to tell a
                // cancelled charge from a completed one.
                PixResponseCallback pending = this.client.pendingStartPix;
                if (pending != null) {
                    Log.i(" - PLUGIN startPix success = ", String.valueOf(callData));
                    JSONObject json;
                    // A null or unparsable payload is not an error here: json stays null, status
                    // is null, and the reply is reported as a success.
                    try {
                        if (callData != null) {
                            json = new JSONObject(callData);
                        } else {
                            json = null;
                        }
                    } catch (Exception ignored) {
                        json = null;
                    }
                    String status = json != null ? json.optString("status") : null;
                    boolean success = true;
                    // The receiving user removed the charge, so it is reported as canceled
                    boolean isCanceledByUser = Intrinsics.areEqual(
                        status,
                        "REMOVIDA_PELO_USUARIO_RECEBEDOR"
                    );

                    // A cancel still completes through callback.success, only with success false
                    // in the built response and a different event; a status of any other value, or
                    // none, gives pixPaymentSuccess with true.
                    if (isCanceledByUser) {
                        PaymentPluginState.emitEvent("pixPaymentCanceled", MapsKt.mapOf(new Pair("response", callData)));
                        success = false;
                    } else {
                        PaymentPluginState.emitEvent("pixPaymentSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    }

                    pending.callback.success(
                            PaymentPluginState.buildResponse("startPixPayment", callData, success)
                    );
                }
                // Cleared outside the null check so the slot is empty after any start-payment
                // reply, even one nobody was waiting for.
                this.client.pendingStartPix = null;
                break;

            // Codes 102 and 103 pair up for the consult by transaction id; the lookup callback
            // carries the identifier it was started with.
            case 102:
                AppLog.info("Consult Pix by Tx ID Success: " + callData);
                pendingLookup = this.client.pendingConsultPixByTxId;
                if (pendingLookup != null) {
                    Log.i(" - PLUGIN consultpixsucc = ", String.valueOf(callData));
                    // Lookup events add the stored identifier next to the raw response, under a
                    // key that varies by operation: tx_id here, txId for refunds and pixClientId
                    // for client-id consults.
                    Pair[] nameValuePairs = new Pair[2];
                    nameValuePairs[0] = new Pair("tx_id", pendingLookup.identifier);
                    nameValuePairs[1] = new Pair("response", callData);
                    PaymentPluginState.emitEvent("pixConsultByTxIdSuccess",
                            MapsKt.mapOf(nameValuePairs));
                    // buildResponse receives the operation name, raw payload and success flag; the
                    // callback gets that result, not the raw string.
                    pendingLookup.callback.success(
                            PaymentPluginState.buildResponse("consultPixByTxId", callData, true)
                    );
                }
                this.client.pendingConsultPixByTxId = null;
                break;
            // This reply names no request kind, so it fails whichever slot failPending checks
            // first; a reply with no payload makes checkNotNull throw before anything is failed.
            case 404:
                AppLog.error("Unsupported method response: " + callData);
                Intrinsics.checkNotNull(callData);
                this.client.failPending(callData);
                break;
            // Error codes emit no event and hand the raw payload, possibly null, to the callback's
            // own handler.
            case 101:
                AppLog.error("Start Pix Payment Error: " + callData);
                pending = this.client.pendingStartPix;
                if (pending != null) {
                    pending.handlePixResponse(callData);
                }
                this.client.pendingStartPix = null;
                break;
            // Error for the tx-id consult; the lookup variant of the handler is used because the
            // slot holds a lookup callback.
            case 103:
                AppLog.error("Consult Pix by Tx ID Error: " + callData);
                pendingLookup = this.client.pendingConsultPixByTxId;
                if (pendingLookup != null) {
                    pendingLookup.handleLookupResponse(callData);
                }
                this.client.pendingConsultPixByTxId = null;
                break;
            // Codes 104 and 105 cover the refund by transaction id, which keeps its callback in a
            // lookup slot like the consults.
            case 104:
                AppLog.info("Refund Pix Payment by Tx ID Success: " + callData);
                pendingLookup = this.client.pendingRefundPixByTxId;
                if (pendingLookup != null) {
                    Pair[] nameValuePairs = new Pair[2];
                    nameValuePairs[0] = new Pair("txId", pendingLookup.identifier);
                    nameValuePairs[1] = new Pair("response", callData);
                    PaymentPluginState.emitEvent("pixRefundPaymentSuccess",
                            MapsKt.mapOf(nameValuePairs));
                    pendingLookup.callback.success(
                            PaymentPluginState.buildResponse("refundPixPayment", callData, true)
                    );
                }
                this.client.pendingRefundPixByTxId = null;
                break;
            case 105:
                AppLog.error("Refund Pix Payment by Tx ID Error: " + callData);
                pendingLookup = this.client.pendingRefundPixByTxId;
                if (pendingLookup != null) {
                    pendingLookup.handleLookupResponse(callData);
                }
                this.client.pendingRefundPixByTxId = null;
                break;
            // Codes 106 and 107 serve the consult by client id, also through a lookup slot.
            case 106:
                AppLog.info("Consult Pix by Client ID Success: " + callData);
                pendingLookup = this.client.pendingConsultPixByClientId;
                if (pendingLookup != null) {
                    Pair[] nameValuePairs = new Pair[2];
                    nameValuePairs[0] = new Pair("pixClientId", pendingLookup.identifier);
                    nameValuePairs[1] = new Pair("response", callData);
                    PaymentPluginState.emitEvent("pixConsultByClientIdSuccess",
                            MapsKt.mapOf(nameValuePairs));
                    pendingLookup.callback.success(
                            PaymentPluginState.buildResponse("consultPixByPixClientId", callData, true)
                    );
                }
                this.client.pendingConsultPixByClientId = null;
                break;
            case 107:
                AppLog.error("Consult Pix by Client ID Error: " + callData);
                pendingLookup = this.client.pendingConsultPixByClientId;
                if (pendingLookup != null) {
                    pendingLookup.handleLookupResponse(callData);
                }
                this.client.pendingConsultPixByClientId = null;
                break;
            // From here the pairs 108/109 list, 110/111 sync, 112/113 consult, 114/115 refund and
            // 116/117 reports share one pattern: success emits an event holding only the response
            // and builds a result with success true, and the error code calls handlePixResponse.
            case 108:
                AppLog.info("List Pix Payment Success: " + callData);
                pending = this.client.pendingListPix;
                if (pending != null) {
                    PaymentPluginState.emitEvent("pixListPaymentsSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pending.callback.success(
                            PaymentPluginState.buildResponse("listPixPayments", callData, true)
                    );
                }
                this.client.pendingListPix = null;
                break;
            case 109:
                AppLog.error("List Pix Payment Error: " + callData);
                pending = this.client.pendingListPix;
                if (pending != null) {
                    pending.handlePixResponse(callData);
                }
                this.client.pendingListPix = null;
                break;
            case 110:
                AppLog.info("Sync Data Success: " + callData);
                pending = this.client.pendingSync;
                if (pending != null) {
                    PaymentPluginState.emitEvent("pixSynchronizeSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pending.callback.success(
                            PaymentPluginState.buildResponse("synchronizePix", callData, true)
                    );
                }
                this.client.pendingSync = null;
                break;
            case 111:
                AppLog.error("Sync Data Error: " + callData);
                pending = this.client.pendingSync;
                if (pending != null) {
                    pending.handlePixResponse(callData);
                }
                this.client.pendingSync = null;
                break;
            case 112:
                AppLog.info("Consult Pix Success: " + callData);
                pending = this.client.pendingConsultPix;
                if (pending != null) {
                    PaymentPluginState.emitEvent("pixConsultSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pending.callback.success(
                            PaymentPluginState.buildResponse("consultPix", callData, true)
                    );
                }
                this.client.pendingConsultPix = null;
                break;
            case 113:
                AppLog.error("Consult Pix Error: " + callData);
                pending = this.client.pendingConsultPix;
                if (pending != null) {
                    pending.handlePixResponse(callData);
                }
                this.client.pendingConsultPix = null;
                break;
            case 114:
                AppLog.info("Refund Pix Success: " + callData);
                pending = this.client.pendingRefundPix;
                if (pending != null) {
                    PaymentPluginState.emitEvent("pixRefundSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pending.callback.success(
                            PaymentPluginState.buildResponse("refundPix", callData, true)
                    );
                }
                this.client.pendingRefundPix = null;
                break;
            case 115:
                AppLog.error("Refund Pix Error: " + callData);
                pending = this.client.pendingRefundPix;
                if (pending != null) {
                    pending.handlePixResponse(callData);
                }
                this.client.pendingRefundPix = null;
                break;
            case 116:
                AppLog.info("Report Pix Success: " + callData);
                pending = this.client.pendingReports;
                if (pending != null) {
                    PaymentPluginState.emitEvent("pixReportsSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pending.callback.success(
                            PaymentPluginState.buildResponse("getPixReports", callData, true)
                    );
                }
                this.client.pendingReports = null;
                break;
            // Reports errors end the dispatch; like every other branch the slot is nulled even if
            // it was already empty.
            case 117:
                AppLog.error("Report Pix Error: " + callData);
                pending = this.client.pendingReports;
                if (pending != null) {
                    pending.handlePixResponse(callData);
                }
                this.client.pendingReports = null;
                break;
        }
    }
}
