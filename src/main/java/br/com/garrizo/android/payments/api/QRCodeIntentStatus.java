/*
 * Enumerates QR code intent states with int ids 1 to 19 and groups them through predicate methods.
 * fromId scans values() and throws IllegalArgumentException for an unknown id.
 */
package br.com.garrizo.android.payments.api;

public enum QRCodeIntentStatus {
    CREATED(1),
    PENDING(2),
    WAITING(3),
    PROCESSING(4),
    PROCESSED(5),
    CONFIRMED(6),
    CANCELED(7),
    REVERSED(8),
    DENIED(9),
    EXPIRED(10),
    UNREACHABLE(11),
    APPROVED(12),
    REJECTED(13),
    MUST_UNDO(14),
    MUST_UNDO_WAIT(15),
    UNDONE(16),
    UNRESOLVED(17),
    CREATE_ERROR(18),
    DELETE_REQUEST(19);

    final int id;

    QRCodeIntentStatus(int id) {
        this.id = id;
    }

    /**
     * Unlike the other checks, this one is static and calls equals on its argument, so a null
     * status throws NullPointerException. Only PENDING and PROCESSING count as pending.
     */
    public static boolean isPendingStatus(QRCodeIntentStatus status) {
        return status.equals(PENDING) || status.equals(PROCESSING);
    }

    public static QRCodeIntentStatus fromId(int id) {
        for (QRCodeIntentStatus qrCodeIntentStatus : values()) {
            if (qrCodeIntentStatus.id == id) {
                return qrCodeIntentStatus;
            }
        }

        throw new IllegalArgumentException("Id not valid!");
    }

    /**
     * Twelve of the nineteen states are final. CREATED, PENDING, WAITING, PROCESSING, MUST_UNDO,
     * MUST_UNDO_WAIT and DELETE_REQUEST are not. UNRESOLVED is both final and a consult error.
     */
    public boolean isFinalStatus() {
        return equals(PROCESSED) || equals(CONFIRMED) || equals(CANCELED) || equals(REVERSED) ||
                equals(DENIED) || equals(EXPIRED) || equals(UNREACHABLE) || equals(APPROVED) || equals(REJECTED) ||
                equals(UNDONE) || equals(UNRESOLVED) || equals(CREATE_ERROR);
    }

    public boolean isStatusConsultError() {
        return equals(MUST_UNDO) || equals(MUST_UNDO_WAIT) || equals(QRCodeIntentStatus.UNRESOLVED);
    }

    /**
     * Each of these three states is also final, so isProcessed true implies isFinalStatus true.
     */
    public boolean isProcessed() {
        return equals(APPROVED) || equals(PROCESSED) || equals(REJECTED);

    }
}
