/*
 * Sends one of seven Pix requests, chosen by mode, to the bound IpcClient and answers through a
 * callback stored in the client's matching pending slot. Every branch first builds the callback
 * around the Flutter result and logs the start. An unbound client gets the bind error at once;
 * otherwise the branch stores the callback, builds a message from the request string and a numeric
 * code, logs it and sends it when a service messenger exists. Mode 2 and the default also refuse
 * to run while another exclusive request is pending, and checked exceptions from sending escape
 * through sneakyThrow.
 */
package app.payment.bridge;

import android.os.Message;
import android.os.Messenger;


import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.log.AppLog;
import app.pix.ipc.IpcClient;

public final class PixRequest implements Function2 {
    public final int mode;
    public final String request;

    public PixRequest(String request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final Object invoke(Object client, Object reply) {
        try {
            IpcClient pixClient = (IpcClient) client;
            MethodChannel.Result pixReply = (MethodChannel.Result) reply;
            // Modes 0, 1, 2, 4 and 5 use PixResponseCallback and reply through handlePixResponse;
            // mode 3 and the default use PixLookupCallback, which also keeps the request string,
            // and reply through handleLookupResponse.
            switch (this.mode) {
                case 0:
                    {
                        // Mode 0 consults with message code 7 through the pendingConsultPix slot;
                        // unlike mode 2 and the default it checks no other pending request, so a
                        // second consult replaces the stored callback.
                        PixResponseCallback callback = new PixResponseCallback(pixReply, 0);
                        AppLog.logStart("consult");
                        if (!pixClient.isBound()) {
                            callback.handlePixResponse(pixClient.bindNotDoneError());
                        } else {
                            // The callback is stored before the message is sent, so it is in place
                            // by the time a reply can arrive.
                            pixClient.pendingConsultPix = callback;
                            Message message = pixClient.createMessage(this.request, 7);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("consult");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                // When serviceMessenger is null nothing is sent and the stored
                                // callback is left in place.
                                messenger.send(message);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        // Mode 1 fetches a report with message code 9 through the pendingReports
                        // slot.
                        PixResponseCallback callback = new PixResponseCallback(pixReply, 1);
                        AppLog.logStart("Get report");
                        if (!pixClient.isBound()) {
                            callback.handlePixResponse(pixClient.bindNotDoneError());
                        } else {
                            pixClient.pendingReports = callback;
                            Message message = pixClient.createMessage(this.request, 9);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("Get report");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        // Mode 2 starts a payment with message code 1 through pendingStartPix.
                        PixResponseCallback callback = new PixResponseCallback(pixReply, 4);
                        AppLog.logStart("startPixPayment");
                        if (!pixClient.isBound()) {
                            callback.handlePixResponse(pixClient.bindNotDoneError());
                        } else if (pixClient.pendingStartPix == null && pixClient.pendingConsultPixByTxId == null && pixClient.pendingRefundPixByTxId == null) {
                            pixClient.pendingStartPix = callback;
                            Message message = pixClient.createMessage(this.request, 1);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("startPixPayment");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        } else {
                            // The rejection answers only this request; the pending one keeps its
                            // callback.
                            callback.handlePixResponse(pixClient.parallelExecutionError());
                        }

                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        // Mode 3 looks up by client id with message code 4 through
                        // pendingConsultPixByClientId, using PixLookupCallback mode 0.
                        PixLookupCallback callback = new PixLookupCallback(this.request, pixReply, 0);
                        AppLog.logStart("consultByPixClientId");
                        if (!pixClient.isBound()) {
                            callback.handleLookupResponse(pixClient.bindNotDoneError());
                        } else {
                            pixClient.pendingConsultPixByClientId = callback;
                            Message message = pixClient.createMessage(this.request, 4);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("consultByPixClientId");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        // Mode 4 lists payments with message code 5 through pendingListPix.
                        PixResponseCallback callback = new PixResponseCallback(pixReply, 2);
                        AppLog.logStart("listPixPayment");
                        if (!pixClient.isBound()) {
                            callback.handlePixResponse(pixClient.bindNotDoneError());
                        } else {
                            pixClient.pendingListPix = callback;
                            Message message = pixClient.createMessage(this.request, 5);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("listPixPayment");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        // Mode 5 refunds with message code 8 through pendingRefundPix, a slot
                        // separate from the refund-by-txId one and outside the exclusive group.
                        PixResponseCallback callback = new PixResponseCallback(pixReply, 3);
                        AppLog.logStart("refund");
                        if (!pixClient.isBound()) {
                            callback.handlePixResponse(pixClient.bindNotDoneError());
                        } else {
                            pixClient.pendingRefundPix = callback;
                            Message message = pixClient.createMessage(this.request, 8);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("refund");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // Any other mode refunds by txId with message code 3, using
                        // PixLookupCallback mode 2 and the same exclusive check as mode 2.
                        PixLookupCallback callback = new PixLookupCallback(this.request, pixReply, 2);
                        AppLog.logStart("refundPixPayment");
                        if (!pixClient.isBound()) {
                            callback.handleLookupResponse(pixClient.bindNotDoneError());
                        } else if (pixClient.pendingStartPix == null && pixClient.pendingConsultPixByTxId == null && pixClient.pendingRefundPixByTxId == null) {
                            pixClient.pendingRefundPixByTxId = callback;
                            Message message = pixClient.createMessage(this.request, 3);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("refundPixPayment");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        } else {
                            callback.handleLookupResponse(pixClient.parallelExecutionError());
                        }

                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
