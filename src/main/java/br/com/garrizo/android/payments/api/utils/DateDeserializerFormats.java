package br.com.garrizo.android.payments.api.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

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
public class DateDeserializerFormats implements JsonDeserializer<Date> {

  public static final String[] DATE_FORMATS = new String[] {
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "MMM dd, yyyy hh:mm:ss a",
    "dd MMM, yyyy",
    "MMM dd, yyyy HH:mm:ss",
    "MMM dd, yyyy",
  };

  /**
   * Tries each format in order with Locale.US and returns the first that parses. A format parses
   * a prefix, so the date-only one comes after those with a time. Each miss logs a warning; if
   * none matches it throws.
   */
  @Override
  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    for (String format : DATE_FORMATS) {
      try {
        // A new SimpleDateFormat is made for each attempt because the class is not thread-safe.
        final DateFormat df = new SimpleDateFormat(format, Locale.US);
        return df.parse(json.getAsString());
      } catch (final ParseException e) {
        Log.w(DateDeserializerFormats.class.getName(), "Unable to parse date: " + json.getAsString() + " to: " + format + " - detail: " + e.getMessage());
      }
    }

    throw new JsonParseException("Error ParsingDate: \"" + json.getAsString() + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
  }
}
