/*
 * Shows each MediaItem as a Glide-loaded thumbnail in a staggered grid, with a play icon over
 * items whose path ends in ".mp4". onCreateViewHolder inflates images_layout and records the
 * parent's context. onBindViewHolder then loads the image, sets the icon and attaches an
 * ImageClickListener built from this adapter, the position and the holder.
 */
package app.status.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.bumptech.glide.Glide

import java.util.ArrayList

class ImageAdapter(val imgArr: ArrayList<MediaItem>) : RecyclerView.Adapter<ImageAdapter.ThumbnailViewHolder>() {

    var enabled = false
    /**
     * Set on the first onCreateViewHolder call; reading it before any holder exists throws.
     */
    lateinit var context: Context

    override fun getItemCount(): Int = imgArr.size

    class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image_thumbnail)
        val playIcon: ImageView = view.findViewById(R.id.play_image_view)
    }

    /**
     * Each position is its own view type, so a holder is never reused for a different position and
     * onCreateViewHolder runs once per new position.
     */
    override fun getItemViewType(i: Int): Int = i

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val view = holder.itemView
        try {
            // Any RuntimeException in this block ends the bind early and is only printed. Examples
            // are a failed cast when the list is not laid out by StaggeredGridLayoutManager, or a
            // null path.
            val param = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            param.isFullSpan = false
            val ctx = view.context
            Glide.with(ctx)
                .load(imgArr[position].path)
                .disallowHardwareConfig()
                .into(holder.thumbnail)
            // The suffix test is case-sensitive, so "clip.MP4" shows no play icon.
            if (imgArr[position].path!!.endsWith(".mp4"))
                holder.playIcon.visibility = View.VISIBLE
            else holder.playIcon.visibility = View.GONE

            holder.itemView.setOnClickListener(ImageClickListener(this, position, holder))
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.images_layout, parent, false)
        return ThumbnailViewHolder(view)
    }

}
