package br.com.garrizo.android.payments.api;

/**
 * Esta lista define a forma especial - fora do padrão - para realizar uma operação.
 */
public enum OperationMethod {
    CARD_ONLY(0), // Requer somente cartão
    QR_CODE_ONLY(1); // Requer somente QR Code

    final int id;

    OperationMethod(int id) {
        this.id = id;
    }

    /**
     * An unknown id falls back to CARD_ONLY rather than failing, so bad input silently becomes
     * "card only".
     */
    public static OperationMethod fromId(int id) {
        for (OperationMethod m : values()) {
            if (id == m.id) {
                return m;
            }
        }
        return CARD_ONLY;
    }

    public int getId() {
        return id;
    }
}
