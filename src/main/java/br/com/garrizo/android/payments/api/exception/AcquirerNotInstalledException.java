package br.com.garrizo.android.payments.api.exception;

/**
 * Exception that indicates a Payment operation couldn't be invoked because there is no valid {@link AcquirerDTO}
 * in the payments core
 */
public class AcquirerNotInstalledException extends ClientException {

    public AcquirerNotInstalledException(){
        // The error key is fixed, so the translated message is looked up even when no message text
        // is given.
        super(null, "paymentsCore.noAcquirersInstalled");
    }

    public AcquirerNotInstalledException(String errorMessage) {
        super(errorMessage, "paymentsCore.noAcquirersInstalled");
    }

    public AcquirerNotInstalledException(String errorMessage, Throwable ex) {
        super(errorMessage, ex, "paymentsCore.noAcquirersInstalled");
    }
}
