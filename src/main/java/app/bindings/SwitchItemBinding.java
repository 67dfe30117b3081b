package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recover.ui.UsersAdapter;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

/**
 * Binding for a layout with a back image, toggle switch, count text and a user list. The views are
 * fixed at construction; only the adapter is a bound variable.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

  public UsersAdapter mAdapter;

  /** backImage, toggleSwitch and countText under the names AllUsersActivity reads. */
  @NonNull
  public final ImageView iemClose;

  @NonNull
  public final SwitchCompat isWa;

  @NonNull
  public final TextView emptyBarChat;

  public SwitchItemBinding(Object _bindingComponent, View _root,
      ImageView backImage, RelativeLayout rootLayout, RecyclerView recyclerView,
      SwitchCompat toggleSwitch, TextView countText) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toggleSwitch = toggleSwitch;
    this.countText = countText;
    this.iemClose = backImage;
    this.isWa = toggleSwitch;
    this.emptyBarChat = countText;
  }

  /**
   * The subclass only marks the adapter dirty; the list gets it on the next bind pass.
   */
  public abstract void setAdapter(@Nullable UsersAdapter adapter);

  /** Tells the observers of the adapter property that it changed. */
  protected final void o() {
    notifyPropertyChanged(com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.BR.adapter);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_users, null, false, null);
  }
}
