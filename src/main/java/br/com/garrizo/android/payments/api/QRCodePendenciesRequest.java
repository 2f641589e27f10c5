package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

/**
 * Request for the list of pending QR code payments (PaymentClient.resolveQRCodePendencies). Only
 * the credentials travel; the service answers with every pendency it holds.
 */
@Parcel(Parcel.Serialization.BEAN)
public class QRCodePendenciesRequest {

    /**
     * May be null. It is passed unchecked to ApplicationInfo$$Parcelable when parcelled.
     */
    private ApplicationInfo applicationInfo;

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
}
