package ui.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    class SynchronousResult<T>(val value: T)

    /**
     * Default null means no answer is known before the intent is launched.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        return null
    }

    abstract fun parseResult(intent: Intent?, resultCode: Int): O
}
