/*
 * Gson type token capturing a list-of-objects type for deserialization.
 */
package app.payment.bridge;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class ListTypeToken extends TypeToken<List<? extends Object>> {
}
