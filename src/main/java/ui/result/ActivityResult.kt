package ui.result

/** The result of a launched activity is androidx's: result code first, then the data. */
typealias ActivityResult = androidx.activity.result.ActivityResult
