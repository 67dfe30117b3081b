package app.fragment.callbacks

import android.content.Context
import androidx.core.content.ContextCompat

/** Whether a permission is granted, as PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
object PermissionCheck {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
