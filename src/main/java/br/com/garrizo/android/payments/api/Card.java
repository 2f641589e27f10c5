/*
 * Bean of card details held as strings: panLast4Digits, bin, cardAppName, brand and aid. The BEAN
 * annotation lets Parceler, as in Card$$Parcelable, copy them through these getters and setters.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Card {
    /**
     * Strings rather than numbers keep leading zeros in digit fields, so "0042" stays "0042".
     */
    private String panLast4Digits;
    private String bin;
    private String cardAppName;
    private String brand;
    private String aid;

    public Card() {
    }

    public String getPanLast4Digits() {
        return panLast4Digits;
    }

    public void setPanLast4Digits(String panLast4Digits) {
        this.panLast4Digits = panLast4Digits;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getCardAppName() {
        return cardAppName;
    }

    public void setCardAppName(String cardAppName) {
        this.cardAppName = cardAppName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
