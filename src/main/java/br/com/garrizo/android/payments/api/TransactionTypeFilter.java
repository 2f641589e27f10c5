/*
 * Maps the two transaction type filters to integer ids and back.
 */
package br.com.garrizo.android.payments.api;

public enum  TransactionTypeFilter {

    SALE(1),
    UNREFERENCED_DEVOLUTION(2);

    private final int id;

    TransactionTypeFilter(int id) {
        this.id = id;
    }

    /**
     * Scans all constants, and an id with no match, such as 3, throws IllegalArgumentException.
     */
    public static TransactionTypeFilter fromId(int id) {
        for (TransactionTypeFilter type : values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Id not valid!");
    }

    public int getId() {
        return id;
    }

}
