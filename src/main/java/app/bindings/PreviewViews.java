/*
 * Gathers the views of a media preview screen into final fields: save and share cards, a zoomable
 * image view, a video view and a toggle image.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.jsibbold.zoomage.ZoomageView;

public final class PreviewViews {
  public final CardView cardSave;

  public final CardView cardShare;

  public final ZoomageView myZoomageView;

  public final android.widget.ImageView toggleClick;
  public final android.widget.VideoView showVideo;

  /**
   * Arguments bind by position, in an order that differs from the field order.
   */
  public PreviewViews(RelativeLayout rootview, CardView cardSave, CardView cardShare,
      ZoomageView myZoomageView, VideoView showVideo, ImageView toggleClick) {
    this.cardSave = cardSave;
    this.cardShare = cardShare;
    this.myZoomageView = myZoomageView;
    this.showVideo = showVideo;
    this.toggleClick = toggleClick;
  }
}
