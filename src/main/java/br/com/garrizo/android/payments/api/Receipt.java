/*
 * A bean for the client and merchant receipt texts; BEAN serialization makes Parceler read and
 * write it through these getters and setters.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Receipt {

    private String clientVia;
    private String merchantVia;

    public String getClientVia() {return clientVia;}

    public String getMerchantVia() {return merchantVia;}

    public void setClientVia(String clientVia) {this.clientVia = clientVia;}

    public void setMerchantVia(String merchantVia) {this.merchantVia = merchantVia;}
}
