package br.com.garrizo.android.payments.api.provider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Provider para ler configuracoes do aplicativo dessa api
 *
 */
public class ConfigurationStoreContract {

    public static final String AUTHORITY = "br.com.garrizo.android.configuration.provider";
    public static final String CONTENT_URI = "content://" + AUTHORITY;
    public static final String CONFIGURATION = "configuration";
    public static final String CONFIGURATION_ALL = "configuration_all";


    /**
     * Obtem a Uri para query
     *
     * @return Uri
     */
    public static Uri getUri() {
        return Uri.parse(CONTENT_URI);
    }

    public static Uri.Builder getAllUriBuilder() {
        // Uri.parse of a constant string never returns null here, so the null branch is
        // unreachable in practice.
        if (getUri() != null) {
            return getUri().buildUpon().appendPath(CONFIGURATION_ALL);
        }
        return null;

    }


    /**
     * Obtem a uri builder para query
     *
     * @return Uri.Builder
     */
    public static Uri.Builder getUriBuilder() {
        if (getUri() != null) {
            return getUri().buildUpon().appendPath(CONFIGURATION);
        }
        return null;

    }

    /**
     * retornar o valor booleano de um key
     *
     * @param key key
     * @return valor booleano ou false se nao existir
     */
    public static boolean loadBooleanConfigurationStore(Context context, String key) {
        // A missing key or a failed query both count as false.
        String valueString = queryString(context, key);
        if (valueString != null) {
            return Boolean.parseBoolean(valueString);
        }
        return false;
    }

    public static Boolean loadBooleanNullConfigurationStore(Context context, String key) {
        String valueString = queryString(context, key);
        // Parsing happens before the null check; parseBoolean treats null as false, so it cannot
        // throw.
        Boolean valueBoolean = Boolean.parseBoolean(valueString);
        // Unlike the primitive version, this tells "absent" (null) apart from "false".
        if (valueString != null) {
            return valueBoolean;
        }
        return null;
    }



    /**
     * retornar o valor de um json de um key
     *
     * @param key chave
     * @return JsonObject ou null se nao existir
     */
    public static JsonObject loadJsonConfigurationStore(Context context, String key) {
        String jsonString = queryString(context, key);
        if (jsonString != null) {
            Gson jsonMapper = new Gson();
            try {
                // Parse errors are logged and reported as null, the same as a missing key.
                return jsonMapper.fromJson(jsonString, JsonObject.class);
            } catch (JsonSyntaxException err) {
                Log.e("ConfigStoreContract", err.getMessage(), err);
                return null;
            }

        }
        return null;
    }

    /**
     * retornar o valor string de um key
     *
     * @param key key
     * @return String ou null se nao existir
     */
    public static String loadStringConfigurationStore(Context context, String key) {
        return queryString(context, key);
    }

    /**
     * Reads the value column of the first row matching id=key; any provider failure is logged and
     * yields null.
     */
    private static String queryString(Context context, String key) {
        Uri.Builder uriBuilder = getUriBuilder();
        String returnValue = null;
        if (uriBuilder != null) {
            uriBuilder.appendQueryParameter(column.KEY, key);
            try {
                Uri uri = uriBuilder.build();
                if (uri != null) {
                    try (Cursor cursor = context.getContentResolver().query(uri
                            , null, null, null, null)) {
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // If the provider lacks a value column, getColumnIndex gives -1,
                                // getString throws, and the exception is caught and logged.
                                returnValue = cursor.getString(cursor.getColumnIndex(column.VALUE));
                            }
                        }
                    }
                }
            } catch (Exception err) {
                Log.e("ConfigStoreContract", err.getMessage(), err);
            }
        }

        return returnValue;
    }

    public static class column {

        public static final String KEY = "id";
        public static final String VALUE = "value";
    }
}
