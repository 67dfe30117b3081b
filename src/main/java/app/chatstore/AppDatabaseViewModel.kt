/*
 * Holds one AppDatabaseProvider per ViewModel, so the database handle outlives configuration
 * changes, and exposes it through Provider.
 */
package app.chatstore

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppDatabaseViewModel(application: Application) : AndroidViewModel(application) {
    private val provider: AppDatabaseProvider = AppDatabaseProvider(application)
    val Provider: AppDatabaseProvider
        get() = provider
}
