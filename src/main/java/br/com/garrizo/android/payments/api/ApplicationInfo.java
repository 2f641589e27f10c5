/*
 * Bean holding credentials and a software version string; the BEAN annotation has Parceler move it
 * through these getters and setters, as ApplicationInfo$$Parcelable does.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ApplicationInfo {

    private Credentials credentials;
    private String softwareVersion;

    public ApplicationInfo() {
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
