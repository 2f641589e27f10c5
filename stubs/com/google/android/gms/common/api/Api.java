// Stands in for Google Play services' Api with its ApiOptions, ClientKey, AbstractClientBuilder and Client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * A named API: the builder that makes its client and the key that tells its clients apart.
 */
public final class Api {

    private final String name;
    private final AbstractClientBuilder clientBuilder;
    private final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public AbstractClientBuilder getClientBuilder() {
        return clientBuilder;
    }

    /** The options an API's client is made with. */
    public interface ApiOptions {
    }

    /** A client of an API. */
    public interface Client {
    }

    /** Identifies the clients of one API. */
    public static final class ClientKey {
    }

    /** Makes an API's client. */
    public abstract static class AbstractClientBuilder {

        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings,
                ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener);
    }
}
