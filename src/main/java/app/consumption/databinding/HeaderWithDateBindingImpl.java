/*
 * Binds the dated section header to its two variables. A non-null `lastRefreshDate` shows the
 * formatted "as of" line and gives the container the two-line height. A null date hides that line
 * and uses the one-line height. The setters set dirty bits (0x1 for the title, 0x2 for the date)
 * and request a rebind, and `invalidateAll` sets 0x4. `executeBindings` takes a snapshot of the
 * bits, clears them and updates only the views those bits cover.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.TextViewDateKt;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;

import java.util.Date;

public class HeaderWithDateBindingImpl extends HeaderWithDateBinding {

  /**
   * Both tables are null because every view here is found through its binding tag, with no
   * includes and no id-only views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // 0x1 title, 0x2 lastRefreshDate, 0x4 all bindings, 0x8 / 0x10 one / two line header height
  private long mDirtyFlags = -1L;

  public HeaderWithDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 container, 1 title text, 2 "as of" text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HeaderWithDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Zero local fields: nothing is observed, so `onFieldChange` always returns false.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
    this.lBalanceTitle.setTag(null);
    this.tvBalanceAsOf.setTag(null);
    this.tvBalanceTitle.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-refresh bit 0x4, which passes both the 0x6 and 0x5
    // masks, so the first pass sets every view.
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L; 
    }
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 63 is the generated id for `title` and 40 for `lastRefreshDate`; any other id returns false.
    if (63 == variableId) {
      setTitle((String) variable);
    }
    else if (40 == variableId) {
      setLastRefreshDate((java.util.Date) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only bit 0x1 is set, so the next pass updates the title text and leaves the date and height
   * untouched.
   */
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  /**
   * Bit 0x2 makes the next pass recompute the height, the visibility and the formatted date.
   */
  public void setLastRefreshDate(@Nullable Date lastRefreshDate) {
    this.mLastRefreshDate = lastRefreshDate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a setter call during this pass is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    float lBalanceTitleHeight = 0f;
    java.util.Date lastRefreshDate = mLastRefreshDate;
    boolean lastRefreshDateNotNull = false;
    // 0x6 is true when the date changed (0x2) or a full refresh is pending (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      if(lastRefreshDate != null) {
            lastRefreshDateNotNull = true;
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(lastRefreshDateNotNull) {
            // Bits 0x10 and 0x8 are written only to the local copy of the flags.
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read (lastRefreshDate != null) ? @dimen/subheader_two_lines_height : @dimen/subheader_one_line_height
      lBalanceTitleHeight = ((lastRefreshDateNotNull) ? (lBalanceTitle.getResources().getDimension(R.dimen.subheader_two_lines_height)) : (lBalanceTitle.getResources().getDimension(R.dimen.subheader_one_line_height)));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewVisibilityKt.setHeight(this.lBalanceTitle, lBalanceTitleHeight);
      ViewVisibilityKt.setVisible(this.tvBalanceAsOf, lastRefreshDateNotNull);
      // Called even when the date is null. The "as of" string and the date-time format string are
      // both read from resources on each pass.
      TextViewDateKt.setFormattedDate(this.tvBalanceAsOf, lastRefreshDate, null, this.tvBalanceAsOf.getResources().getString(R.string.consumption_as_of), this.tvBalanceAsOf.getResources().getString(R.string.date_time_format));
    }
    // 0x5 is true when the title changed (0x1) or a full refresh is pending (0x4).
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.tvBalanceTitle, title);
    }
  }
}
