/*
 * Requests several runtime permissions and returns each permission mapped to whether it was
 * granted. getSynchronousResult answers at once when nothing needs asking. Otherwise, createIntent
 * packs the array under an extra, and parseResult reads that extra back together with the grant
 * results.
 */
package ui.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    companion object {
        private const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }

    override fun createIntent(
        context: ComponentActivity,
        input: Array<String>
    ): Intent = Intent(ACTION_REQUEST_PERMISSIONS)
        .putExtra(EXTRA_PERMISSIONS, input)

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request yields an empty map without launching anything.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        // Only answer right away when every permission is already granted
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
        }
        // For [CAMERA, RECORD_AUDIO] with both granted, this gives {CAMERA=true,
        // RECORD_AUDIO=true}; a repeated name becomes one key.
        return SynchronousResult(input.associateBy({ it }, { true }))
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled or failed request reports no permissions at all, rather than false for each
        // one.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return emptyMap()

        val permissionsGranted = grantResults.map {
            it == PackageManager.PERMISSION_GRANTED
        }
        // Pairs names and results by position, so [A, B] with [0, -1] gives {A=true, B=false}; zip
        // stops at the shorter array.
        return permissions.filterNotNull().zip(permissionsGranted).toMap()
    }
}
