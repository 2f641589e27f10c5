package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.util.Date;

/**
 * This type has no Parcelable wrapper; it moves only as JSON in a Bundle.
 */
public class RemoveTransactionRequest {
    private String externalAppTransactionId;
    private Date paymentDate;
    private String acquirerId;
    private String acquirerPackage;

    public static RemoveTransactionRequest fromBundle(Bundle bundle) {
        // retrieve the remove transaction request json
        String removeTransactionJson = bundle.getString("removetransactiondata");

        // turn the json into a remove transaction request object
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());

        return gsonBuilder.create().fromJson(removeTransactionJson, RemoveTransactionRequest.class);
    }

    public static Bundle toBundle(RemoveTransactionRequest removeRequest) {
        Bundle bundle = new Bundle();

        // needed for serializing the whole object to a json
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This configures the writer before create(); toBundle and fromBundle set up the builder
        // differently.
        gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);

        // json put in the bundle
        bundle.putString("removetransactiondata", gsonBuilder.create().toJson(removeRequest));
        // The "bundleType" marker flags the payload as JSON for the receiver.
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getAcquirerPackage() {
        return acquirerPackage;
    }

    public String getExternalAppTransactionId() {
        return externalAppTransactionId;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAcquirerPackage(String acquirerPackage) {
        this.acquirerPackage = acquirerPackage;
    }

    public void setExternalAppTransactionId(String externalAppTransactionId) {
        this.externalAppTransactionId = externalAppTransactionId;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }
}
