/*
 * Abstract binding base for a layout rooted in a FrameLayout: subclasses pass in the root view,
 * local field count and mapped views, and it keeps the frame as container.
 */
package app.balance.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AccountMergeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public AccountMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView rvBalances) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
