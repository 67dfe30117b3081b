/*
 * Both status screens share openMediaItem: this listener passes DisplayMedia,
 * ImageListClickListener passes SaveMediaActivity, and either screen reads the three extras set
 * there.
 */
package app.status.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia

/**
 * Opens the tapped saved item in DisplayMedia.
 */
class ImageClickListener(
    private val adapter: ImageAdapter,
    private val position: Int,
    private val holder: ImageAdapter.ThumbnailViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // position is fixed when the listener is made, but imgArr is read at tap time, so the item
        // opened is whatever sits at that index then.
        openMediaItem(holder.itemView.context, adapter.imgArr[position], DisplayMedia::class.java)
    }
}

/** Opens [item] in [screen] with the extras it reads; EXTRA_MEDIA_TYPE is true for a video or gif. */
fun openMediaItem(context: Context, item: MediaItem, screen: Class<*>) {
    val intent = Intent(context, screen)
    intent.putExtra("EXTRA_FILE_NAME", item.name)
    intent.putExtra("EXTRA_COMPLETE_PATH", item.path)
    // isHidden holds the isVideoOrGif flag given to MediaItem's constructor
    intent.putExtra("EXTRA_MEDIA_TYPE", item.isHidden)
    context.startActivity(intent)
}
