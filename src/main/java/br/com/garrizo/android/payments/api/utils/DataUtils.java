/*
 * Moves objects in and out of JSON and Android Bundles. Reads go through Gson with
 * DateDeserializerFormats for Date fields. Writes use that class's first pattern, so the dates
 * they write parse back. Bundle helpers store values under KEY_PAYLOAD unless another key is
 * given. The JSON methods log failures and return null instead of throwing.
 */
package br.com.garrizo.android.payments.api.utils;

import com.google.gson.GsonBuilder;


import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

import org.parceler.Parcels;

/**
 * Data utils which implements some serialization/deserialization using JSON.
 */
public final class DataUtils {

  private DataUtils() {
    throw new UnsupportedOperationException("Utility class");
  }

  /**
   * Default Bundle key used by the overloads that take no key.
   */
  public final static String KEY_PAYLOAD = "payload";

  /**
   * Null or empty json skips parsing and returns null. Malformed JSON or an unparseable date is
   * logged and also gives null, so callers must check the result.
   */
  public static <T> T fromJson(String json, Class<T> clazz) {
    T result = null;
    try {
      Log.d("DataUtils", "Trying do deserialize using Json");

      if (!TextUtils.isEmpty(json)) {

        final GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        result = gson.create().fromJson(json, clazz);
      }

    } catch (Exception e) {
      Log.e("DataUtils", "Unable to deserialize using Json", e);
    }

    return result;
  }

    /**
     *
     * @param json - to deserialize
     * @param type - use :Type type = new TypeToken<Collection<Integer>>(){}.getType();
     * @return - deserialized object
     */
  public static <T> T fromJson(String json, Type type) {
        T result = null;
        try {
          Log.d("DataUtils", "Trying do deserialize using Json");

          if (!TextUtils.isEmpty(json)) {

            final GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
            result = gson.create().fromJson(json, type);
          }

        } catch (Exception e) {
          Log.e("DataUtils", "Unable to deserialize using Json", e);
        }

        return result;
    }

  /**
   * Same as fromJson(String, Class) but logs the class name and the JSON's length, never its text.
   */
  public static <T> T fromJson(Class<T> clazz, String json) {
    T result = null;
    try {
      Log.d("DataUtils", "Trying do deserialize using Json: " + clazz.getSimpleName());
      // Logs only the length; a null json counts as 0.
      Log.d("DataUtils", "Trying do deserialize using Json: " + (json != null ? json.length() : 0) + " chars");
      if (!TextUtils.isEmpty(json)) {
        Log.d("DataUtils", "Sucess");
        final GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(Date.class, new DateDeserializerFormats());
        result = gson.create().fromJson(json, clazz);
      }

    } catch (Exception e) {

      Log.e("DataUtils", "Unable to deserialize using Json: " + clazz.getSimpleName(), e);
    }

    return result;
  }

  public static Bundle toBundle(Object object) {
    return toBundle(object, KEY_PAYLOAD);
  }

  public static Bundle toBundleString(String object, String key) {
    Bundle bundle = new Bundle();
    bundle.putString(key, object);
    return bundle;
  }

  public static Bundle toBundleLong(Long object, String key) {
    Bundle bundle = new Bundle();
    // putLong takes a primitive long, so a null Long throws NullPointerException when it is
    // unboxed here.
    bundle.putLong(key, object);
    return bundle;
  }

  public static Bundle toBundleLong(Long object) {
    return toBundleLong(object, KEY_PAYLOAD);
  }

  public static <T> T fromBundle(Class<T> clazz, Bundle bundle) {
    return fromBundle(clazz, bundle, KEY_PAYLOAD);
  }

  /**
   * Both puts use the same key, and a Bundle keeps one value per key, so the JSON string written
   * second replaces the wrapped Parcelable. A reader then finds a String, which fromBundle(Class,
   * Bundle, String) parses as JSON.
   */
  public static Bundle toBundle(Object object, String key) {

    Bundle bundle = new Bundle();
    bundle.putParcelable(key, Parcels.wrap(object));
    bundle.putString(key, DataUtils.toJson(object));

    return bundle;
  }

  /**
   * Expects a Parceler-wrapped object under the key. The result type is inferred at the call site,
   * so a wrong target type shows up as a ClassCastException in the caller.
   */
  public static <T> T fromBundle(Bundle bundle, String key) {

    Objects.requireNonNull(bundle, "Bundle should not be null");

    Parcelable parcelable = bundle.getParcelable(key);

    return Parcels.unwrap(parcelable);
  }

  public static <T> T fromBundle(Class<T> clazz, Bundle bundle, String key) {
    Objects.requireNonNull(bundle, "Bundle should not be null");

    // Set before reading so that Parcelables holding clazz's types can be unmarshalled with its
    // class loader.
    bundle.setClassLoader(clazz.getClassLoader());

    Object payload = bundle.get(key);

    T result = null;
    if (payload != null) {

      try {

        // Parcelable is tried before String; a value of any other type leaves the result null.
        if (payload instanceof Parcelable) {
          Log.d("DataUtils", "Trying do deserialize using Parcelable");
          result = Parcels.unwrap((Parcelable)payload);
        } else if(payload instanceof String) {
          Log.d("DataUtils", "Trying do deserialize JSON String");
          result = fromJson(clazz, (String)payload);
        }
      } catch (Exception e) {
        Log.d("DataUtils", "Failed to deserialize using Parcelable, falling back to Json");
      }
    }

    return result;
  }

  public static String toJson(Object object) {
    String result = null;
    try {
      final GsonBuilder gson = new GsonBuilder();
      // Gson leaves out null fields by default, so absent values do not appear in the output.
      gson.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
      result = gson.create().toJson(object);
    } catch (Exception e) {
      Log.e("DataUtils", "Unable to serialize using Json", e);
    }

    return result;
  }

  public static String toJsonNullInclude(Object object) {
    String result = null;
    try {
      final GsonBuilder gson = new GsonBuilder();
      gson.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
      // Unlike toJson, this writes null fields as JSON null, for example {"a":null} instead of {}.
      gson.serializeNulls();
      result = gson.create().toJson(object);
    } catch (Exception e) {
      Log.e("DataUtils", "Unable to serialize using Json", e);
    }

    return result;
  }
}
