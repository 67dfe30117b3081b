package app.bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.jsibbold.zoomage.ZoomageView;

/**
 * Holds the preview views. The root layout passed in is not stored; only the two cards, the zoom
 * image, the image view and the video view are kept.
 */
public final class PreviewViews {
  public final CardView previewCard;

  public final CardView thumbnailCard;

  public final ZoomageView zoomImage;

  public final android.widget.ImageView imageView;
  public final android.widget.VideoView videoPreview;

  public PreviewViews(RelativeLayout rootview, CardView previewCard, CardView thumbnailCard,
      ZoomageView zoomImage, VideoView videoPreview, ImageView imageView) {
    this.previewCard = previewCard;
    this.thumbnailCard = thumbnailCard;
    this.zoomImage = zoomImage;
    this.videoPreview = videoPreview;
    this.imageView = imageView;
  }

  // SaveMediaActivity reads the same views under its layout's ids.
  public CardView getCardSave() {
    return previewCard;
  }

  public CardView getCardShare() {
    return thumbnailCard;
  }

  public ZoomageView getMyZoomageView() {
    return zoomImage;
  }

  public VideoView getShowVideo() {
    return videoPreview;
  }

  public ImageView getToggleClick() {
    return imageView;
  }
}
