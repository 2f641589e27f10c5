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

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.text.StringsKt;

public final class IpcClient {

    public final Context context;

    public final String defaultPackageName = "com.garrizo.apppix";

    public String packageName;

    public Messenger serviceMessenger;

    public IpcServiceConnection connection;

    public final ResponseHandler handler;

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
        SimpleDateFormat simpleDateFormat = AppLog.DATE_FORMAT;
        if (isBound()) {
            return;
        }
        this.packageName = resolvePackageName();
        AppLog.info("Application name " + this.packageName);
        if (!isPackageInstalled()) {
            ipcCallback.onDisconnected();
            return;
        }
        Intent intentS = new Intent();
        intentS.setComponent(new ComponentName(this.packageName, "com.garrizo.apppix.api.services.ipc.IpcService"));
        IpcServiceConnection ipcServiceConnection = new IpcServiceConnection(this, ipcCallback);
        this.connection = ipcServiceConnection;
        this.context.bindService(intentS, ipcServiceConnection, 1);
    }

    // Reports the error to the first pending request and clears it.
    public final void failPending(String error) {
        PixResponseCallback pix = this.pendingStartPix;
        if (pix != null) {
            pix.handlePixResponse(error);
            this.pendingStartPix = null;
        } else {
            PixLookupCallback lookup2 = this.pendingConsultPixByTxId;
            if (lookup2 != null) {
                lookup2.handleLookupResponse(error);
                this.pendingConsultPixByTxId = null;
            } else {
                PixLookupCallback lookup3 = this.pendingConsultPixByClientId;
                if (lookup3 != null) {
                    lookup3.handleLookupResponse(error);
                    this.pendingConsultPixByClientId = null;
                } else {
                    PixLookupCallback lookup4 = this.pendingRefundPixByTxId;
                    if (lookup4 != null) {
                        lookup4.handleLookupResponse(error);
                        this.pendingRefundPixByTxId = null;
                    } else {
                        PixResponseCallback pix2 = this.pendingListPix;
                        if (pix2 != null) {
                            pix2.handlePixResponse(error);
                            this.pendingListPix = null;
                        } else {
                            PixResponseCallback pix3 = this.pendingSync;
                            if (pix3 != null) {
                                pix3.handlePixResponse(error);
                                this.pendingSync = null;
                            } else {
                                PixResponseCallback pix4 = this.pendingConsultPix;
                                if (pix4 != null) {
                                    pix4.handlePixResponse(error);
                                    this.pendingConsultPix = null;
                                } else {
                                    PixResponseCallback pix6 = this.pendingRefundPix;
                                    if (pix6 != null) {
                                        pix6.handlePixResponse(error);
                                        this.pendingRefundPix = null;
                                    } else {
                                        PixResponseCallback pix5 = this.pendingReports;
                                        if (pix5 != null) {
                                            pix5.handlePixResponse(error);
                                            this.pendingReports = null;
                                        } else {
                                            SimpleDateFormat simpleDateFormat = AppLog.DATE_FORMAT;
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

    public final boolean isBound() {
        return this.serviceMessenger != null;
    }

    public final boolean isPackageInstalled() {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            String name = resolvePackageName();
            packageManager.getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            SimpleDateFormat simpleDateFormat = AppLog.DATE_FORMAT;
            return false;
        }
    }

    public final String resolvePackageName() {
        List<PackageInfo> packageInfo = this.context.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(packageInfo, "context.packageManager.g\u2026ageManager.GET_META_DATA)");
        for (PackageInfo pkg : packageInfo) {
            String packageName = pkg.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "pkg.packageName");
            if (StringsKt.startsWith(packageName, this.defaultPackageName, false)) {
                return pkg.packageName;
            }
        }
        return this.packageName;
    }

    public final String bindNotDoneError() {
        String string = this.context.getString(2131427337);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.bind_not_done_error)");
        return "{\"error_message\": \"" + string + "\"}";
    }

    public final String parallelExecutionError() {
        String string = this.context.getString(2131427416);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026parallel_execution_error)");
        return "{\"error_message\": \"" + string + "\"}";
    }

    public final Message createMessage(String request, int messageCode) {
        Message message = Message.obtain(null, messageCode);
        message.replyTo = new Messenger(this.handler);
        Bundle data = new Bundle();
        data.putString("request", request);
        message.setData(data);
        return message;
    }
}
