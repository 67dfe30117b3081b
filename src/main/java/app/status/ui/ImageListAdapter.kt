/*
 * Binds the MediaItem list to a staggered grid of thumbnails: Glide loads each path, and a play
 * icon appears for ".mp4" paths. The context is captured when holders are created, and each bound
 * row gets an ImageListClickListener holding this adapter, its position and its holder.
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

class ImageListAdapter(val imgArr: ArrayList<MediaItem>) :
    RecyclerView.Adapter<ImageListAdapter.ThumbnailViewHolder>() {

    var enabled = false
    /**
     * Assigned in onCreateViewHolder; it stays uninitialized, and throws if read, until the first
     * holder is made.
     */
    lateinit var context: Context

    override fun getItemCount(): Int = imgArr.size

    class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image_thumbnail)
        val playIcon: ImageView = view.findViewById(R.id.play_image_view)
    }

    /**
     * Returning the position as the type gives each row its own holder pool, so holders never move
     * between positions.
     */
    override fun getItemViewType(i: Int): Int = i

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val view = holder.itemView
        try {
            // The cast, the Glide call and path!! can throw. Any RuntimeException is printed and
            // the rest of the bind is skipped, leaving the icon and click listener as they were.
            val param = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            param.isFullSpan = false
            val ctx = view.context
            Glide.with(ctx)
                .load(imgArr[position].path)
                .disallowHardwareConfig()
                .into(holder.thumbnail)
            // Only an exact lowercase ".mp4" ending counts; "a.MP4" hides the icon.
            if (imgArr[position].path!!.endsWith(".mp4"))
                holder.playIcon.visibility = View.VISIBLE
            else holder.playIcon.visibility = View.GONE

            holder.itemView.setOnClickListener(ImageListClickListener(this, position, holder))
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
