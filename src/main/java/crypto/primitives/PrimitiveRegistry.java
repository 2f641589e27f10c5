package crypto.primitives;

import proto.OutputPrefixType;

import templates.KeyTemplate;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import factories.Factory;

import keys.AesSivKey;
import keys.AesSivKeyFormatProto;
import keys.Variant;

import registry.KeyFormat;
import registry.KeyManager;
import registry.Parser;
import registry.Serializer;
import registry.Utils;

/**
 * Holds the static AES-SIV key handling objects and the mapping between Variant and
 * OutputPrefixType in both directions.
 */
public abstract class PrimitiveRegistry {
    public static final KeyFormat aesSivKeyFormat;
    public static final KeyManager aesSivKeyManager;
    public static final Parser outputPrefixParser;
    public static final Serializer outputPrefixSerializer;
    public static final Map prefixTypeToVariant;
    public static final Map variantToPrefixType;

    static {
        // The same template is given to both the key format and the parser.
        KeyTemplate keyTemplate = Utils.getTemplate("type.googleapis.com/google.crypto.tink.AesSivKey");
        aesSivKeyManager = new KeyManager(AesSivKey.class, new Factory(13));
        aesSivKeyFormat = new KeyFormat(keyTemplate, new Factory(14));
        outputPrefixSerializer = new Serializer(AesSivKeyFormatProto.class, new Factory(15));
        outputPrefixParser = new Parser(keyTemplate, new Factory(16));
        HashMap variantToPrefix = new HashMap<>();
        variantToPrefix.put(Variant.RAW, OutputPrefixType.RAW);
        variantToPrefix.put(Variant.TINK, OutputPrefixType.TINK);
        variantToPrefix.put(Variant.CRUNCHY, OutputPrefixType.CRUNCHY);
        // Only the unmodifiable view is published, so the mapping cannot change after static
        // initialisation.
        variantToPrefixType = Collections.unmodifiableMap(variantToPrefix);
        EnumMap prefixToVariant = new EnumMap<>(OutputPrefixType.class);
        prefixToVariant.put(OutputPrefixType.RAW, Variant.RAW);
        prefixToVariant.put(OutputPrefixType.TINK, Variant.TINK);
        prefixToVariant.put(OutputPrefixType.CRUNCHY, Variant.CRUNCHY);
        // LEGACY also maps to CRUNCHY, so the two maps are not inverses. toVariant(LEGACY) gives
        // CRUNCHY, and toPrefixType(CRUNCHY) gives CRUNCHY, never LEGACY.
        prefixToVariant.put(OutputPrefixType.LEGACY, Variant.CRUNCHY);
        prefixTypeToVariant = Collections.unmodifiableMap(prefixToVariant);
    }

    /**
     * Any variant other than RAW, TINK or CRUNCHY throws instead of returning.
     */
    public static OutputPrefixType toPrefixType(Variant variant) throws GeneralSecurityException {
        if (variantToPrefixType.containsKey(variant)) {
            return (OutputPrefixType) variantToPrefixType.get(variant);
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
    }

    /**
     * Any prefix type other than the four mapped ones throws, and the message carries its numeric
     * value.
     */
    public static Variant toVariant(OutputPrefixType prefixType) throws GeneralSecurityException {
        if (prefixTypeToVariant.containsKey(prefixType)) {
            return (Variant) prefixTypeToVariant.get(prefixType);
        } else {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
        }
    }
}
