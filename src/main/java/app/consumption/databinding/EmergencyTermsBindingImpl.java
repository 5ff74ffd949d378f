/*
 * Fills the emergency terms screen's title and terms from a BalanceKind. setEmergencyServiceType
 * stores the kind, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings consumes either bit and picks the credit or the bundle string resources. Both
 * text views depend only on whether the kind equals BalanceKind.CREDIT, so every change rebinds
 * both. The toolbar view, when present, is wrapped once with ToolbarBinding.bind and takes no part
 * in the dirty-flag cycle.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ToolbarBinding;

import com.orange.myorange.ocd.R;

public class EmergencyTermsBindingImpl extends EmergencyTermsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  @Nullable
  private final ToolbarBinding mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  private long mDirtyFlags = -1;
  public EmergencyTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are filled: 0 is the root ConstraintLayout, 1 and 2 are the text views and 3 is
    // the toolbar view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EmergencyTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The toolbar slot may be empty. In that case mboundView0 stays null, so any use of it needs a
    // null check.
    this.mboundView0 = (bindings[3] != null) ? ToolbarBinding.bind((android.view.View) bindings[3]) : null;
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.tvServiceName.setTag(null);
    this.tvTerms.setTag(null);
    setRootTag(root);
    // Starting dirty makes the first pass set both texts even when no kind has been given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone forces a full pass because both masks in executeBindings are 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 17 is handled; any other id returns false and leaves the binding unchanged.
    if (17 == variableId) {
      setEmergencyServiceType((app.care.plans.model.BalanceKind) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmergencyServiceType(@Nullable app.care.plans.model.BalanceKind EmergencyServiceType) {
    this.mEmergencyServiceType = EmergencyServiceType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so a setter running during binding marks the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.care.plans.model.BalanceKind emergencyServiceType = mEmergencyServiceType;
    java.lang.String tvServiceNameAndroidStringConsumptionEmergencyCreditsTitleTvServiceNameGetResourcesGetStringConsumptionEmergencyBundlesTitle = null;
    boolean emergencyServiceTypeCREDIT = false;
    java.lang.String tvTermsAndroidStringConsumptionEmergencyCreditTermsTvTermsGetResourcesGetStringConsumptionEmergencyBundleTerms = null;

    // Example: CREDIT gives consumption_emergency_credits_title and
    // consumption_emergency_credit_terms. Any other kind gives the bundles title and bundle terms.
    if ((dirtyFlags & 0x3L) != 0) {

      // read emergencyServiceType == BalanceKind.CREDIT
      emergencyServiceTypeCREDIT = (emergencyServiceType) == (app.care.plans.model.BalanceKind.CREDIT);
      if ((dirtyFlags & 0x3L) != 0) {
        // A null kind compares unequal to CREDIT, so null also falls back to the bundle strings.
        if(emergencyServiceTypeCREDIT) {
            dirtyFlags |= 0x8L;
              dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
              dirtyFlags |= 0x10L;
        }
      }


      // read emergencyServiceType == BalanceKind.CREDIT ? @string/consumption_emergency_credits_title : @string/consumption_emergency_bundles_title
      tvServiceNameAndroidStringConsumptionEmergencyCreditsTitleTvServiceNameGetResourcesGetStringConsumptionEmergencyBundlesTitle = tvServiceName.getResources().getString(((emergencyServiceTypeCREDIT) ? (R.string.consumption_emergency_credits_title) : (R.string.consumption_emergency_bundles_title)));


      // read emergencyServiceType == BalanceKind.CREDIT ? @string/consumption_emergency_credit_terms : @string/consumption_emergency_bundle_terms
      tvTermsAndroidStringConsumptionEmergencyCreditTermsTvTermsGetResourcesGetStringConsumptionEmergencyBundleTerms = tvTerms.getResources().getString(((emergencyServiceTypeCREDIT) ? (R.string.consumption_emergency_credit_terms) : (R.string.consumption_emergency_bundle_terms)));
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // The title goes through the standard text adapter, while the terms string is passed to
      // setHtmlText with false as its last argument.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, tvServiceNameAndroidStringConsumptionEmergencyCreditsTitleTvServiceNameGetResourcesGetStringConsumptionEmergencyBundlesTitle);
      app.ui.binding.TextViewQuantityKt.setHtmlText(this.tvTerms, tvTermsAndroidStringConsumptionEmergencyCreditTermsTvTermsGetResourcesGetStringConsumptionEmergencyBundleTerms, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): emergencyServiceType
      flag 1 (0x2L): null
      flag 2 (0x4L): emergencyServiceType != BalanceKind.CREDIT, R.string.consumption_emergency_bundles_title
      flag 3 (0x8L): emergencyServiceType == BalanceKind.CREDIT, R.string.consumption_emergency_credits_title
      flag 4 (0x10L): emergencyServiceType != BalanceKind.CREDIT, R.string.consumption_emergency_bundle_terms
      flag 5 (0x20L): emergencyServiceType == BalanceKind.CREDIT, R.string.consumption_emergency_credit_terms
  flag mapping end*/
}
