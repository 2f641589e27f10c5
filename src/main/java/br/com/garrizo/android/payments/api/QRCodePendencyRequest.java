/*
 * Holds a request built from an ApplicationInfo, a date and a qrId. With BEAN serialization,
 * QRCodePendencyRequest$$Parcelable creates it through the no-arg constructor and moves each
 * property through its getter and setter.
 */
package br.com.garrizo.android.payments.api;

import java.util.Date;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class QRCodePendencyRequest {

    private ApplicationInfo applicationInfo;
    private Date date;
    private String qrId;

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public Date getDate() {
        return date;
    }

    public String getQrId() {
        return qrId;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }
}
