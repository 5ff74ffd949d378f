/*
 * Fills the category header views from a BalanceCategory and a QuantityFormatter. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits under the lock and updates only the views whose mask they hit.
 * Bit 0x1 is the category, 0x2 the formatter and 0x4 a full invalidation, as in the flag mapping
 * at the end. The included unit_type_icon layout has its own binding, mboundView1. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;

public class CategoryHeaderBindingImpl extends CategoryHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots are used. The unit_type_icon include sits inside slot 1, the FrameLayout,
    // and its binding is placed in slot 4. The divider is found by id alone and goes to slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"unit_type_icon"},
        new int[] {4},
        new int[] {R.layout.unit_type_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final UnitTypeIconBinding mboundView1;

  private long mDirtyFlags = -1;
  /**
   * mapBindings walks the root once and fills the six-slot array that the private constructor
   * unpacks by index.
   */
  public CategoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[5]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Clearing the tags removes the layout markers that mapBindings used to locate each view.
    this.lServiceTypeIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (UnitTypeIconBinding) bindings[4];
    // Registers the icon binding as a child so it takes part in this binding's rebind cycle.
    setContainedBinding(this.mboundView1);
    this.tvCategoryName.setTag(null);
    this.tvOverConsumption.setTag(null);
    setRootTag(root);
    // Starting fully dirty makes the first executeBindings fill every view, even if no setter has
    // been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing sets 0x4. Every mask in executeBindings contains that bit,
        // so all views are rebound.
        mDirtyFlags = 0x4L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included icon binding counts too, so a caller waiting for settled views
    // waits for both.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 12 or 55 returns false, so the caller can tell the variable was not
    // consumed here.
    if (12 == variableId) {
      setCategory((app.care.plans.model.BalanceCategory) variable);
    }
    else if (55 == variableId) {
      setQuantityFormatter((app.ui.base.QuantityFormatter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable app.care.plans.model.BalanceCategory Category) {
    this.mCategory = Category;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled executeBindings sees this change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setQuantityFormatter(@Nullable app.ui.base.QuantityFormatter QuantityFormatter) {
    this.mQuantityFormatter = QuantityFormatter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and nothing can arrive
    // here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during binding leaves a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.care.plans.model.BalanceCategory category = mCategory;
    app.ui.base.QuantityFormatter quantityFormatter = mQuantityFormatter;
    com.orange.omnis.domain.Quantity categoryOverConsumption = null;
    boolean categoryHasOverConsumption = false;
    com.orange.omnis.domain.DomainUnit.UnitType categoryUnitType = null;
    java.lang.String categoryName = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x5L) != 0) {
            if (category != null) {
                // read category.unitType
                categoryUnitType = category.unitType;
                // read category.hasOverConsumption
                categoryHasOverConsumption = category.hasOverConsumption;
            }
      }
        // Over-consumption is read on any dirty bit because its text depends on both the category
        // and the formatter.
        if (category != null) {
            // read category.overConsumption
            categoryOverConsumption = category.overConsumption;
        }
    }

    // Only category or full-invalidation changes rebind the icon, the name and the visibility. A
    // formatter-only update (0x2) fails the 0x5 mask and skips this block. A null category leaves
    // the unit type and name null and the over-consumption view hidden.
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView1.setUnitType(categoryUnitType);
      if (category != null) {
          // read category.name
          categoryName = category.name;
      }
      // without a name, the label of the unit type is shown
      if (categoryName == null && category != null) {
          DomainUnit.UnitType unitType = category.unitType;
          if (unitType != null) {
              // Example: a category with a null name and a non-null unit type shows the label from
              // getUnitLabel. If both are null, the text is set to null.
              categoryName = BalanceExtensionsKt.getUnitLabel(unitType, this.tvCategoryName.getContext());
          }
      }
      this.tvCategoryName.setText(categoryName);
      ViewVisibilityKt.setVisible(this.tvOverConsumption, categoryHasOverConsumption);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The over-consumption string resource is passed together with the quantity and the
      // formatter, so a formatter change alone still reformats this text.
      TextViewQuantityKt.setQuantityText(this.tvOverConsumption, categoryOverConsumption, quantityFormatter, null,
          tvOverConsumption.getResources().getString(R.string.consumption_balance_category_overconsumption));
    }
    // Runs the icon binding after its unit type was set above, so it renders in the same pass.
    executeBindingsOn(mboundView1);
  }
  /* flag mapping
      flag 0 (0x1L): category
      flag 1 (0x2L): quantityFormatter
      flag 2 (0x4L): null
  flag mapping end*/
}
