/*
 * Binds a client to a remote service through a pluggable ServiceBinder strategy and relays
 * connection events to an optional OnConnectionCallback. A bind call stores the callback, then
 * either reports onConnected at once if isBound() (left to subclasses) is already true, or asks
 * the binder to start binding; the real onConnected arrives later through onServiceConnected.
 * Disconnections reach the callback as onDisconnected(true) when the connection is lost and
 * onDisconnected(false) after unbind. The nested binders build the Intent in different ways:
 * explicit component, action plus package, or action plus a package found at runtime.
 */
package br.com.garrizo.android.payments.api.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import br.com.garrizo.android.payments.api.exception.ServiceNotFoundException;

import java.util.List;

/**
 * Basic Client implementation that handles binding functions. In order to bind a client must indicate to the { @link BaseClient } a BaseClient.ServiceBinder
 */
@Deprecated
public abstract class BaseClient implements ServiceConnection, Client {
    private static final String TAG = "BaseClient";
    private ServiceBinder mBinder;
    /**
     * Held until replaced; bind(Context) without a callback keeps whichever callback an earlier
     * bind stored, so it keeps receiving events.
     */
    private OnConnectionCallback mConnectionCallback;

    @Override
    public boolean bind(Context context, OnConnectionCallback connectionCallback) {
        this.mConnectionCallback = connectionCallback;
        return internalBind(context);
    }

    @Override
    public boolean bind(Context context) {
        return internalBind(context);
    }

    /**
     * Constructs a Basic Client with a ServiceBinder that handles binding
     * See the ServiceBinder implementations like { @link PackageResolveServiceBinder }
     */
    public BaseClient(ServiceBinder binder) {
        mBinder = binder;
    }

    private void dispatchOnConnectedCallback() {
        if (mConnectionCallback != null) {
            mConnectionCallback.onConnected();
        }
    }

    private void dispatchOnDisconnectedCallback(boolean isErrorOnDisconnect) {
        if (mConnectionCallback != null) {
            mConnectionCallback.onDisconnected(isErrorOnDisconnect);
        }
    }

    /**
     * The binder's return value only says the bind was requested, not that the connection exists
     * yet. When already bound, the callback fires synchronously here and no second binding is
     * made.
     */
    private boolean internalBind(Context context) {
        if (isBound()) {
            dispatchOnConnectedCallback();
            return true;
        }
        return mBinder.bind(context, this);
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        Log.d(TAG, "Connected to " + className);
        dispatchOnConnectedCallback();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Log.d(TAG, "Disconnected to Service");
        // true marks a lost connection, as opposed to the false passed when the client unbinds
        // itself.
        dispatchOnDisconnectedCallback(true);
    }

    @Override
    public void unbind(Context context) {
        // Any exception from unbindService, such as unbinding a connection that was never bound,
        // is only logged. The finally block makes sure the callback still hears
        // onDisconnected(false).
        try {
            context.unbindService(this);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            dispatchOnDisconnectedCallback(false);
        }
    }


    public static interface ServiceBinder {
        /**
         * Should execute a context's bindService
         *
         * @param context the context used to bind
         * @param connection the connection notified of the binding
         * @return whether the bind was requested successfully
         */
        boolean bind(Context context, ServiceConnection connection);
    }

    /**
     * Template for binders: subclasses supply only the Intent. BIND_AUTO_CREATE makes the system
     * create the service if it is not already running.
     */
    public static abstract class BaseServiceBinder implements ServiceBinder {
        @Override
        public boolean bind(Context context, ServiceConnection connection) {
            Intent i = getIntent(context);
            return context.bindService(i, connection,
                    Context.BIND_AUTO_CREATE);
        }

        public abstract Intent getIntent(Context context);
    }

    public static class ComponentNameServiceBinder extends BaseServiceBinder {

        String packageName;
        String serviceName;

        public ComponentNameServiceBinder(String packageName, String serviceName) {
            this.packageName = packageName;
            this.serviceName = serviceName;
        }

        @Override
        public Intent getIntent(Context context) {
            Intent i = new Intent();
            i.setComponent(new ComponentName(packageName, serviceName));
            return i;
        }
    }

    public static class ActionServiceBinder extends BaseServiceBinder {

        String packageName;

        String action;

        public ActionServiceBinder(String packageName, String action) {
            this.packageName = packageName;
            this.action = action;
        }


        @Override
        public Intent getIntent(Context context) {
            Intent i = new Intent(action);
            i.setPackage(packageName);
            return i;
        }

    }

    /**
     * Starts with an empty package name and fills it in on first use, so the package is resolved
     * once per binder instance.
     */
    public static class PackageResolveServiceBinder extends ActionServiceBinder {

        Intent intent;

        public PackageResolveServiceBinder(Intent intent, String action) {
            super("", action);
            this.intent = intent;
        }


        @Override
        public Intent getIntent(Context context) {
            // Only the stored intent is used for the lookup; the action passed to the constructor
            // is used afterwards to build the binding Intent.
            if (TextUtils.isEmpty(packageName)) {
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentServices(
                        intent, 0);
                if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                    // Unchecked, so it passes out of bind() and the binder's caller without being
                    // declared.
                    throw new ServiceNotFoundException();
                }

                // When several services match, the first entry returned by the PackageManager
                // wins. Caching it here skips the query on every later bind.
                packageName = resolveInfoList.get(0).serviceInfo.packageName;
            }

            return super.getIntent(context);
        }
    }
}
