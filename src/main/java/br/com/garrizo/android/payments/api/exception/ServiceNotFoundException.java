package br.com.garrizo.android.payments.api.exception;

/**
 * Unchecked error thrown when resolving a service package finds no matching service.
 */
public class ServiceNotFoundException extends RuntimeException {

    public ServiceNotFoundException() {
        super("Intent used to resolve didn't match any service");
    }

}
