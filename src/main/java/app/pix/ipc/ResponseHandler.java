package app.pix.ipc;

import app.log.AppLog;
import app.payment.bridge.PaymentPlugin2;
import app.payment.bridge.PixLookupCallback;
import app.payment.bridge.PixResponseCallback;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public final class ResponseHandler extends Handler {

    public final IpcClient client;

    public ResponseHandler(IpcClient ipcClient, Looper looper) {
        super(looper);
        this.client = ipcClient;
    }

    public final void handleMessage(Message message) {
        PixLookupCallback pixLookupCallbackRemove;
        Intrinsics.checkNotNullParameter(message, "msg");
        SimpleDateFormat simpleDateFormat = AppLog.DATE_FORMAT;
        AppLog.info("Response received from the Pix App " + message.what);

        String callData = message.getData().getString("response");
        PaymentPlugin2 pluginInstance;
        switch (message.what) {
            case 100:
                AppLog.info("Start Pix Payment Success: " + callData);
                PixResponseCallback pixResponseCallbackRemove = this.client.pendingStartPix;
                if (pixResponseCallbackRemove != null) {
                    String sucessData = String.valueOf(callData);
                    Log.i(" - PLUGIN startPix success = ", sucessData);
                    JSONObject json;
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

                    if (isCanceledByUser) {
                        pluginInstance = PaymentPlugin2.instance;
                        PaymentPlugin2.emitEvent("pixPaymentCanceled", MapsKt.mapOf(new Pair("response", callData)));
                        success = false;
                    } else {
                        pluginInstance = PaymentPlugin2.instance;
                        PaymentPlugin2.emitEvent("pixPaymentSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    }

                    pixResponseCallbackRemove.callback.success(
                            pluginInstance.buildResponse("startPixPayment", callData, success)
                    );
                }
                this.client.pendingStartPix = null;
                break;

            case 102:
                AppLog.info("Consult Pix by Tx ID Success: " + callData);
                pixLookupCallbackRemove = this.client.pendingConsultPixByTxId;
                if (pixLookupCallbackRemove != null) {
                    Log.i(" - PLUGIN consultpixsucc = ", String.valueOf(callData));
                    pluginInstance = PaymentPlugin2.instance;
                    Pair[] nameValuePairs = new Pair[2];
                    nameValuePairs[0] = new Pair("tx_id", pixLookupCallbackRemove.identifier);
                    nameValuePairs[1] = new Pair("response", callData);
                    PaymentPlugin2.emitEvent("pixConsultByTxIdSuccess",
                            MapsKt.mapOf(nameValuePairs));
                    pixLookupCallbackRemove.callback.success(
                            pluginInstance.buildResponse("consultPixByTxId", callData, true)
                    );
                }
                this.client.pendingConsultPixByTxId = null;
                break;
            case 404:
                AppLog.error("Unsupported method response: " + callData);
                Intrinsics.checkNotNull(callData);
                this.client.failPending(callData);
                break;
            case 101:
                AppLog.error("Start Pix Payment Error: " + callData);
                PixResponseCallback pixResponseCallbackRemove2 = this.client.pendingStartPix;
                if (pixResponseCallbackRemove2 != null) {
                    pixResponseCallbackRemove2.handlePixResponse(callData);
                }
                this.client.pendingStartPix = null;
                break;
            case 103:
                AppLog.error("Consult Pix by Tx ID Error: " + callData);
                pixLookupCallbackRemove = this.client.pendingConsultPixByTxId;
                if (pixLookupCallbackRemove != null) {
                    pixLookupCallbackRemove.handleLookupResponse(callData);
                }
                this.client.pendingConsultPixByTxId = null;
                break;
            case 104:
                AppLog.info("Refund Pix Payment by Tx ID Success: " + callData);
                pixLookupCallbackRemove = this.client.pendingRefundPixByTxId;
                if (pixLookupCallbackRemove != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    Pair[] nameValuePairs = new Pair[2];
                    nameValuePairs[0] = new Pair("txId", pixLookupCallbackRemove.identifier);
                    nameValuePairs[1] = new Pair("response", callData);
                    PaymentPlugin2.emitEvent("pixRefundPaymentSuccess",
                            MapsKt.mapOf(nameValuePairs));
                    pixLookupCallbackRemove.callback.success(
                            pluginInstance.buildResponse("refundPixPayment", callData, true)
                    );
                }
                this.client.pendingRefundPixByTxId = null;
                break;
            case 105:
                AppLog.error("Refund Pix Payment by Tx ID Error: " + callData);
                pixLookupCallbackRemove = this.client.pendingRefundPixByTxId;
                if (pixLookupCallbackRemove != null) {
                    pixLookupCallbackRemove.handleLookupResponse(callData);
                }
                this.client.pendingRefundPixByTxId = null;
                break;
            case 106:
                AppLog.info("Consult Pix by Client ID Success: " + callData);
                pixLookupCallbackRemove = this.client.pendingConsultPixByClientId;
                if (pixLookupCallbackRemove != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    Pair[] nameValuePairs = new Pair[2];
                    nameValuePairs[0] = new Pair("pixClientId", pixLookupCallbackRemove.identifier);
                    nameValuePairs[1] = new Pair("response", callData);
                    PaymentPlugin2.emitEvent("pixConsultByClientIdSuccess",
                            MapsKt.mapOf(nameValuePairs));
                    pixLookupCallbackRemove.callback.success(
                            pluginInstance.buildResponse("consultPixByPixClientId", callData, true)
                    );
                }
                this.client.pendingConsultPixByClientId = null;
                break;
            case 107:
                AppLog.error("Consult Pix by Client ID Error: " + callData);
                pixLookupCallbackRemove = this.client.pendingConsultPixByClientId;
                if (pixLookupCallbackRemove != null) {
                    pixLookupCallbackRemove.handleLookupResponse(callData);
                }
                this.client.pendingConsultPixByClientId = null;
                break;
            case 108:
                AppLog.info("List Pix Payment Success: " + callData);
                PixResponseCallback pixResponseCallbackRemove3 = this.client.pendingListPix;
                if (pixResponseCallbackRemove3 != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    PaymentPlugin2.emitEvent("pixListPaymentsSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pixResponseCallbackRemove3.callback.success(
                            pluginInstance.buildResponse("listPixPayments", callData, true)
                    );
                }
                this.client.pendingListPix = null;
                break;
            case 109:
                AppLog.error("List Pix Payment Error: " + callData);
                PixResponseCallback pixResponseCallbackRemove4 = this.client.pendingListPix;
                if (pixResponseCallbackRemove4 != null) {
                    pixResponseCallbackRemove4.handlePixResponse(callData);
                }
                this.client.pendingListPix = null;
                break;
            case 110:
                AppLog.info("Sync Data Success: " + callData);
                pixResponseCallbackRemove = this.client.pendingSync;
                if (pixResponseCallbackRemove != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    PaymentPlugin2.emitEvent("pixSynchronizeSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pixResponseCallbackRemove.callback.success(
                            pluginInstance.buildResponse("synchronizePix", callData, true)
                    );
                }
                this.client.pendingSync = null;
                break;
            case 111:
                AppLog.error("Sync Data Error: " + callData);
                pixResponseCallbackRemove = this.client.pendingSync;
                if (pixResponseCallbackRemove != null) {
                    pixResponseCallbackRemove.handlePixResponse(callData);
                }
                this.client.pendingSync = null;
                break;
            case 112:
                AppLog.info("Consult Pix Success: " + callData);
                pixResponseCallbackRemove = this.client.pendingConsultPix;
                if (pixResponseCallbackRemove != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    PaymentPlugin2.emitEvent("pixConsultSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pixResponseCallbackRemove.callback.success(
                            pluginInstance.buildResponse("consultPix", callData, true)
                    );
                }
                this.client.pendingConsultPix = null;
                break;
            case 113:
                AppLog.error("Consult Pix Error: " + callData);
                pixResponseCallbackRemove = this.client.pendingConsultPix;
                if (pixResponseCallbackRemove != null) {
                    pixResponseCallbackRemove.handlePixResponse(callData);
                }
                this.client.pendingConsultPix = null;
                break;
            case 114:
                AppLog.info("Refund Pix Success: " + callData);
                pixResponseCallbackRemove = this.client.pendingRefundPix;
                if (pixResponseCallbackRemove != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    PaymentPlugin2.emitEvent("pixRefundSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pixResponseCallbackRemove.callback.success(
                            pluginInstance.buildResponse("refundPix", callData, true)
                    );
                }
                this.client.pendingRefundPix = null;
                break;
            case 115:
                AppLog.error("Refund Pix Error: " + callData);
                pixResponseCallbackRemove = this.client.pendingRefundPix;
                if (pixResponseCallbackRemove != null) {
                    pixResponseCallbackRemove.handlePixResponse(callData);
                }
                this.client.pendingRefundPix = null;
                break;
            case 116:
                AppLog.info("Report Pix Success: " + callData);
                pixResponseCallbackRemove = this.client.pendingReports;
                if (pixResponseCallbackRemove != null) {
                    pluginInstance = PaymentPlugin2.instance;
                    PaymentPlugin2.emitEvent("pixReportsSuccess", MapsKt.mapOf(new Pair("response", callData)));
                    pixResponseCallbackRemove.callback.success(
                            pluginInstance.buildResponse("getPixReports", callData, true)
                    );
                }
                this.client.pendingReports = null;
                break;
            case 117:
                AppLog.error("Report Pix Error: " + callData);
                pixResponseCallbackRemove = this.client.pendingReports;
                if (pixResponseCallbackRemove != null) {
                    pixResponseCallbackRemove.handlePixResponse(callData);
                }
                this.client.pendingReports = null;
                break;
        }
    }
}
