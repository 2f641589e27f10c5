/*
 * Plain bean holding an application id and a secret token. Parceler's bean mode and its Parcelable
 * wrapper move it through the getters and setters, so each field needs both.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Credentials {
  private String applicationId;
  private String secretToken;

  public String getApplicationId() {
    return applicationId;
  }

  public String getSecretToken() {
    return secretToken;
  }

  public void setApplicationId(String applicationId) {
    this.applicationId = applicationId;
  }

  public void setSecretToken(String secretToken) {
    this.secretToken = secretToken;
  }
}
