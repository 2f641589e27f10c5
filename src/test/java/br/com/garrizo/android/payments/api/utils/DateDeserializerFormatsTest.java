/*
 * Checks that DateDeserializerFormats reads a JSON string into a Date for every pattern in its
 * DATE_FORMATS list, and that it throws JsonParseException when none of the patterns reads the
 * text.
 */
package br.com.garrizo.android.payments.api.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateDeserializerFormatsTest {

    private final DateDeserializerFormats reader = new DateDeserializerFormats();

    @Test
    public void readsEachListedPatternWithAllItsFields() throws Exception {
        // The expected value is format.parse(text), not date, because formatting drops any field a
        // pattern lacks; each round trip is therefore compared at that pattern's own precision.
        Date date = new Date(1704203105123L);
        for (String pattern : DateDeserializerFormats.DATE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            String text = format.format(date);
            assertEquals(pattern, format.parse(text),
                    reader.deserialize(new JsonPrimitive(text), Date.class, null));
        }
    }

    @Test(expected = JsonParseException.class)
    public void refusesATextNoPatternReads() {
        reader.deserialize(new JsonPrimitive("2024/01/02"), Date.class, null);
    }
}
