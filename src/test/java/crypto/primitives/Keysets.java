/*
 * Builds a PrimitiveSetWrapper from a Tink keyset of AesSivKey entries. Each key becomes a raw
 * AesSiv wrapped in a PrefixedPrimitive that carries its prefix type and output prefix. Each
 * wrapped key is filed in a PrefixMap under that prefix, and the entry marked primary is handed
 * over as the one to encrypt with.
 */
package crypto.primitives;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.internal.PrefixMap;
import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

/** Test side: puts a Tink keyset of AES-SIV keys into a PrimitiveSetWrapper, as Tink's wrapper would. */
public final class Keysets {
    private Keysets() {
    }

    public static PrimitiveSetWrapper wrap(KeysetHandle handle) throws GeneralSecurityException {
        PrefixMap.Builder<PrimitiveEntry> entries = new PrefixMap.Builder<>();
        PrimitiveEntry primary = null;
        for (int i = 0; i < handle.size(); i++) {
            // The cast throws ClassCastException for any key that is not AES-SIV.
            AesSivKey key = (AesSivKey) handle.getAt(i).getKey();
            AesSiv raw = new AesSiv(key.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()));
            PrimitiveEntry entry = new PrimitiveEntry(new PrefixedPrimitive(raw,
                    PrimitiveRegistry.toPrefixType(key.getParameters().getVariant()),
                    key.getOutputPrefix().toByteArray()), handle.getAt(i).getId());
            entries.put(key.getOutputPrefix(), entry);
            if (handle.getAt(i).isPrimary()) {
                primary = entry;
            }
        }
        return new PrimitiveSetWrapper(primary, entries.build());
    }
}
