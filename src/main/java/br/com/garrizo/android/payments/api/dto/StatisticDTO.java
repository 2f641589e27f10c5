/*
 * Parcelable holder for a statistic record: a description, optional start and finish dates, and a
 * data string. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Dates travel as epoch milliseconds, with -1 standing for null.
 */
package br.com.garrizo.android.payments.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Generic DTO that represents a Statistic where data is saved as a json String
 */
public class StatisticDTO implements Parcelable {
    protected String description;
    protected Date startDate;
    protected Date finishDate;
    protected String data;

    public StatisticDTO(){

    }

    /**
     * Read order must stay string, long, long, string to match writeToParcel, or every later field
     * is misread.
     */
    public StatisticDTO(Parcel parcel){
        this.description = parcel.readString();
        long startDateTime = parcel.readLong();
        // -1 is the null marker written by writeToParcel, so a missing date comes back as null
        // rather than the epoch.
        this.startDate = startDateTime != -1 ? new Date(startDateTime): null;
        long finishDateTime = parcel.readLong();
        this.finishDate = finishDateTime != -1 ? new Date(finishDateTime): null;
        this.data = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(description);
        // Parcel cannot hold a null long, so -1 encodes an absent date; constructor maps it back
        // to null.
        parcel.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        parcel.writeLong(this.finishDate != null ? this.finishDate.getTime() : -1);
        parcel.writeString(data);
    }

    public static final Parcelable.Creator<StatisticDTO> CREATOR = new Parcelable.Creator<StatisticDTO>() {

        @Override
        public StatisticDTO createFromParcel(Parcel parcel) {
            return new StatisticDTO(parcel);
        }

        @Override
        public StatisticDTO[] newArray(int size) {
            return new StatisticDTO[size];
        }
    };
}
