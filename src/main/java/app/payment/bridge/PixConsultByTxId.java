/*
 * Sends a Pix lookup by transaction id over the bound IpcClient's messenger, registering a
 * PixLookupCallback in mode 1 as the pending reply. The txId goes into the message, while the
 * request string is kept only by the callback.
 */
package app.payment.bridge;

import android.os.Message;
import android.os.Messenger;


import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.log.AppLog;
import app.pix.ipc.IpcClient;

public final class PixConsultByTxId implements Function2 {
    public final String txId;
    public final String request;

    public PixConsultByTxId(String txId, String request) {
        this.txId = txId;
        this.request = request;
    }

    @Override
    public final Object invoke(Object client, Object reply) {
        try {
            IpcClient pixClient = (IpcClient) client;
            MethodChannel.Result pixReply = (MethodChannel.Result) reply;
            String txId = this.txId;
            // A null txId throws here, before anything is logged or registered; the catch below
            // rethrows it unchanged.
            Intrinsics.checkNotNull(txId);
            PixLookupCallback callback = new PixLookupCallback(this.request, pixReply, 1);
            AppLog.logStart("consultByTxId");
            if (!pixClient.isBound()) {
                callback.handleLookupResponse(pixClient.bindNotDoneError());
            } else if (pixClient.pendingStartPix == null && pixClient.pendingConsultPixByTxId == null && pixClient.pendingRefundPixByTxId == null) {
                // The slot is filled before sending, so the callback is in place by the time a
                // reply can arrive.
                pixClient.pendingConsultPixByTxId = callback;
                Message message = pixClient.createMessage(txId, 2);
                AppLog.log("Pix SDK Request: " + message.getData());
                AppLog.logEnd("consultByTxId");
                Messenger messenger = pixClient.serviceMessenger;
                if (messenger != null) {
                    messenger.send(message);
                }
            } else {
                callback.handleLookupResponse(pixClient.parallelExecutionError());
            }

            return Unit.INSTANCE;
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
