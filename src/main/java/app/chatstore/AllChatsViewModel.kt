/*
 * Keeps one AllChatsRepository per ViewModel, so it survives configuration changes, and exposes it
 * through Repository.
 */
package app.chatstore

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AllChatsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: AllChatsRepository = AllChatsRepository(application)

    val Repository: AllChatsRepository
        get() = repository
}
