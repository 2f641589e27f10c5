/*
 * Three error categories, each tied to a numeric id. fromId scans the constants in order and
 * returns the first whose id matches, throwing IllegalArgumentException for any other value, so
 * fromId(4) fails. The Parcel wrapper stores these by constant name, not by id.
 */
package br.com.garrizo.android.payments.api;

public enum ErrorType {
    SCREEN_ERROR(1),
    FATAL_EXCEPTION(2),
    COMM_SERVER_ERROR(3);

    private int id;

    ErrorType(int id) {
        this.id = id;
    }

    public static ErrorType fromId(int id) {
        for (ErrorType errorType : values()) {
            if (errorType.getId() == id) {
                return errorType;
            }
        }
        throw new IllegalArgumentException("Id not valid!");
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
