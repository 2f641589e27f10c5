/*
 * Holds two booleans, printMerchant and printCustomer. The constructor sets them together and the
 * setters change them one at a time. There is no no-arg constructor, so callers must supply both
 * flags up front.
 */
package br.com.garrizo.android.payments.api;

public class PrinterConfig {
    private boolean printMerchant;
    private boolean printCustomer;

    public PrinterConfig(boolean printMerchant, boolean printCustomer) {
        this.printMerchant = printMerchant;
        this.printCustomer = printCustomer;
    }

    public boolean isPrintCustomer() {
        return printCustomer;
    }

    public boolean isPrintMerchant() {
        return printMerchant;
    }

    public void setPrintCustomer(boolean printCustomer) {
        this.printCustomer = printCustomer;
    }

    public void setPrintMerchant(boolean printMerchant) {
        this.printMerchant = printMerchant;
    }
}
