/*
 * Chooses how to attach a suppressed exception by platform level. SdkVersionHolder reads SDK_INT
 * once by reflection and keeps null when the class or field is missing or the value is not
 * positive. When the level is null or at least KITKAT, addSuppressed calls Throwable.addSuppressed
 * directly. A level of 18 goes to the reflective parent instead.
 */
package util.compat

import android.os.Build
import java.lang.reflect.Field
import util.throwable.ThrowableHelper

/**
 * @see Build.VERSION_CODES
 */
open class SdkAwareThrowableHelper : ThrowableHelper() {
    object SdkVersionHolder {
        /**
         * @see Build.VERSION_CODES.KITKAT
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            val buildVersionClass: Class<*> = Class.forName("android.os.Build${'$'}VERSION")
            val sdkIntField: Field? = buildVersionClass.getField("SDK_INT")
            sdkIntField?.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersionHolder.sdkInt == null || SdkVersionHolder.sdkInt >= Build.VERSION_CODES.KITKAT) {
            // Platform == Android || By default
            // API >= 19
            cause.addSuppressed(exception)
        } else {
            // API <= 18
            super.addSuppressed(cause, exception)
        }
    }
}
