/*
 * Opens the private "StatusPreference" shared preferences and keeps one editor on them for
 * callers.
 */
package app.status.ui

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("StatusPreference", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = preferences.edit()
}
