/*
 * Holds a single deterministic AEAD primitive, used as a prefix-map entry or as the primary.
 */
package crypto.primitives;

import com.google.crypto.tink.DeterministicAead;

public final class PrimitiveEntry {
    public final DeterministicAead primitive;

    public PrimitiveEntry(DeterministicAead primitive, int keyId) {
        this.primitive = primitive;
    }
}
