/*
 * Exception that carries an optional fallback message and an optional error key, and works out its
 * user-facing text on demand. getMessage and toString look the key up through ErrorUtils and
 * prefer that text, then the stored message, then a default. Passing a Context to
 * getTranslatedMessage caches it, so later getMessage calls use the localized resource default
 * instead of the fixed text.
 */
package br.com.garrizo.android.payments.api.exception;

import android.content.Context;

import br.com.garrizo.android.payments.api.R;
import br.com.garrizo.android.payments.api.utils.ErrorUtils;
import br.com.garrizo.android.payments.api.utils.FormatCodeError;

import java.util.ArrayList;

/**
 * Basic Exception to all Client exception.
 * This Exceptions should provide both a key and a general message.
 * The key is mapped in the language resources of the client, so getMessage should return message based in this key
 */
public class TranslatedException extends Exception {
	
	private String errorKey;
	private Context context;
	protected String errorMessage;
	
	public TranslatedException() {
	}
	
	public TranslatedException(Throwable e) {
		super(e);
	}

	/**
	 * The text is split by FormatCodeError.processMessage; the first part becomes both the stored
	 * and the superclass message, and a second part, if present, becomes the key.
	 */
	public TranslatedException(String errorMessage) {
		super(extractMainMessage(errorMessage));
		ArrayList<String>  parts = FormatCodeError.processMessage(errorMessage);
		this.errorMessage = parts.get(0);
		if(parts.size() == 2) {
			this.errorKey = parts.get(1);
		}
	}
	
	public TranslatedException(String errorMessage, String errorKey) {
		super(errorMessage);
		this.errorMessage = errorMessage;
		this.errorKey = errorKey;
	}
	
	public TranslatedException(String errorMessage, Throwable e, String errorKey) {
		super(errorMessage,e);
		this.errorMessage = errorMessage;
		this.errorKey = errorKey;
	}
	
	public TranslatedException(String errorMessage, Throwable e) {
		super(errorMessage,e);
		this.errorMessage = errorMessage;
	}
	
	private static String extractMainMessage(String originalMessage) {
		ArrayList<String>  parts = FormatCodeError.processMessage(originalMessage);
		return parts.get(0);
	}
	
	
	/**
	 * Order of precedence: looked-up key text, then the stored message, then the default.
	 */
	private String getMessageReturn(String errorMessage, String messageValue, String defaultMessage) {
		if(messageValue!=null) {
			return messageValue;
		}
		else if(errorMessage!=null) {
			return errorMessage;
		}
		else {
			return defaultMessage;
		}
		
	}

	public String getErrorKey() {
		return errorKey;
	}

	public String getTranslatedMessage() {
		return this.getTranslatedMessage(null);
	}
	
	@Override
	public String getMessage(){
		if(this.context == null) return this.getTranslatedMessage();
		return this.getTranslatedMessage(this.context);
	}

	/**
	 * Fills errorMessage with the looked-up text when it was null, so that text sticks even if
	 * setErrorKey later changes the key.
	 */
	public String getTranslatedMessage(Context context) {
		String messageValue = ErrorUtils.getMessage(this.errorKey);
		if(this.errorMessage==null && messageValue!=null) {
			this.errorMessage = messageValue;
		}
		
		if (context != null) {
			this.context = context;
			return getMessageReturn(this.errorMessage, messageValue, context.getString(R.string.internalError));
		}

		return getMessageReturn(this.errorMessage, messageValue, "PC - 1053: INTERNAL ERROR");
	}

	public void setErrorKey(String errorKey) {
		this.errorKey = errorKey;
	}

	/**
	 * Returns only the resolved message, without the class name that the default
	 * Throwable.toString adds.
	 */
	@Override
	public String toString() {
		return this.getMessage();
	}
}
