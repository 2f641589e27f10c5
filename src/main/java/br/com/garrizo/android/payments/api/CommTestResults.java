/*
 * Carries the outcome of a communication test across process boundaries: network connectivity,
 * type and level; store and init flags with their response times; a server's name, status and mean
 * response time; and a list of per-acquirer results. The Parcel constructor and writeToParcel
 * hand-code one binary layout, so each must read or write the same fields in the same order, and
 * any change to one must be mirrored in the other. Booleans travel as single bytes. Each nullable
 * Long travels as a presence byte, followed by the value only when it is present. toString and
 * getItemAcquirerResults produce a multi-line text dump.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommTestResults implements Parcelable {
  /**
   * Android uses this to rebuild instances from a Parcel, and it delegates to the Parcel
   * constructor.
   */
  public static final Creator<CommTestResults> CREATOR = new Creator<CommTestResults>() {
    @Override
    public CommTestResults createFromParcel(Parcel source) {
      return new CommTestResults(source);
    }

    @Override
    public CommTestResults[] newArray(int size) {
      return new CommTestResults[size];
    }
  };
  private boolean isConnectedNetwork;
  private int networkType;
  private int networkLevel;
  private boolean isPaystoreInit;
  private boolean isStoreStatus;
  /**
   * Nullable, like initResponseTime and serverMeanResponseTime, so a missing measurement stays
   * distinct from zero through the presence byte in the parcel.
   */
  private Long storeResponseTime;
  private Long initResponseTime;
  private String serverName;
  /**
   * Written last in the parcel through writeParcelable, so its type has to be Parcelable itself.
   */
  private AcquirerCommTestResults.CommTestStatus serverStatus;
  private Long serverMeanResponseTime;
  private List<AcquirerCommTestResults> acquirerResults;

  /**
   * Leaves every Long, the name, the status and the result list null, and the ints and booleans at
   * zero or false. getItemAcquirerResults returns an empty string for the null list.
   */
  public CommTestResults() {
  }

  /**
   * Reads in exactly the writer's order: networkLevel before networkType, the three optional Longs
   * each behind its presence byte, then the name, the list and finally the status.
   */
  public CommTestResults(Parcel in) {
    isConnectedNetwork  = in.readByte() != 0;
    networkLevel        = in.readInt();
    networkType         = in.readInt();
    isPaystoreInit      = in.readByte() != 0;
    isStoreStatus       = in.readByte() != 0;

    // A zero presence byte means the writer had null and wrote no long. Reading a long anyway
    // would shift every later field by eight bytes.
    if (in.readByte() == 0) {
      this.storeResponseTime = null;
    } else {
      this.storeResponseTime = in.readLong();
    }

    if (in.readByte() == 0) {
      this.initResponseTime = null;
    } else {
      this.initResponseTime = in.readLong();
    }

    this.serverName         = in.readString();

    if (in.readByte() == 0) {
      this.serverMeanResponseTime = null;
    } else {
      this.serverMeanResponseTime = in.readLong();
    }

    // The field becomes a new list that readList fills in place, using this class loader to
    // resolve the element class. It is never the sender's list object.
    this.acquirerResults = new ArrayList<AcquirerCommTestResults>();
    in.readList(this.acquirerResults, AcquirerCommTestResults.class.getClassLoader());

    // The class loader lets the Parcel locate the status type when it unmarshals the Parcelable.
    this.serverStatus = in.readParcelable(AcquirerCommTestResults.CommTestStatus.class.getClassLoader());
  }

  public static Creator<CommTestResults> getCREATOR() {
    return CREATOR;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public List<AcquirerCommTestResults> getAcquirerResults() {
    return acquirerResults;
  }

  public Long getInitResponseTime() {
    return initResponseTime;
  }

  /**
   * Concatenates each result's toString with no separator; returns "" for an empty or unset list.
   */
  public String getItemAcquirerResults() {
    String str = "";
    if (this.acquirerResults == null) {
      return str;
    }
    for (AcquirerCommTestResults result : this.acquirerResults) {
      str += result.toString();
    }
    return str;
  }

  public int getNetworkLevel() {
    return networkLevel;
  }

  public int getNetworkType() {
    return networkType;
  }

  public Long getServerMeanResponseTime() {
    return serverMeanResponseTime;
  }

  public String getServerName() {
    return serverName;
  }

  public AcquirerCommTestResults.CommTestStatus getServerStatus() {
    return serverStatus;
  }

  public Long getStoreResponseTime() {
    return storeResponseTime;
  }

  public boolean isConnectedNetwork() {
    return isConnectedNetwork;
  }

  public boolean isPaystoreInit() {
    return isPaystoreInit;
  }

  public boolean isStoreStatus() {
    return isStoreStatus;
  }

  public void setAcquirerResults(List<AcquirerCommTestResults> acquirerResults) {
    this.acquirerResults = acquirerResults;
  }

  public void setConnectedNetwork(boolean connectedNetwork) {
    isConnectedNetwork = connectedNetwork;
  }

  public void setInitResponseTime(Long initResponseTime) {
    this.initResponseTime = initResponseTime;
  }

  public void setNetworkLevel(int networkLevel) {
    this.networkLevel = networkLevel;
  }

  public void setNetworkType(int networkType) {
    this.networkType = networkType;
  }

  public void setPaystoreInit(boolean paystoreInit) {
    isPaystoreInit = paystoreInit;
  }

  public void setServerMeanResponseTime(Long serverMeanResponseTime) {
    this.serverMeanResponseTime = serverMeanResponseTime;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public void setServerStatus(AcquirerCommTestResults.CommTestStatus serverStatus) {
    this.serverStatus = serverStatus;
  }

  public void setStoreResponseTime(Long storeResponseTime) {
    this.storeResponseTime = storeResponseTime;
  }

  public void setStoreStatus(boolean storeStatus) {
    isStoreStatus = storeStatus;
  }

  @Override
  public String toString() {
    // The dump is labelled EchoTestResults. The acquirer results are inlined between the store and
    // server fields with no field name of their own.
    return "EchoTestResults{" +
        "\nisConnectedNetwork=" + isConnectedNetwork +
        ",\nnetworkLevel=" + networkLevel +
        ",\nnetworkType=" + networkType +
        ",\nisPaystoreInit=" + isPaystoreInit +
        ",\nInitResponseTime=" + initResponseTime +
        ",\nisStoreStatus=" + isStoreStatus +
        ",\nstoreResponseTime=" + storeResponseTime +
        ",\n" + getItemAcquirerResults() + "" +
        ",\nserverName='" + serverName + '\'' +
        ",\nserverStatus=" + serverStatus +
        ",\nserverMeanResponseTime=" + serverMeanResponseTime +
        "\n}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Booleans are encoded as byte 1 or 0, and the constructor decodes any nonzero byte as true.
    dest.writeByte(isConnectedNetwork ? (byte) 1 : 0);
    dest.writeInt(networkLevel);
    dest.writeInt(networkType);

    dest.writeByte(isPaystoreInit ? (byte) 1 : 0);
    dest.writeByte(isStoreStatus ? (byte) 1 : 0);

    // Example: a storeResponseTime of 120 writes byte 1 then long 120, while null writes only byte
    // 0.
    if (this.storeResponseTime == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(this.storeResponseTime);
    }

    if (this.initResponseTime == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(this.initResponseTime);
    }

    dest.writeString(this.serverName);

    if (this.serverMeanResponseTime == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(this.serverMeanResponseTime);
    }

    // Elements go through Parcel's generic value encoding, so every element has to be a type that
    // encoding accepts.
    dest.writeList(this.acquirerResults);

    dest.writeParcelable(this.serverStatus, flags);
  }
}
