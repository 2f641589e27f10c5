/*
 * Checks that a ClientException message depends on the i18n service registered statically in
 * ErrorUtils. Texts are loaded from the error XML resource and registered, and messages are
 * compared before and after that. An explicit message on AcquirerNotInstalledException is kept,
 * while its no-argument form falls back to a coded internal error.
 */
package br.com.garrizo.android.payments.api.exception;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import br.com.garrizo.android.payments.api.R;
import br.com.garrizo.android.payments.api.i18n.ErrorMessageI18NService;
import br.com.garrizo.android.payments.api.utils.ErrorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coded error message is translated once the error texts are registered. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTextsTest {

    /**
     * Runs before and after each test, because the registered service is static and would leak
     * into other tests.
     */
    @Before
    @After
    public void unregister() {
        ErrorUtils.setI18NService(null);
    }

    @Test
    public void registeredTextsReplaceCodedMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // With no service registered, only the text after the code prefix is kept.
        assertEquals("card declined", new ClientException("PS-67: card declined").getMessage());
        ErrorMessageI18NService texts = new ErrorMessageI18NService(app, R.xml.payments_core_errors);
        // Loads the texts from the resource before the service is registered.
        texts.load();
        ErrorUtils.setI18NService(texts);
        // Once the service is registered, code PS-67 is replaced by its registered text.
        assertEquals("TRANSACAO NEGADA", new ClientException("PS-67: card declined").getMessage());
        assertEquals("no acquirer", new AcquirerNotInstalledException("no acquirer").getTranslatedMessage(app));
        assertEquals("PC - 1053: INTERNAL ERROR", new AcquirerNotInstalledException().getTranslatedMessage(app));
    }
}
