/*
 * Loads key/text pairs from one or more Android XML resources into an in-memory map and answers
 * string lookups from that map. load() must run before any getter, because every getter calls
 * checkIfLoaded, which throws while the map is null. Parsing walks pull-parser events: an entry
 * start tag records its key attribute, text inside that entry is kept, and the entry's end tag
 * stores the pair. If parsing fails, the map is reset to null and the error is rethrown as a
 * RuntimeException, so a partly read map is never left in place for the getters.
 */
package br.com.garrizo.android.payments.api.i18n;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessageI18NService implements I18NService {

    private Context context;
    private int[] xmlRes;
    /**
     * A null map means "not loaded"; isLoaded and load rely on this, so the map is never replaced
     * by an empty placeholder.
     */
    private Map<String, String> loadedKeys;

    public ErrorMessageI18NService(Context context, int... xmlRes) {
        this.context = context;
        this.xmlRes = xmlRes;
    }

    private void checkIfLoaded() {
        if (!isLoaded()) {
            throw new RuntimeException("Service isn't loaded or an error occurred loading "
                    + "resources. Try to call load() method");
        }
    }

    @Override
    public String getString(String key) {
        checkIfLoaded();
        // Returns null both for an unknown key and for an entry that had no text.
        return loadedKeys.get(key);
    }

    @Override
    public String getStringOrElse(String key, String defaultString) {
        checkIfLoaded();
        if (loadedKeys.containsKey(key)) {
            return loadedKeys.get(key);
        }
        return defaultString;
    }

    @Override
    public String getStringOrElseKey(String key, String defaultKey) {
        checkIfLoaded();
        // Falls back to the translation stored under defaultKey, not to defaultKey itself; if
        // neither key exists, the result is null.
        return loadedKeys.containsKey(key) ? loadedKeys.get(key) : loadedKeys.get(defaultKey);
    }

    @Override
    public boolean isLoaded() {
        return loadedKeys != null;
    }

    @Override
    public void load() {
        // A second call returns at once without re-reading resources, so changed resources are
        // only picked up through reload().
        if(isLoaded()) {
            return;
        }

        loadedKeys = new HashMap<>();
        try {
            // Resources are read in the order given, and put overwrites existing keys, so a later
            // file wins. For example, "x"→"a" in the first file and "x"→"b" in the second leave
            // "b".
            for (int xml : xmlRes) {
                XmlResourceParser parser = context.getResources().getXml(xml);

                String key = null;
                String text = null;
                int eventType = parser.getEventType();
                while(eventType != XmlPullParser.END_DOCUMENT){
                    switch (eventType){
                        case XmlPullParser.START_TAG:
                            // The root map element carries no data and is skipped; any other tag
                            // that is not entry leaves the current key unchanged.
                            if (parser.getName().equals("map")) {
                                break;
                            }
                            if (parser.getName().equals("entry")) {
                                key = parser.getAttributeValue(null, "key");
                                if (key == null) {
                                    parser.close();
                                    throw new Exception("Error parsing error file " + parser.getName() + ": null key");
                                }
                            }
                            break;
                        case XmlPullParser.TEXT:
                            // Text outside an entry, such as whitespace between elements, is
                            // ignored because no key is pending.
                            if (key == null) {
                                break;
                            }
                            text = parser.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            if (parser.getName().equals("entry")) {
                                // An entry with no text event stores null under its key; resetting
                                // both variables keeps one entry's text from leaking into the
                                // next.
                                loadedKeys.put(key, text);
                                key = null;
                                text = null;
                            }
                            break;
                    }
                    eventType = parser.next();
                }
                parser.close();
            }
        } catch (Exception e) {
            // Discards whatever was parsed before the failure, so isLoaded stays false and the
            // next load() starts over.
            loadedKeys = null;
            throw new RuntimeException(e);
        }
    }

    @Override
    public void reload() {
        // Clearing the map first makes load() skip its early return and read every resource again.
        loadedKeys = null;
        load();
    }
}
