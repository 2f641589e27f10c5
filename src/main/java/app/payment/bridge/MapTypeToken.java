package app.payment.bridge;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

/** Type token for a string-keyed map. */
public final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
