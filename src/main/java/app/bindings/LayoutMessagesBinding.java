/*
 * Holds the five views of one message row, handed in already found; the class does no inflating or
 * lookup itself. getRoot returns rootView typed as RelativeLayout, which still meets ViewBinding's
 * View return type.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The row binding of layout_messages: one message with its time and an optional date header. */
public final class LayoutMessagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMainChat;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView txtDate;

  /**
   * The NonNull marks are not checked at run time, so a null passed here is stored as is.
   */
  public LayoutMessagesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMainChat,
      @NonNull TextView messageTxt, @NonNull TextView timeTxt, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.llMainChat = llMainChat;
    this.messageTxt = messageTxt;
    this.timeTxt = timeTxt;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
