/*
 * Turns a Throwable into its full printed stack trace text.
 */
package br.com.garrizo.android.payments.api.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String errorString(Throwable e) {
        if (e != null) {
            // Both writers work in memory, and the try closes them after the trace text is read.
            try (StringWriter writer = new StringWriter();
                 PrintWriter printer = new PrintWriter(writer);) {

                e.printStackTrace(printer);
                return writer.toString();
            } catch (Exception exc) {
                return "Error while converting the stacktrace for error: " + e.getMessage();
            }
        }

        // A null throwable gives an empty string, not null.
        return "";
    }
  
}
