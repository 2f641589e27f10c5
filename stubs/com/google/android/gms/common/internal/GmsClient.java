// Stands in for Google Play services' GmsClient.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * A client of one Play services service: what it is built with, and the answers a subclass gives
 * on how to find and reach its service.
 */
public abstract class GmsClient implements Api.Client {

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ConnectionCallbacks callbacks;
    public final OnConnectionFailedListener failureListener;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** Extras sent with the request for the service. */
    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract String getServiceDescriptor();

    /** The intent action the service is bound by. */
    public abstract String getStartServiceAction();

    public abstract boolean getUseDynamicLookup();

    /** The lowest Play services app version that serves this client. */
    public abstract int getMinApkVersion();

    public abstract Feature[] getApiFeatures();

    /** The service interface over a binder the service returned. */
    public abstract IInterface createServiceInterface(IBinder binder);
}
