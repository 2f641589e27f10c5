/*
 * Each constructor passes its arguments straight to the matching TranslatedException constructor,
 * so message parsing and key lookup happen there.
 */
package br.com.garrizo.android.payments.api.exception;

/**
 * Basic Exception thrown by and that happen in the payments core client
 */
public class ClientException extends TranslatedException {

	public ClientException() {
	}

	/**
	 * The single-string form is parsed by the parent, which may pull an error key out of the text.
	 */
	public ClientException(String errorMessage) {
		super(errorMessage);
	}

	public ClientException(String errorMessage, Throwable e, String errorKey) {
		super(errorMessage, e, errorKey);
	}
	
	public ClientException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}

	public ClientException(String errorMessage, String errorKey) {
		super(errorMessage, errorKey);
	}

	public ClientException(Throwable e) {
		super(e);
	}

}
