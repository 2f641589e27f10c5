/*
 * Bean holding the codes and messages that describe a failed operation, with four nullable
 * strings. It offers a no-arg constructor, which the Parcel wrapper uses before filling the fields
 * through the setters, and a three-argument form for direct use. Every field has a public getter
 * and setter.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ErrorData {
    private String acquirerAdditionalMessage;
    private String acquirerResponseCode;
    private String paymentsResponseCode;
    private String responseMessage;

    /**
     * Required by the wrapper's read, which creates the object first and then sets each field.
     */
    public ErrorData() {
    }

    /**
     * Leaves acquirerAdditionalMessage null; set it afterwards if it is needed. Note that the
     * parameter order differs from the field order.
     */
    public ErrorData(String paymentsResponseCode, String acquirerResponseCode, String responseMessage)
    {
        this.paymentsResponseCode = paymentsResponseCode;
        this.acquirerResponseCode = acquirerResponseCode;
        this.responseMessage = responseMessage;
    }

    public String getAcquirerAdditionalMessage() {
        return this.acquirerAdditionalMessage;
    }

    public String getAcquirerResponseCode() {
        return this.acquirerResponseCode;
    }

    public String getPaymentsResponseCode() {
        return this.paymentsResponseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public void setAcquirerAdditionalMessage(String acquirerAdditionalMessage) {
        this.acquirerAdditionalMessage = acquirerAdditionalMessage;
    }

    public void setAcquirerResponseCode(String acquirerResponseCode) {
        this.acquirerResponseCode = acquirerResponseCode;
    }

    public void setPaymentsResponseCode(String paymentsResponseCode) {
        this.paymentsResponseCode = paymentsResponseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
