/*
 * Bean describing a refund to perform: an app transaction id, an amount as BigDecimal, an
 * ApplicationInfo, two receipt-printing flags and a product short name. RefundRequest$$Parcelable
 * copies it through a Parcel using these accessors, and RefundRequestV2 extends it.
 */
package br.com.garrizo.android.payments.api;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class RefundRequest {
    private String appTransactionId;
    private BigDecimal value;
    private ApplicationInfo applicationInfo;
    /**
     * Both print flags start as false rather than null, so a fresh request parcels each as 1 then
     * 0. A flag that has been set to null stays null after a parcel round trip.
     */
    private Boolean printMerchantReceipt = false;
    private Boolean printClientReceipt = false;
    private String productShortName;

    public String getAppTransactionId() {
        return appTransactionId;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public Boolean getPrintClientReceipt() {
        return printClientReceipt;
    }

    public Boolean getPrintMerchantReceipt() {
        return printMerchantReceipt;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setPrintClientReceipt(Boolean printClientReceipt) {
        this.printClientReceipt = printClientReceipt;
    }

    public void setPrintMerchantReceipt(Boolean printMerchantReceipt) {
        this.printMerchantReceipt = printMerchantReceipt;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
