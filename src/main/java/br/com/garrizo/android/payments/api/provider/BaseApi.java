/*
 * Gives subclasses shared access to an Android Context through getContext and defines
 * NoResultException. NoResultException is unchecked, so it can be thrown without being declared.
 */
package br.com.garrizo.android.payments.api.provider;

import android.content.Context;

public abstract class BaseApi {
    private Context mContext;

    public BaseApi(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Extends RuntimeException and offers the four usual constructor forms: empty, message,
     * message with cause, and cause.
     */
    public static class NoResultException extends RuntimeException {
        public NoResultException() {
        }

        public NoResultException(String message) {
            super(message);
        }

        public NoResultException(String message, Throwable throwable) {
            super(message, throwable);
        }

        public NoResultException(Throwable throwable) {
            super(throwable);
        }
    }

}
