package ui.result

import android.content.Intent

/** The result of a launched activity is androidx's: result code first, then the data. */
typealias ActivityResult = androidx.activity.result.ActivityResult

/** Builds the result in the order the contracts read it, data first, then the result code. */
fun ActivityResult(intent: Intent?, resultCode: Int): ActivityResult =
    androidx.activity.result.ActivityResult(resultCode, intent)
