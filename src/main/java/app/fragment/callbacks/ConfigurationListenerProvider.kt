package app.fragment.callbacks

import android.content.res.Configuration
import androidx.fragment.app.FragmentOnAttachListener as x_2
import androidx.core.util.Consumer as a_2

interface ConfigurationListenerProvider {
    fun addConfigurationListener(listener: a_2<Configuration>)

    fun addFragmentListener(listener: x_2)
}
