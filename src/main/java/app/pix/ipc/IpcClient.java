/*
 * Binds to a service inside a separately installed Pix app and holds one pending callback per
 * request kind for ResponseHandler to complete. bind resolves the target package, checks it exists
 * and binds; IpcServiceConnection then stores the service Messenger, which isBound tests.
 * createMessage builds requests whose replyTo points at the main-looper handler, so replies run on
 * the main thread. A pending slot is cleared when its reply arrives or when failPending reports an
 * error to it.
 */
package app.pix.ipc;

import app.log.AppLog;
import app.payment.bridge.PixLookupCallback;
import app.payment.bridge.PixResponseCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

public final class IpcClient {

    public final Context context;

    /**
     * Package-name prefix searched for among installed apps; the constructor starts the target
     * with the same name.
     */
    public final String defaultPackageName = "com.garrizo.apppix";

    /**
     * Target of binding; replaced on each bind, and returned by resolvePackageName when no
     * installed package matches.
     */
    public String packageName;

    /**
     * Set on connect and cleared on disconnect by IpcServiceConnection; non-null is what counts as
     * bound.
     */
    public Messenger serviceMessenger;

    public IpcServiceConnection connection;

    public final ResponseHandler handler;

    /**
     * Slots for requests awaiting a reply, one per kind; lookup slots also carry the identifier
     * that ResponseHandler echoes into its event.
     */
    public PixResponseCallback pendingStartPix;

    public PixLookupCallback pendingConsultPixByTxId;

    public PixLookupCallback pendingConsultPixByClientId;

    public PixLookupCallback pendingRefundPixByTxId;

    public PixResponseCallback pendingListPix;

    public PixResponseCallback pendingSync;

    public PixResponseCallback pendingConsultPix;

    public PixResponseCallback pendingRefundPix;

    public PixResponseCallback pendingReports;

    public IpcClient(Context context) {
        this.context = context;
        Looper looper = context.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(looper, "context.mainLooper");
        this.handler = new ResponseHandler(this, looper);
        this.packageName = "com.garrizo.apppix";
    }

    public final void bind(IpcCallback ipcCallback) {
        // A stored Messenger means already connected, so a repeat bind returns without calling the
        // callback.
        if (isBound()) {
            return;
        }
        // Resolved on each bind, so a package whose name extends the default prefix is targeted
        // when installed.
        this.packageName = resolvePackageName();
        AppLog.info("Application name " + this.packageName);
        // No package: the caller hears onDisconnected immediately and nothing is bound.
        if (!isPackageInstalled()) {
            ipcCallback.onDisconnected();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this.packageName, "com.garrizo.apppix.api.services.ipc.IpcService"));
        IpcServiceConnection ipcServiceConnection = new IpcServiceConnection(this, ipcCallback);
        // The connection is kept on the client; BIND_AUTO_CREATE starts the service if needed, and
        // the Messenger arrives later in onServiceConnected.
        this.connection = ipcServiceConnection;
        this.context.bindService(intent, ipcServiceConnection, Context.BIND_AUTO_CREATE);
    }

    // Reports the error to the first pending request and clears it.
    public final void failPending(String error) {
        // The checks run in a fixed priority: start payment, the three lookups, then list, sync,
        // consult, refund and reports; if no slot is set the error is dropped.
        PixResponseCallback startPix = this.pendingStartPix;
        if (startPix != null) {
            startPix.handlePixResponse(error);
            this.pendingStartPix = null;
        } else {
            PixLookupCallback consultByTxId = this.pendingConsultPixByTxId;
            if (consultByTxId != null) {
                consultByTxId.handleLookupResponse(error);
                this.pendingConsultPixByTxId = null;
            } else {
                PixLookupCallback consultByClientId = this.pendingConsultPixByClientId;
                if (consultByClientId != null) {
                    consultByClientId.handleLookupResponse(error);
                    this.pendingConsultPixByClientId = null;
                } else {
                    PixLookupCallback refundByTxId = this.pendingRefundPixByTxId;
                    if (refundByTxId != null) {
                        refundByTxId.handleLookupResponse(error);
                        this.pendingRefundPixByTxId = null;
                    } else {
                        PixResponseCallback listPix = this.pendingListPix;
                        if (listPix != null) {
                            listPix.handlePixResponse(error);
                            this.pendingListPix = null;
                        } else {
                            PixResponseCallback sync = this.pendingSync;
                            if (sync != null) {
                                sync.handlePixResponse(error);
                                this.pendingSync = null;
                            } else {
                                PixResponseCallback consultPix = this.pendingConsultPix;
                                if (consultPix != null) {
                                    consultPix.handlePixResponse(error);
                                    this.pendingConsultPix = null;
                                } else {
                                    PixResponseCallback refundPix = this.pendingRefundPix;
                                    if (refundPix != null) {
                                        refundPix.handlePixResponse(error);
                                        this.pendingRefundPix = null;
                                    } else {
                                        PixResponseCallback reports = this.pendingReports;
                                        if (reports != null) {
                                            reports.handlePixResponse(error);
                                            this.pendingReports = null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stays false between bindService and onServiceConnected, since only the received Messenger
     * marks the binding.
     */
    public final boolean isBound() {
        return this.serviceMessenger != null;
    }

    /**
     * Resolves the name afresh and treats NameNotFoundException as not installed instead of
     * letting it propagate.
     */
    public final boolean isPackageInstalled() {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            String name = resolvePackageName();
            packageManager.getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes the first installed package, in the order returned, whose name starts with the default
     * prefix, compared case-sensitively; with no match the current target is kept.
     */
    public final String resolvePackageName() {
        List<PackageInfo> packages = this.context.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(packages, "context.packageManager.g\u2026ageManager.GET_META_DATA)");
        for (PackageInfo pkg : packages) {
            String packageName = pkg.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "pkg.packageName");
            if (StringsKt.startsWith(packageName, this.defaultPackageName, false)) {
                return pkg.packageName;
            }
        }
        return this.packageName;
    }

    /**
     * Wraps a string resource in a one-field JSON object keyed error_message, the shape also used
     * for lost-connection errors.
     */
    public final String bindNotDoneError() {
        String message = this.context.getString(2131427337);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.bind_not_done_error)");
        return "{\"error_message\": \"" + message + "\"}";
    }

    public final String parallelExecutionError() {
        String message = this.context.getString(2131427416);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026parallel_execution_error)");
        return "{\"error_message\": \"" + message + "\"}";
    }

    public final Message createMessage(String request, int messageCode) {
        Message message = Message.obtain(null, messageCode);
        // Replies to this request go to ResponseHandler, which picks the pending slot by the
        // reply's what code.
        message.replyTo = new Messenger(this.handler);
        Bundle data = new Bundle();
        // The request text is sent under key request; replies are read back under response.
        data.putString("request", request);
        message.setData(data);
        return message;
    }
}
