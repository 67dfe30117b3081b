/*
 * Declares how a component registers a consumer for configuration changes and a listener told when
 * fragments attach.
 */
package app.fragment.callbacks

import android.content.res.Configuration
import androidx.fragment.app.FragmentOnAttachListener
import androidx.core.util.Consumer

interface ConfigurationListenerProvider {
    fun addConfigurationListener(listener: Consumer<Configuration>)

    fun addFragmentListener(listener: FragmentOnAttachListener)
}
