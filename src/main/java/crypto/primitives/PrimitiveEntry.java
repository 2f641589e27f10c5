package crypto.primitives;

import api.Primitive;

/**
 * An entry read by PrimitiveSetWrapper, which uses only its primitive.
 */
public final class PrimitiveEntry {
    public final Primitive primitive;

    public PrimitiveEntry(Primitive primitive, int keyId) {
        this.primitive = primitive;
    }
}
