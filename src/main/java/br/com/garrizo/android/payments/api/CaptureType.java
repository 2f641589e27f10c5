/*
 * Ways card data can be captured, each with an int id from 1 to 9. fromId maps the id back and
 * fromName matches the constant name exactly; both throw IllegalArgumentException when nothing
 * matches.
 */
package br.com.garrizo.android.payments.api;

public enum CaptureType {
    MANUAL(1),
    MAGNETIC_STRIP(2),
    CHIP(3),
    FALLBACK_MANUAL(4),
    FALLBACK_MAGNETIC_STRIP(5),
    CHIP_CONTACTLESS(6),
    MAGNETIC_STRIP_CONTACTLESS(7),
    QR_CODE(8),
    PIX(9)
    ;

    private int id;

    CaptureType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static CaptureType fromId(int id) {
        for (CaptureType type : CaptureType.values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Id not valid!");
    }

    public static CaptureType fromName(String name) {
        for (CaptureType type : CaptureType.values()) {
            // Comparison is case-sensitive: "CHIP" returns CHIP while "chip" throws. A null name
            // matches nothing and also throws.
            if (type.name().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Name not valid!");
    }
}
