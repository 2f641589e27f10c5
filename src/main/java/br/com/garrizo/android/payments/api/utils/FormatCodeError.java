package br.com.garrizo.android.payments.api.utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class to format error codes with pattern pre-defined: XX-12 to XX - 0012
 *
 */
public class FormatCodeError {

    /**
     * Pattern of the error code at the start of a message
     */
    private static final Pattern PATTERN = Pattern.compile("^[A-Z]{2}-\\d{2}(\\d{2})?$");


    /**
     * Based on the value of the message, transform the code into a readable value.
     * @param message - message that may start with an error code
     * @return the message text followed by the formatted code, or only the original message
     */
    public static ArrayList<String> processMessage(String message){

        ArrayList<String> messageLog = new ArrayList<>();

        // Splits into the first word and the remainder. For "CE-12: Card declined" this gives code
        // "CE-12" and message "Card declined".
        String[] messageSplit = message.split("\\s+", 2);
        String codigoError = messageSplit[0].replaceFirst(":","");

        Matcher mEspecial = PATTERN.matcher(codigoError);
        // Codes must be two capital letters, a dash and two or four digits; "CE-123" does not
        // match and the whole message is kept.
        if( mEspecial.find() ){
            String mensajeOriginal = messageSplit.length > 1 ? messageSplit[1].replaceFirst(":","") : "";
            messageLog.add(mensajeOriginal);
            // On a match the list holds the message first and the formatted code second; otherwise
            // it holds only the original message.
            messageLog.add(conversor(codigoError));
        }
        else{
            messageLog.add(message);
        }
        return messageLog;
    }


    /**
     *  Format the code removing whitespace around the dash and padding the number to four digits, ie.:
     *  CE-12 to CE - 0012
     *
     * @param codigoError - ie.: "CE-12"
     * @return CE - 0012
     */
    public static String conversor(String codigoError){

        // Joins "CE - 12" into "CE-12" before matching.
        codigoError = codigoError.replaceAll("\\s*-\\s*","-");

        Pattern codePattern = Pattern.compile("^([A-Za-z]{2})-([0-9]{1,4})$");
        Matcher codeMatcher = codePattern.matcher(codigoError);
        if (!codeMatcher.matches()) {
            return codigoError;
        }

        String prefix = codeMatcher.group(1);
        int number = Integer.parseInt(codeMatcher.group(2));

        // Pads to four digits: "CE-12" gives "CE - 0012", and "CE-0007" gives "CE - 0007".
        return prefix + " - " + String.format("%04d", number);
    }

}
