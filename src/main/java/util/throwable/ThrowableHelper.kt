package util.throwable

import java.lang.reflect.Method

/**
 * Adds a suppressed exception to a [Throwable] through reflection, where the platform supports it.
 */
open class ThrowableHelper {
    /**
     * Holding the lookup in a nested object runs the reflection once, on first use.
     */
    object AddSuppressedHolder {
        /**
         * `Throwable.addSuppressed(Throwable)`, or null when the platform has no such method.
         */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matched by name and a single Throwable parameter, so any other overload is not
            // picked.
            addSuppressedMethod = throwableMethods
                .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            // getSuppressed is looked up as well; the result is not kept.
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    /**
     * @param cause     The exception that gets thrown out.
     * @param exception The exception that is suppressed by `cause` exception.
     * @see Throwable
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the method was not found, this does nothing and the suppressed exception is
        // dropped.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
