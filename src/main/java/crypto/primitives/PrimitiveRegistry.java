/*
 * Converts AES-SIV keys and parameters to and from Tink's proto serializations under one type URL,
 * and keeps the mapping between AES-SIV variants and output prefix types. The static block builds
 * one serializer and one parser each for keys and for parameters, each bound to a private
 * conversion method below. Every conversion goes through toPrefixType or toVariant, so a variant
 * or prefix type outside the maps makes serializing or parsing fail with GeneralSecurityException.
 * On parsing, the key size comes from the length of the key bytes themselves.
 */
package crypto.primitives;

import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.AesSivParameters.Variant;

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Util;

public abstract class PrimitiveRegistry {
    private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
    public static final KeyParser<ProtoKeySerialization> keyParser;
    public static final KeySerializer<AesSivKey, ProtoKeySerialization> keySerializer;
    public static final ParametersParser<ProtoParametersSerialization> parametersParser;
    public static final ParametersSerializer<AesSivParameters, ProtoParametersSerialization>
            parametersSerializer;
    /**
     * Read-only map from proto prefix type to variant. It has one more entry than
     * variantToPrefixType because LEGACY also maps to CRUNCHY.
     */
    public static final Map<OutputPrefixType, Variant> prefixTypeToVariant;
    public static final Map<Variant, OutputPrefixType> variantToPrefixType;

    static {
        // Both parsers are looked up by the same type URL.
        Bytes typeUrlBytes = Util.toBytesFromPrintableAscii(TYPE_URL);
        // Serializers are created for the AesSivKey and AesSivParameters classes and parsers for
        // the type URL bytes, so each pair covers both directions of one conversion.
        keySerializer = KeySerializer.create(PrimitiveRegistry::serializeKey, AesSivKey.class,
                ProtoKeySerialization.class);
        keyParser = KeyParser.create(PrimitiveRegistry::parseKey, typeUrlBytes, ProtoKeySerialization.class);
        parametersSerializer = ParametersSerializer.create(PrimitiveRegistry::serializeParameters,
                AesSivParameters.class, ProtoParametersSerialization.class);
        parametersParser = ParametersParser.create(PrimitiveRegistry::parseParameters, typeUrlBytes,
                ProtoParametersSerialization.class);
        // Both maps are built locally and exposed only through unmodifiable wrappers, so the
        // lookups below cannot see later changes.
        HashMap<Variant, OutputPrefixType> variantToPrefix = new HashMap<>();
        variantToPrefix.put(Variant.NO_PREFIX, OutputPrefixType.RAW);
        variantToPrefix.put(Variant.TINK, OutputPrefixType.TINK);
        variantToPrefix.put(Variant.CRUNCHY, OutputPrefixType.CRUNCHY);
        variantToPrefixType = Collections.unmodifiableMap(variantToPrefix);
        EnumMap<OutputPrefixType, Variant> prefixToVariant = new EnumMap<>(OutputPrefixType.class);
        prefixToVariant.put(OutputPrefixType.RAW, Variant.NO_PREFIX);
        prefixToVariant.put(OutputPrefixType.TINK, Variant.TINK);
        prefixToVariant.put(OutputPrefixType.CRUNCHY, Variant.CRUNCHY);
        // LEGACY has no reverse entry, so a LEGACY key that is parsed and then serialized again
        // comes back with CRUNCHY as its prefix type.
        prefixToVariant.put(OutputPrefixType.LEGACY, Variant.CRUNCHY);
        prefixTypeToVariant = Collections.unmodifiableMap(prefixToVariant);
    }

