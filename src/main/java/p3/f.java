package p3;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name under which MainActivity imports kotlin.jvm.internal.Intrinsics; each method
 * hands on to it.
 */
public final class f {
    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
