/*
 * Classifies notification text by checking whether it contains any phrase from a fixed list,
 * ignoring case. Each public check builds its own phrase list and passes it to the shared matcher,
 * which stops at the first hit. Neither check holds state, so they can be called in any order.
 */
package app.status.ui

import java.util.regex.Pattern

object NotificationFilter {
    private fun containsAnyPattern(text: String, patterns: ArrayList<String>): Boolean {
        for (pattern in patterns) {
            // Quoting makes each phrase a literal, so the dots in "Checking for messages..." match
            // only dots. find looks for the phrase anywhere in the text, and an empty list gives
            // false.
            val compiledPattern = Pattern.compile(
                Pattern.quote(pattern),
                Pattern.CASE_INSENSITIVE
            )
            if (compiledPattern.matcher(text).find()) {
                return true
            }
        }
        return false
    }


    fun isCallNotification(text: String): Boolean {

        val patterns = ArrayList<String>().apply {
            add("added you")
            add("messages from chats")
            add("calling")
            add("ringing")
            add("new messages")
            add("Incoming voice call")
            add("Incoming video call")
            add("Incoming group video call ")
            add("Checking for new messages")
            add("joined Telegram!")
            add("null")
            add("ongoing voice call")
            add("ongoing video call")
        }
        return containsAnyPattern(text, patterns)
    }


    fun isAppNotification(text: String): Boolean {
        val patterns = ArrayList<String>().apply {
            add("new messages")
            add("WhatsApp")
            add("WhatsApp Business")
            // Matches any text that contains "you" in any case, such as "added you".
            add("You")
            add("Missed voice call")
            add("Deleting messages")
            add("Backup in progress")
            add("Backup paused")
            add("WhatsApp Business Web is")
            add("Downloading document")
            add("Checking for messages...")
            add("WhatsApp Business Web")
            add("WhatsApp Business Live Location")
            add("Telegram")
            add("Missed video call")
            add("Deleting messages...")
            add("Couldn't complete backup")
            add("Chat heads active")
            add("null")
        }
        return containsAnyPattern(text, patterns)
    }
}
