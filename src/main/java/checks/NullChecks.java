/*
 * Static forwarders to Kotlin's Intrinsics checks, so Java callers raise the same exceptions
 * Kotlin raises for an uninitialized lateinit property or a null expression value.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** The name under which FirstActivity and CustomizeRingtoneActivity import kotlin.jvm.internal.Intrinsics. */
public final class NullChecks {
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
