/*
 * Kinds of extra amount on a payment, each with an int id. Gson writes the numeric string "1" to
 * "3" and on reading accepts that or the constant name. fromId maps an int back and throws on an
 * unknown id.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.annotations.SerializedName;

public enum AdditionalValueType {

    @SerializedName(alternate="CASHBACK", value = "1")
    CASHBACK(1),

    @SerializedName(alternate="TIP", value = "2")
    TIP(2),

    @SerializedName(alternate="NONE", value = "3")
    NONE(3);

    final int id;

    AdditionalValueType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static AdditionalValueType fromId(int id) {
        for (AdditionalValueType type: AdditionalValueType.values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Id not valid!");
    }
}
