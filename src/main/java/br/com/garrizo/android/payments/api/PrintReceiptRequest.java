/*
 * Asks for the receipts of the payment named by paymentId to be printed or previewed, and carries
 * that request as JSON in a Bundle. toBundle and fromBundle use a default Gson under the key
 * "PrintReceiptRequest", which starts with a capital letter, unlike the keys of the other Bundle
 * helpers in this package. Field names double as the JSON keys.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

public class PrintReceiptRequest {

    /**
     * Print defaults to off and preview to on. Gson builds this class through its implicit no-arg
     * constructor, so these initializers run and a key missing from the JSON keeps its default.
     * Default Gson also omits null fields when writing. So setPrintCustomerReceipt(null) followed
     * by toBundle and fromBundle comes back as false, not null.
     */
    private Boolean printCustomerReceipt = false;
    private Boolean printMerchantReceipt = false;
    private Boolean previewCustomerReceipt = true;
    private Boolean previewMerchantReceipt = true;

    private String paymentId;

    /**
     * Serialized as a nested JSON object through its own fields; null is left out of the JSON
     * entirely.
     */
    private ApplicationInfo applicationInfo;

    private String softwareVersion;


    public static PrintReceiptRequest fromBundle(Bundle bundle) {
        final String json = bundle.getString("PrintReceiptRequest");
        final Gson gson = new Gson();
        return gson.fromJson(json, PrintReceiptRequest.class);
    }

    public static Bundle toBundle(PrintReceiptRequest printReceiptRequest) {
        Bundle bundle = new Bundle();

        final Gson gson = new Gson();
        String json = gson.toJson(printReceiptRequest);

        bundle.putString("PrintReceiptRequest", json);
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    /**
     * The boxed getters return null only when a setter stored null on this same instance.
     */
    public Boolean getPreviewCustomerReceipt() {
        return previewCustomerReceipt;
    }

    public Boolean getPreviewMerchantReceipt() {
        return previewMerchantReceipt;
    }

    public Boolean getPrintCustomerReceipt() {
        return printCustomerReceipt;
    }

    public Boolean getPrintMerchantReceipt() {
        return printMerchantReceipt;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPreviewCustomerReceipt(Boolean previewCustomerReceipt) {
        this.previewCustomerReceipt = previewCustomerReceipt;
    }

    public void setPreviewMerchantReceipt(Boolean previewMerchantReceipt) {
        this.previewMerchantReceipt = previewMerchantReceipt;
    }

    public void setPrintCustomerReceipt(Boolean printCustomerReceipt) {
        this.printCustomerReceipt = printCustomerReceipt;
    }

    public void setPrintMerchantReceipt(Boolean printMerchantReceipt) {
        this.printMerchantReceipt = printMerchantReceipt;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
