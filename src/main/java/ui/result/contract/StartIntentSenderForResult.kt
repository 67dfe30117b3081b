/*
 * Launches an IntentSender by wrapping its request in an intent, then returns the raw result code
 * and data. With no getSynchronousResult override, every call launches.
 */
package ui.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

class StartIntentSenderForResult :
    ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    companion object {
        /**
         * These strings match androidx's own IntentSender contract, which a ComponentActivity's
         * result registry handles instead of starting an activity.
         */
        private const val ACTION_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        private const val EXTRA_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }

    override fun createIntent(context: ComponentActivity, input: IntentSenderRequest): Intent {
        return Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER_REQUEST, input)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
