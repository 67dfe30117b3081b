package gb;

import runtime.Checks;

/** Kotlin's null checks under the short names the decompiled callers use: the same as runtime.Checks. */
public final class i_2 {
    private i_2() {
    }

    public static void b(Object value) {
        Checks.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Checks.checkExpressionNotNull(value, expression);
    }

    public static void e(Object value, String parameter) {
        Checks.checkParameterNotNull(value, parameter);
    }

    public static void i(String property) {
        Checks.throwUninitialized(property);
    }
}
