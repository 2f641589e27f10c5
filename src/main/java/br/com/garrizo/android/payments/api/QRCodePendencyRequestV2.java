package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.util.Objects;
import java.util.Date;

/**
 * QR code pendency request carried as JSON inside a Bundle
 */
public class QRCodePendencyRequestV2 extends QRCodePendencyRequest {

    /**
     * The "bundleType" = "json" pair marks a Bundle whose payload is a JSON string; isV2Request
     * checks for exactly this pair.
     */
    private static final String BUNDLE_TYPE_KEY = "bundleType";
    private static final String BUNDLE_TYPE = "json";

    private String appTransactionId;

    public QRCodePendencyRequestV2() {
    }

    /**
     * Gets the application transaction id.
     *
     * @return transaction id on the App
     */
    public String getAppTransactionId() {
        return this.appTransactionId;
    }

    /**
     * Sets the application transaction id.
     *
     * @param appTransactionId transaction id on the App
     */
    public void setAppTransactionId(String appTransactionId) {
        this.appTransactionId = appTransactionId;
    }

    /**
     * Factory of {@link QRCodePendencyRequestV2} for Bundle usage
     *
     * @param bundle bundle with the {@link QRCodePendencyRequestV2} object
     * @return new {@link QRCodePendencyRequestV2} object
     */
    public static QRCodePendencyRequestV2 fromBundle(Bundle bundle) {
        // Reads the payload from "qrCodePendencyRequestV2", the same key that toBundle writes;
        // renaming it on one side only breaks the round trip.
        String json = bundle.getString("qrCodePendencyRequestV2");
        GsonBuilder gson = new GsonBuilder();
        // Registers DateDeserializerFormats before building, so dates written in the formats it
        // accepts can be read back.
        gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        return gson.create().fromJson(json, QRCodePendencyRequestV2.class);
    }

    /**
     * Returns true only when "bundleType" is present and equals "json". A missing key, any other
     * value, or a RuntimeException from the Bundle all give false, so a check never throws.
     */
    public static boolean isV2Request(Bundle bundle){
        try {
            if (bundle.containsKey(BUNDLE_TYPE_KEY)){
                return Objects.equals(bundle.getString(BUNDLE_TYPE_KEY), BUNDLE_TYPE);
            }
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Transforms the given request in a Bundle
     *
     * @return Bundle
     */
    public static Bundle toBundle(QRCodePendencyRequestV2 qrCodePendencyRequestV2) {
        Bundle bundle = new Bundle();
        GsonBuilder gson = new GsonBuilder();
        gson.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
        String json = gson.create().toJson(qrCodePendencyRequestV2);
        bundle.putString("qrCodePendencyRequestV2", json);
        // Written after the payload so isV2Request recognises this Bundle as the JSON variant.
        bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE);
        return bundle;
    }
}
