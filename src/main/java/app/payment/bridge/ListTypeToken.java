package app.payment.bridge;

import java.util.List;

/**
 * Type token for a list of arbitrary values.
 */
public final class ListTypeToken extends N0.a_2<List<? extends Object>> {
}
