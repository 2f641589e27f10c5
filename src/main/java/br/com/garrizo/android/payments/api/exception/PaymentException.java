package br.com.garrizo.android.payments.api.exception;

/**
 * Indicates that Payment Operation could not be done successfully by the payments core to be reinterpreted by The payments core
 */
public class PaymentException extends ClientException {

	public PaymentException(String errorMessage) {
		super(errorMessage);
	}

	/**
	 * The key given here is stored as is; the message text is not split.
	 */
	public PaymentException(String errorMessage, String errorKey) {
		super(errorMessage, errorKey);
	}

}
