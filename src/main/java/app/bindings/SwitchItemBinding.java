/*
 * Declares the data binding for the activity_all_users layout: five non-null view references, the
 * UsersAdapter variable and a static inflate entry point. A concrete subclass implements
 * setAdapter, stores the adapter in mAdapter and calls notifyAdapterChanged, so observers of the
 * adapter property hear of the change before a rebind applies it to the list.
 */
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

public abstract class SwitchItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

  public UsersAdapter mAdapter;

  public SwitchItemBinding(Object _bindingComponent, View _root,
      ImageView backImage, RelativeLayout rootLayout, RecyclerView recyclerView,
      SwitchCompat toggleSwitch, TextView emptyView) {
    // The last argument is the count of observable local fields, zero here as LOCAL_FIELD_COUNT
    // states.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toggleSwitch = toggleSwitch;
    this.emptyView = emptyView;
  }

  public abstract void setAdapter(@Nullable UsersAdapter adapter);

  /** Tells the observers of the adapter property that it changed. */
  protected final void notifyAdapterChanged() {
    notifyPropertyChanged(com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.BR.adapter);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned
    // binding's root view to its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_users, null, false, null);
  }
}
