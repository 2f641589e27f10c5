/*
 * Bean naming a receipt to reprint by ticket number and payment date, plus an ApplicationInfo and
 * a software version. ReprintRequest$$Parcelable copies it through a Parcel by calling these
 * getters and setters in a fixed order.
 */
package br.com.garrizo.android.payments.api;

import java.util.Date;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ReprintRequest {
    /**
     * Kept as a String, so it parcels without the null marker a Long would need.
     */
    private String ticketNumber;
    private Date paymentDate;
    private ApplicationInfo applicationInfo;
    private String softwareVersion;

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
