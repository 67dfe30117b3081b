package app.status.ui

import android.content.Intent
import android.view.View
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity

/**
 * Opens the tapped status in SaveMediaActivity; EXTRA_MEDIA_TYPE is true for a video or gif.
 */
class ImageListClickListener(
    private val adapter: ImageListAdapter,
    private val position: Int,
    private val holder: ImageListAdapter.ThumbnailViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = adapter.imgArr[position]
        val context = holder.itemView.context
        val intent = Intent(context, SaveMediaActivity::class.java)
        intent.putExtra("EXTRA_FILE_NAME", item.name)
        intent.putExtra("EXTRA_COMPLETE_PATH", item.path)
        // isHidden holds the isVideoOrGif flag given to MediaItem's constructor
        intent.putExtra("EXTRA_MEDIA_TYPE", item.isHidden)
        context.startActivity(intent)
    }
}
