/*
 * Binds the emergency "about" screen to one `BalanceKind` value. `CREDIT` selects the credit
 * illustration and credit texts; any other value, null included, selects the bundle texts and the
 * data illustration. The setter and `invalidateAll` only set bits in `mDirtyFlags` and request a
 * rebind. `executeBindings`, run later by the framework, takes a snapshot of those bits, clears
 * them and updates just the views they cover. The 0x1 bit covers a change of service type; the 0x2
 * bit stands for a full refresh, which also replays the illustration's animated visibility.
 */
package app.consumption.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.care.plans.model.BalanceKind;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;

import com.orange.myorange.ocd.R;

public class ConsumptionEmergencyAboutBindingImpl extends ConsumptionEmergencyAboutBinding {

  /**
   * Null because this layout includes no other data-bound layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Holds views that carry an id but no binding tag, mapped to their slot in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // 0x1 emergencyServiceType, 0x2 all bindings, 0x4..0x80 credit / bundle resource branches
  private long mDirtyFlags = -1L;

  @Nullable
  private final ToolbarBinding mboundView0;

  @NonNull
  private final LinearLayout mboundView01;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The terms button lands in slot 5, which the constructor casts to `btTerms`.
    sViewsWithIds.put(R.id.bt_terms, 5);
  }

  public ConsumptionEmergencyAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root layout, 1 illustration, 2 short description, 3 long description, 4
    // toolbar, 5 terms button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ConsumptionEmergencyAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why `onFieldChange` always
    // returns false.
    super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // Clears the binding tags left by layout processing once each view has been mapped to its
    // field.
    this.ivIllustration.setTag(null);
    // The toolbar slot can be empty, in which case no toolbar binding is kept.
    this.mboundView0 = bindings[4] != null ? ToolbarBinding.bind((View) bindings[4]) : null;
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.tvServiceLongDescription.setTag(null);
    this.tvServiceShortDescription.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with only the full-refresh bit 0x2. That bit also passes the 0x3
    // mask, so the first pass sets every view.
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
      mDirtyFlags = 2L; 
    }
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the generated id for `emergencyServiceType`; any other id returns false so the caller
    // knows the variable was not taken.
    if (17 == variableId) {
      setEmergencyServiceType((BalanceKind) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The views do not change here. They change when the requested rebind runs `executeBindings`.
   */
  public void setEmergencyServiceType(@Nullable BalanceKind emergencyServiceType) {
    this.mEmergencyServiceType = emergencyServiceType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {

    Drawable ivIllustrationDrawable = null;
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter call made during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BalanceKind emergencyServiceType = mEmergencyServiceType;
    boolean emergencyServiceTypeCredit = false;
    java.lang.String tvServiceShortDescriptionText = null;
    java.lang.String tvServiceLongDescriptionText = null;
    // 0x3 is true when the type changed (0x1) or a full refresh is pending (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      // Enum identity comparison. A null type is not `CREDIT`, so it gets the bundle texts and the
      // `il_sos_data` illustration.
      if(emergencyServiceType == (BalanceKind.CREDIT)) {
            emergencyServiceTypeCredit = true;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(emergencyServiceTypeCredit) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }
        // read (emergencyServiceType == BalanceKind.CREDIT) ? @string/consumption_emergency_credit_long_description : @string/consumption_emergency_bundle_long_description
        tvServiceLongDescriptionText = ((emergencyServiceTypeCredit) ? (tvServiceLongDescription.getResources().getString(R.string.consumption_emergency_credit_long_description)) : (tvServiceLongDescription.getResources().getString(R.string.consumption_emergency_bundle_long_description)));
      // Uses `AppCompatResources` so the drawable is resolved against the illustration's own
      // context.
      ivIllustrationDrawable = ((emergencyServiceTypeCredit) ? (AppCompatResources.getDrawable(ivIllustration.getContext(), R.drawable.il_sos_credit)) : (AppCompatResources.getDrawable(ivIllustration.getContext(), R.drawable.il_sos_data)));
        // read (emergencyServiceType == BalanceKind.CREDIT) ? @string/consumption_emergency_credit_short_description : @string/consumption_emergency_bundle_short_description
        tvServiceShortDescriptionText = ((emergencyServiceTypeCredit) ? (tvServiceShortDescription.getResources().getString(R.string.consumption_emergency_credit_short_description)) : (tvServiceShortDescription.getResources().getString(R.string.consumption_emergency_bundle_short_description)));
    }
    // Only the full-refresh bit reaches this branch, so changing the type later does not replay
    // the animated visibility.
    if ((dirtyFlags & 0x2L) != 0) {

      ViewVisibilityKt.setVisibleAnimated(this.ivIllustration, true);
    }
    // Applies the values computed above under the same 0x3 condition that produced them.
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivIllustration.setImageDrawable(ivIllustrationDrawable);
      TextViewBindingAdapter.setText(this.tvServiceLongDescription, tvServiceLongDescriptionText);
      TextViewBindingAdapter.setText(this.tvServiceShortDescription, tvServiceShortDescriptionText);
    }
  }
}
