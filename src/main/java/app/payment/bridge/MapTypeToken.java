package app.payment.bridge;

import java.util.Map;

/** Type token for a string-keyed map. */
public final class MapTypeToken extends N0.a_2<Map<String, ? extends Object>> {
}
