package br.com.garrizo.android.payments.api;

/**
 * Three printer states, each paired with a fixed integer id that getId returns.
 */
public enum MockPrinterStatus {
    BUSY(0),
    NO_PAPER(1),
    PRINTER_FAILURE(2);

    private int id;

    MockPrinterStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
