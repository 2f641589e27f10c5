package br.com.garrizo.android.payments.api.utils;

import G0.q_2;
import G0.r_2;
import G0.v_2;

import android.util.Log;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Deserializer for dates using different formats, basically, tries to deserialize using some date formats, avoiding fails
 */
public class DateDeserializerFormats {

  private static final String[] DATE_FORMATS = new String[] {
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "MMM dd, yyyy hh:mm:ss a",
    "MMM dd, yyyy",
    "dd MMM, yyyy",
    "MMM dd, yyyy HH:mm:ss",
  };

  /**
   * Tries each format in order with Locale.US and returns the first that parses, so putting a
   * looser format earlier can hide a stricter one. Each miss logs a warning; if none matches it
   * throws.
   */
  public Date deserialize(r_2 json, Type typeOfT, q_2 context)
      throws v_2 {

    for (String format : DATE_FORMATS) {
      try {
        // A new SimpleDateFormat is made for each attempt because the class is not thread-safe.
        final DateFormat df = new SimpleDateFormat(format, Locale.US);
        return df.parse(json.c());
      } catch (final ParseException e) {
        Log.w(DateDeserializerFormats.class.getName(), "Unable to parse date: " + json.c() + " to: " + format + " - detail: " + e.getMessage());
      }
    }

    throw new v_2("Error ParsingDate: \"" + json.c() + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
  }
}
