/*
 * Launches a caller-built Intent unchanged and hands back its result code and data intent as an
 * ActivityResult, without inspecting either.
 */
package ui.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
