/*
 * Carries the outcome of a communication test against an acquirer and a server: for each a name, a
 * CommTestStatus and a response time that may be null. It crosses process boundaries as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, which differs from declaration order: acquirer name and time, server name and time, then
 * both statuses. The nested CommTestStatus is Parcelable too and is written by ordinal.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

public class AcquirerCommTestResults implements Parcelable {

    /**
     * Both callbacks delegate to the Parcel constructor and array allocation; getCREATOR hands out
     * this same instance.
     */
    public static final Creator<AcquirerCommTestResults> CREATOR = new Creator<AcquirerCommTestResults>() {
        @Override
        public AcquirerCommTestResults createFromParcel(Parcel in) {
            return new AcquirerCommTestResults(in);
        }

        @Override
        public AcquirerCommTestResults[] newArray(int size) {
            return new AcquirerCommTestResults[size];
        }
    };

    private String acquirerName;
    private CommTestStatus acquirerStatus;
    /**
     * Boxed so that an unmeasured time can be null; in the Parcel form a flag byte records whether
     * a value follows.
     */
    private Long acquirerResponseTime;
    private String serverName;
    private CommTestStatus serverStatus;
    private Long serverResponseTime;

    public AcquirerCommTestResults() {
    }

    public static Parcelable.Creator<AcquirerCommTestResults> getCREATOR() {
        return CREATOR;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public CommTestStatus getAcquirerStatus() {
        return acquirerStatus;
    }

    public void setAcquirerStatus(CommTestStatus acquirerStatus) {
        this.acquirerStatus = acquirerStatus;
    }

    public Long getAcquirerResponseTime() {
        return acquirerResponseTime;
    }

    public void setAcquirerResponseTime(Long acquirerResponseTime) {
        this.acquirerResponseTime = acquirerResponseTime;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public CommTestStatus getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(CommTestStatus serverStatus) {
        this.serverStatus = serverStatus;
    }

    public Long getServerResponseTime() {
        return serverResponseTime;
    }

    public void setServerResponseTime(Long serverResponseTime) {
        this.serverResponseTime = serverResponseTime;
    }

    /**
     * Mirrors writeToParcel step for step; moving a read here without the matching write there
     * misaligns every later field.
     */
    public AcquirerCommTestResults(Parcel in) {
        acquirerName = in.readString();
        // A 0 flag means the time was null and nothing follows; any other byte means a long
        // follows. A null acquirer time takes one byte, 0, while 350 takes byte 1 then long 350.
        if (in.readByte() == 0) {
            acquirerResponseTime = null;
        } else {
            acquirerResponseTime = in.readLong();
        }
        serverName = in.readString();
        if (in.readByte() == 0) {
            serverResponseTime = null;
        } else {
            serverResponseTime = in.readLong();
        }
        // The class loader lets the nested enum's CREATOR be found; a status written as null comes
        // back null.
        acquirerStatus = in.readParcelable(CommTestStatus.class.getClassLoader());
        serverStatus = in.readParcelable(CommTestStatus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acquirerName);
        // The flag byte goes before the long so the reader knows whether to read one.
        if (acquirerResponseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(acquirerResponseTime);
        }
        dest.writeString(serverName);
        if (serverResponseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(serverResponseTime);
        }
        dest.writeParcelable(acquirerStatus, flags);
        dest.writeParcelable(serverStatus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AcquirerCommTestResults[\n " +
                "acquirerName='" + acquirerName + '\'' +
                ",\nacquirerStatus=" + acquirerStatus +
                ",\nacquirerResponseTime=" + acquirerResponseTime +
                ",\nserverName='" + serverName + '\'' +
                ",\nserverStatus=" + serverStatus +
                ",\nserverResponseTime=" + serverResponseTime +
                ']';
    }

    /**
     * Status of one endpoint. Its id (1 to 3) is what fromId resolves, but the Parcel form uses
     * ordinal (0 to 2), so the two numberings must not be mixed: ONLINE has id 2 but is written as
     * 1.
     */
    public enum CommTestStatus implements Parcelable {
        NONE(1), ONLINE(2), OFFLINE(3);

        final int id;

        CommTestStatus(int id) {
            this.id = id;
        }

        CommTestStatus(Parcel in, int id) {
            this.id = id;
        }

        /**
         * Linear scan over values; an id outside 1 to 3 throws IllegalArgumentException rather
         * than returning null.
         */
        public static CommTestStatus fromId(int id) {
            for (CommTestStatus type : CommTestStatus.values()) {
                if (type.id == id) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Id not valid!");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the ordinal, not id; CREATOR indexes values() with it, so reordering
            // constants changes what a reader decodes.
            dest.writeInt(this.ordinal());
        }

        public static final Parcelable.Creator<CommTestStatus> CREATOR = new Parcelable.Creator<CommTestStatus>() {
            public CommTestStatus createFromParcel(Parcel in) {
                // An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
                return CommTestStatus.values()[in.readInt()];
            }

            public CommTestStatus[] newArray(int size) {
                return new CommTestStatus[size];
            }
        };
    }
}
