package app.fragment.callbacks

import android.content.res.Configuration
import androidx.fragment.app.x_2
import l0.a_2

interface ConfigurationListenerProvider {
    fun addConfigurationListener(listener: a_2<Configuration>)

    fun addFragmentListener(listener: x_2)
}
