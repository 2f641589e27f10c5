/*
 * Maps each card entry interface to three codes: bcInput, abecsInput and expectedOutput.
 * fromABECSInput and fromBCInput scan the constants in declaration order and return the first
 * exact match, or null when none matches.
 */
package br.com.garrizo.android.payments.api;

public enum CardTestInterface {

    KEYBOARD("1000", "100000", "xx"),
    MAGSTRIPE("0100", "010000", "00"),
    EMV_IN("0010", "001000", "03"),
    EMV_OUT("0020", "002000", "03"),
    NFC_MAGSTRIPE("0001", "000100", "05"),
    /**
     * NFC_CHIP has the same input codes as NFC_MAGSTRIPE, so a lookup of "0001" or "000100" always
     * returns NFC_MAGSTRIPE, the earlier constant.
     */
    NFC_CHIP("0001", "000100", "06");

    public final String bcInput;
    public final String abecsInput;
    public final String expectedOutput;

    CardTestInterface(String bcInput, String abecsInput, String expectedOutput) {
        this.bcInput = bcInput;
        this.abecsInput = abecsInput;
        this.expectedOutput = expectedOutput;
    }

    public static CardTestInterface fromABECSInput(String abecsInput) {
        for (CardTestInterface cardTestInterface : CardTestInterface.values()) {
            if (cardTestInterface.abecsInput.equals(abecsInput)) {
                return cardTestInterface;
            }
        }
        // Returns null instead of throwing; a null argument also gets null, since equals(null) is
        // false.
        return null;
    }

    public static CardTestInterface fromBCInput(String bcInput) {
        for (CardTestInterface cardTestInterface : CardTestInterface.values()) {
            if (cardTestInterface.bcInput.equals(bcInput)) {
                return cardTestInterface;
            }
        }
        return null;
    }

}
