package ui.result

/** The request for an IntentSender launch is androidx's. */
typealias IntentSenderRequest = androidx.activity.result.IntentSenderRequest
