/*
 * Maps payment status ids and names to enum constants, each with a fixed int id from 1 to 12. Both
 * lookups scan values() in declaration order. Both fold REFUNDED_DEVOLUTION into REVERSED, so
 * neither lookup ever returns REFUNDED_DEVOLUTION.
 */
package br.com.garrizo.android.payments.api;

public enum PaymentStatus {

    PENDING(1),
    CONFIRMED(2),
    CANCELLED(3),
    REVERSED(4),
    PROCESSING(5),
    DENIED(6),
    UNREACHABLE(7),
    WAITING_VALIDATION(8),
    WAITING_CAPTURE(9),
    REFUNDED_DEVOLUTION(10),
    REFUNDED(11),
    APPROVED(12);

    final int id;

    PaymentStatus(int id) {
        this.id = id;
    }

    public static PaymentStatus fromId(int id) {
        for (PaymentStatus paymentStatus : values()) {
            if (paymentStatus.id == id) {
                // Id 10 matches REFUNDED_DEVOLUTION but comes back as REVERSED. An id outside 1 to
                // 12 reaches the throw.
                if (id == REFUNDED_DEVOLUTION.id) {
                    return REVERSED;
                }

                return paymentStatus;
            }
        }

        throw new IllegalArgumentException("Id not valid!");
    }

    public static PaymentStatus fromName(final String name) {
        for (PaymentStatus paymentStatus : values()) {
            if (paymentStatus.name().equals(name)) {
                // The name lookup is exact and case-sensitive, so "reversed" throws.
                if (REFUNDED_DEVOLUTION.name().equals(name)) {
                    return REVERSED;
                }

                return paymentStatus;
            }
        }

        throw new IllegalArgumentException("Name not valid!");
    }

    public int getId() {
        return id;
    }
}
