/*
 * inflate builds the binding in one pass: it inflates fragment_status_list, attaches it only when
 * asked, then finds the three required children in order, stopping at the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

import androidx.viewbinding.ViewBindings;

/** The views of fragment_status_list, the layout of StatusListFragment. */
public final class LoadingBinding {
  public final FrameLayout root;
  public final SwipeRefreshLayout swipe;
  public final RecyclerView recy;
  public final TextView nothing;

  private LoadingBinding(FrameLayout root, SwipeRefreshLayout swipe, RecyclerView recy, TextView nothing) {
    this.root = root;
    this.swipe = swipe;
    this.recy = recy;
    this.nothing = nothing;
  }

  public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params to root without adding
    // it; addView follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the last id tried, so the exception names the first view not found; if swipe
    // is present but recy absent, the message names recy.
    int id = R.id.swipe;
    SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
    if (swipe != null) {
      id = R.id.recy;
      RecyclerView recy = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recy != null) {
        id = R.id.nothing;
        TextView nothing = (TextView) ViewBindings.findChildViewById(root, id);
        if (nothing != null) {
          return new LoadingBinding((FrameLayout) root, swipe, recy, nothing);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
