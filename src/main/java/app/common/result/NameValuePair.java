package app.common.result;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NameValuePair implements Serializable {

    public final Object name;

    public final Object value;

    public NameValuePair(Serializable serializable, Object obj) {
        this.name = serializable;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameValuePair)) {
            return false;
        }
        NameValuePair nameValuePair = (NameValuePair) obj;
        if (!Intrinsics.areEqual(this.name, nameValuePair.name) ||
            !Intrinsics.areEqual(this.value, nameValuePair.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.name;
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.value;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        return "(" + this.name + ", " + this.value + ")";
    }
}
