/*
 * Implements the activity_all_messages binding by mapping views from the inflated root into nine
 * fixed slots and applying the adapter to the RecyclerView on rebind. A long dirtyFlags field,
 * guarded by the instance lock, records pending work: bit 0x1 marks a new adapter and bit 0x2 a
 * full invalidation. setAdapter and invalidateAll set a bit and request a rebind, and
 * executeBindings takes and clears the flags, then applies the adapter if either bit was set.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recover.ui.MessagesAdapter;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.BR;

public final class ToolbarBindingImpl extends ToolbarBinding {
  public static final SparseIntArray viewIdToIndex;
  public long dirtyFlags = -1L;

  static {
    // Maps view ids to slots 2 to 8; slots 0 and 1 are filled from the layout's binding tags
    // instead, which the constructor then clears.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.toolBar, 2);
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.imgBack, 3);
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.profile, 4);
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.name, 5);
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.txtNo, 6);
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.ads, 7);
    viewIdToIndex.put(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.nativeBannerAdContainer, 8);
  }

  public ToolbarBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 covers slots 0 through 8, the highest index in viewIdToIndex.
    this(bindingComponent, root, mapBindings(root, 9));
  }

  private ToolbarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots become constructor arguments: 3 back image, 0 root layout, 5 name text, 4 profile
    // image, 1 recycler view, 6 empty text.
    super(bindingComponent, root, (android.widget.ImageView) bindings[3],
         (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[4],
          (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[6]
        );
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 makes the first executeBindings pass set the adapter, which is still null at that
      // point.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0
          ;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.adapter == variableId) {
      setAdapter((MessagesAdapter) variable);
      return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock means a setAdapter that runs during this pass sets a fresh bit and
      // schedules another pass instead of being lost.
      this.dirtyFlags = 0L;
    }
    MessagesAdapter adapter = mAdapter;
    // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero; after invalidateAll
    // they are 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public final void setAdapter(@Nullable MessagesAdapter Adapter) {
      // The field is written before the bit is set, so the pass that requestRebind schedules reads
      // the new adapter.
      this.mAdapter = Adapter;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyAdapterChanged();
      super.requestRebind();
  }

  @NonNull
  private static Object[] mapBindings(@NonNull View root, int numBindings) {
    Object[] bindings = new Object[numBindings];
    bindings = ViewDataBinding.mapBindings(null, root, numBindings, null, viewIdToIndex);
    return bindings;
  }
}
