/*
 * Request to reprint the receipts of a payment identified by paymentId. It has separate print and
 * preview flags for the customer and merchant copies, plus a software version and an
 * ApplicationInfo. To cross a Bundle it becomes JSON: toBundle serializes the whole object with a
 * plain Gson under the key ReprintReceiptRequestV2 and sets bundleType to json, and fromBundle
 * parses that same key back.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

public class ReprintReceiptRequestV2 {

    private String paymentId;
    /**
     * Printing defaults to off and previewing to on. Gson creates the object through the implicit
     * no-argument constructor, so these defaults hold for any flag missing from the incoming JSON.
     */
    private Boolean printCustomerReceipt = false;
    private Boolean printMerchantReceipt = false;
    private Boolean previewMerchantReceipt = true;
    private Boolean previewCustomerReceipt = true;
    private String softwareVersion;
    private ApplicationInfo applicationInfo;

    public static ReprintReceiptRequestV2 fromBundle(Bundle bundle) {
        // A missing key gives null here, and Gson then returns null rather than an object.
        String payloadString = bundle.getString("ReprintReceiptRequestV2");

        // Plain Gson with no type adapters registered; none of the fields here is a Date.
        return new Gson().fromJson(payloadString, ReprintReceiptRequestV2.class);
    }

    public static Bundle toBundle(ReprintReceiptRequestV2 reprintRequest) {
        Bundle bundle = new Bundle();
        bundle.putString("ReprintReceiptRequestV2", new Gson().toJson(reprintRequest));
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getPaymentId() {
        return paymentId;
    }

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
