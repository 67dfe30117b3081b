/*
 * Inflates activity_whats_app_statuses and looks up its twelve child views once, so callers read
 * fields instead of searching the tree. inflate passes a null parent, so the root's own layout_
 * attributes get no parent to apply to and the root is never attached here. The constructor
 * resolves every id through find, which fails on the first id the layout lacks.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

import androidx.viewbinding.ViewBindings;

/** The views of activity_whats_app_statuses, read by WhatsAppStatuses and its tab listeners. */
public final class ActivityWhatsAppStatusesBinding {
  public final LinearLayout root;
  public final ImageView imgBack;
  public final LinearLayout bannerContainer;
  public final ViewPager viewPager;
  public final LinearLayout layoutImages;
  public final LinearLayout layoutVideos;
  public final LinearLayout layoutSaved;
  public final ImageView icImage;
  public final ImageView icVideo;
  public final ImageView icSaved;
  public final TextView txtImage;
  public final TextView txtVideo;
  public final TextView txtSaved;

  /**
   * Lookups run in declaration order, so if both viewPager and txtSaved were absent the exception
   * would name viewPager.
   */
  private ActivityWhatsAppStatusesBinding(LinearLayout root) {
    this.root = root;
    this.imgBack = find(root, R.id.imgBack);
    this.bannerContainer = find(root, R.id.bannerContainer);
    this.viewPager = find(root, R.id.viewPager);
    this.layoutImages = find(root, R.id.layoutImages);
    this.layoutVideos = find(root, R.id.layoutVideos);
    this.layoutSaved = find(root, R.id.layoutSaved);
    this.icImage = find(root, R.id.icImage);
    this.icVideo = find(root, R.id.icVideo);
    this.icSaved = find(root, R.id.icSaved);
    this.txtImage = find(root, R.id.txtImage);
    this.txtVideo = find(root, R.id.txtVideo);
    this.txtSaved = find(root, R.id.txtSaved);
  }

  public static ActivityWhatsAppStatusesBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_whats_app_statuses, null, false);
    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    return new ActivityWhatsAppStatusesBinding((LinearLayout) root);
  }

  /**
   * The cast is unchecked because of erasure: a view of the wrong class passes here and fails with
   * ClassCastException at the field assignment in the constructor. A missing id throws with its
   * resource name, of the form package:id/viewPager, instead of the bare number.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