    /**
     * Any variant other than NO_PREFIX, TINK or CRUNCHY throws instead of returning.
     */
    public static OutputPrefixType toPrefixType(Variant variant) throws GeneralSecurityException {
        // containsKey is checked first because get would return null for an unmapped variant
        // instead of failing.
        if (variantToPrefixType.containsKey(variant)) {
            return variantToPrefixType.get(variant);
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
    }

    public static Variant toVariant(OutputPrefixType prefixType) throws GeneralSecurityException {
        // Only RAW, TINK, CRUNCHY and LEGACY are mapped. Any other prefix type, such as
        // UNKNOWN_PREFIX, throws with the enum's numeric value in the message.
        if (prefixTypeToVariant.containsKey(prefixType)) {
            return prefixTypeToVariant.get(prefixType);
        } else {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
        }
    }

    /** An AesSivKeyFormat proto with the key size, under the type URL and the variant's prefix type. */
    private static ProtoParametersSerialization serializeParameters(AesSivParameters parameters)
            throws GeneralSecurityException {
        // The template holds only the key size and the prefix type. An unsupported variant throws
        // from inside the builder chain, so no serialization is returned.
        return ProtoParametersSerialization.create(KeyTemplate.newBuilder()
                .setTypeUrl(TYPE_URL)
                .setValue(AesSivKeyFormat.newBuilder().setKeySize(parameters.getKeySizeBytes()).build().toByteString())
                .setOutputPrefixType(toPrefixType(parameters.getVariant()))
                .build());
    }

    private static AesSivParameters parseParameters(ProtoParametersSerialization serialization)
            throws GeneralSecurityException {
        AesSivKeyFormat format;
        try {
            // The template value is parsed as an AesSivKeyFormat with no extensions. A malformed
            // value becomes a GeneralSecurityException with the protobuf error as its cause.
            format = AesSivKeyFormat.parseFrom(serialization.getKeyTemplate().getValue(),
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesSivParameters failed", e);
        }
        // The key size comes from the format and the variant from the template's prefix type, so
        // LEGACY templates yield CRUNCHY parameters.
        return AesSivParameters.builder()
                .setKeySizeBytes(format.getKeySize())
                .setVariant(toVariant(serialization.getKeyTemplate().getOutputPrefixType()))
                .build();
    }

    /** An AesSivKey proto with the key bytes, which needs secret key access. */
    private static ProtoKeySerialization serializeKey(AesSivKey key, SecretKeyAccess access)
            throws GeneralSecurityException {
        byte[] keyValue = key.getKeyBytes().toByteArray(SecretKeyAccess.requireAccess(access));
        ByteString value = com.google.crypto.tink.proto.AesSivKey.newBuilder()
                .setKeyValue(ByteString.copyFrom(keyValue)).build().toByteString();
        // Key material is marked SYMMETRIC and the prefix type comes from the key's variant. The
        // id requirement is passed through as given, null included.
        return ProtoKeySerialization.create(TYPE_URL, value, KeyMaterialType.SYMMETRIC,
                toPrefixType(key.getParameters().getVariant()), key.getIdRequirementOrNull());
    }

    private static AesSivKey parseKey(ProtoKeySerialization serialization, SecretKeyAccess access)
            throws GeneralSecurityException {
        com.google.crypto.tink.proto.AesSivKey protoKey;
        try {
            // A malformed key value throws GeneralSecurityException with the protobuf error as its
            // cause.
            protoKey = com.google.crypto.tink.proto.AesSivKey.parseFrom(serialization.getValue(),
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesSivKey failed", e);
        }
        // Parameters are rebuilt from the serialization alone. The key size is the key value's
        // byte length, so a 64-byte value gives key size 64, and the variant comes from the
        // serialization's prefix type.
        AesSivParameters parameters = AesSivParameters.builder()
                .setKeySizeBytes(protoKey.getKeyValue().size())
                .setVariant(toVariant(serialization.getOutputPrefixType()))
                .build();
        byte[] keyValue = protoKey.getKeyValue().toByteArray();
        // The key bytes are wrapped as SecretBytes under the caller's access token, and the id
        // requirement is copied from the serialization unchanged.
        return AesSivKey.builder()
                .setParameters(parameters)
                .setKeyBytes(SecretBytes.copyFrom(keyValue, SecretKeyAccess.requireAccess(access)))
                .setIdRequirement(serialization.getIdRequirementOrNull())
                .build();
    }
}
