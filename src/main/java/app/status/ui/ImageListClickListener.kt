/*
 * Reads imgArr at the stored position when tapped and hands the item to openMediaItem with
 * SaveMediaActivity as the screen.
 */
package app.status.ui

import android.view.View
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity

/**
 * Opens the tapped status in SaveMediaActivity.
 */
class ImageListClickListener(
    private val adapter: ImageListAdapter,
    private val position: Int,
    private val holder: ImageListAdapter.ThumbnailViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        openMediaItem(holder.itemView.context, adapter.imgArr[position], SaveMediaActivity::class.java)
    }
}
