/*
 * Tests FormatCodeError.processMessage, which moves a leading "CE-12:" code after the message as
 * "CE - 0012", padding the number with zeros.
 */
package br.com.garrizo.android.payments.api.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatCodeErrorTest {

    @Test
    public void splitsACodeFromItsMessageAndPadsIt() {
        assertEquals(Arrays.asList("Card declined", "CE - 0012"),
                FormatCodeError.processMessage("CE-12: Card declined"));
    }

    @Test
    public void keepsAMessageWhoseFirstWordIsNoCode() {
        // Without the colon, the first word is not taken as a code, so the whole text comes back
        // as one element.
        assertEquals(Collections.singletonList("CE-123 Card declined"),
                FormatCodeError.processMessage("CE-123 Card declined"));
    }
}
