/*
 * Extends RefundRequest with receipt preview flags, an auto-confirm choice and a merchant group
 * code. The whole object, inherited fields included, moves through a Bundle as one Gson JSON
 * string. toBundle stores that string under the key RefundRequestV2 and sets bundleType to json,
 * and fromBundle reads the same key back, so the two key strings must stay equal.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

public class RefundRequestV2 extends RefundRequest {

    private Boolean previewMerchantReceipt = true;
    private Boolean previewCustomerReceipt = true;
    /**
     * Left null by default. Gson skips null fields when writing, so an unset value is absent from
     * the JSON and reads back as null.
     */
    private Boolean autoConfirm = null;
    private String merchantGroupCode = null;

    public static RefundRequestV2 fromBundle(Bundle bundle) {
        String refundRequestJson = bundle.getString("RefundRequestV2");

        // Gson builds the object through the implicit no-argument constructor, so any preview flag
        // missing from the JSON keeps its true default. A missing bundle key yields a null string,
        // and for that Gson returns null.
        return new Gson().fromJson(refundRequestJson, RefundRequestV2.class);
    }

    public static Bundle toBundle(RefundRequestV2 refundRequest) {
        Bundle bundle = new Bundle();

        bundle.putString("RefundRequestV2", new Gson().toJson(refundRequest));
        bundle.putString("bundleType", "json");

        return bundle;
    }

    public Boolean getAutoConfirm() {
        return this.autoConfirm;
    }
    public String getMerchantGroupCode() {
        return this.merchantGroupCode;
    }
    public Boolean getPreviewCustomerReceipt() {
        return this.previewCustomerReceipt;
    }
    public Boolean getPreviewMerchantReceipt() {
        return this.previewMerchantReceipt;
    }

    public void setAutoConfirm(Boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
    }
    public void setMerchantGroupCode(String merchantGroupCode) {
        this.merchantGroupCode = merchantGroupCode;
    }
    public void setPreviewCustomerReceipt(Boolean previewCustomerReceipt) {
        this.previewCustomerReceipt = previewCustomerReceipt;
    }
    public void setPreviewMerchantReceipt(Boolean previewMerchantReceipt) {
        this.previewMerchantReceipt = previewMerchantReceipt;
    }
}
