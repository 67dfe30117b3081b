/*
 * Renders the LiveData's current HTML text into a TextView, trimming bold-headed messages to their
 * first two parts.
 */
package app.recover.ui

import android.text.Html
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Shows the latest message once, then stops observing.
class MessageTextObserver(
    private val textView: TextView,
    private val liveData: LiveData<String>
) : Observer<String?> {

    override fun onChanged(value: String?) {
        // The text is read from liveData.value, not from the argument. With "<b>x</b><br>hi<br>yo"
        // only "<b>x</b>hi" is shown, and with no <br> messages[1] throws, so the whole text is
        // used.
        if (liveData.value!!.contains("<b>")) {
            try {
                val messages = liveData.value!!.split("<br>").toTypedArray()
                textView.text = Html.fromHtml(messages[0] + messages[1])
            } catch (ex: RuntimeException) {
                textView.text = Html.fromHtml(liveData.value)
            }
        } else
            textView.text = Html.fromHtml(liveData.value)
        liveData.removeObserver(this)
    }
}
