package br.com.garrizo.android.payments.api;

import br.com.garrizo.android.payments.api.utils.DataUtils;

/**
 * Dados dos comprovantes das transações
 */
public class ReceiptV2 extends Receipt {
    private static final String BUNDLE_TYPE_KEY = "bundleType";
    private static final String BUNDLE_TYPE = "json";

    /**
     * Version number of the receipt format; nothing in this class reads it.
     */
    public static final int VERSION = 2;

    public ReceiptV2() {
    }

    /**
     * Cria um objeto ReceiptV2 a partir do JSON serializado
     * @param json          json serializado do objeto
     * @return ReceiptV2    objeto desserializado
     */
    public static ReceiptV2 fromSerializable(String json) {
        // Parsing is done by DataUtils.fromJson. ReceiptV2 adds no fields, so only the Receipt
        // fields clientVia and merchantVia are carried.
        return DataUtils.fromJson(json, ReceiptV2.class);
    }

    /**
     * Serializa um objeto ReceiptV2
     * @param receiptV2     objeto a ser serializado
     * @return String       string json serializada
     */
    public static String toSerializable(ReceiptV2 receiptV2) {
        return DataUtils.toJson(receiptV2);
    }
}
