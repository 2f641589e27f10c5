/*
 * Maps payment type ids to enum constants. fromId scans values() and returns the first constant
 * whose id matches, or throws IllegalArgumentException when none does.
 */
package br.com.garrizo.android.payments.api;

public enum PaymentType {
    CREDIT(1),
    DEBIT(2),
    CREDIT_STORE(3),
    CREDIT_ADMIN(4),
    PRE_AUTHORIZATION(5),
    PRE_AUTHORIZATION_CONFIRMATION(6),
    PRE_AUTHORIZATION_CREDIT_STORE(7),
    PRE_AUTHORIZATION_CREDIT_ADMIN(8),
    PRE_AUTHORIZATION_SUBSTITUTIVE(9),
    DEBIT_POSTDATED(10),
    VOUCHER(11),
    VOUCHER_MEAL(12),
    VOUCHER_FEED(13),
    VOUCHER_FLEET(14),
    PRIVATE_LABEL(15),
    PRIVATE_LABEL_QUERY(16),
    PARCELED_CREDIT(17),
    /**
     * Ids run 1 to 17 and then jump to 19, so fromId(18) throws.
     */
    PIX(19);

    private int id;

    PaymentType(int id) {
        this.id = id;
    }

    public static PaymentType fromId(int id) {
        for (PaymentType paymentType : values()
        ) {
            if (paymentType.id == id) {
                return paymentType;
            }
        }

        throw new IllegalArgumentException("Id not valid!");
    }

    public int getId() {
        return id;
    }

    /**
     * A new id changes that constant for the whole process, and with it what fromId matches.
     */
    public void setId(int id) {
        this.id = id;
    }
}
