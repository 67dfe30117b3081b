package ui.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * The project's contracts, written against the activity. As androidx's contract they can be given
 * to registerForActivityResult: its calls are handed on to the members below.
 */
abstract class ActivityResultContract<I, O> : androidx.activity.result.contract.ActivityResultContract<I, O>() {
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

    // registerForActivityResult passes the activity that registered the contract.
    override fun createIntent(context: Context, input: I): Intent =
        createIntent(context as ComponentActivity, input)

    override fun getSynchronousResult(
        context: Context,
        input: I
    ): androidx.activity.result.contract.ActivityResultContract.SynchronousResult<O>? {
        val result = getSynchronousResult(context as ComponentActivity, input) ?: return null
        return androidx.activity.result.contract.ActivityResultContract.SynchronousResult(result.value)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)
}
