/*
 * Binds one plan row of the main balances list. Three Boolean setters and a view model setter each
 * set their own dirty bit and request a rebind, and executeBindings then applies only the sections
 * whose mask matches those bits. The row holds three included bindings, for the refresh-date
 * title, the home balances and the mobile balances. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to them. No LiveData is observed here, so every rebind
 * starts from a setter call or invalidateAll.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.care.dashboard.balances.DashboardViewModel;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.Plan;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

public class ConsumptionMainBalancesItemBindingImpl extends ConsumptionMainBalancesItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2, 3 and 4 are the frames of the home balances, mobile balances and title layouts,
    // whose bindings are stored at 8, 9 and 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(2,
        new String[] {"consumption_main_balances_home_component"},
        new int[] {8},
        new int[] {R.layout.consumption_main_balances_home_component});
    sIncludes.setIncludes(3,
        new String[] {"consumption_main_balances_mobile_component"},
        new int[] {9},
        new int[] {R.layout.consumption_main_balances_mobile_component});
    sIncludes.setIncludes(4,
        new String[] {"header_with_date"},
        new int[] {10},
        new int[] {R.layout.header_with_date});
    // Views with ids but no expressions are mapped to slots 5, 6, 7, 11 and 12 so that the base
    // class receives them as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.l_balance_header, 5);
    sViewsWithIds.put(R.id.tv_label, 6);
    sViewsWithIds.put(R.id.tv_plan_msisdn, 7);
    sViewsWithIds.put(R.id.tv_plan_name, 11);
    sViewsWithIds.put(R.id.tv_plan_type, 12);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10.
   */
  private long mDirtyFlags = -1;

  public ConsumptionMainBalancesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ConsumptionMainBalancesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, matching onFieldChange, which reports no change for any slot.
    super(bindingComponent, root, 0
      , (HeaderWithDateBinding) bindings[10]
      , (ConsumptionMainBalancesHomeBinding) bindings[8]
      , (ConsumptionMainBalancesMobileComponentBinding) bindings[9]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      );
    setContainedBinding(this.iBalanceTitle);
    setContainedBinding(this.iHomeBalances);
    setContainedBinding(this.iMobileBalances);
    this.ivExpand.setTag(null);
    this.lBalanceTitle.setTag(null);
    this.lConsumptionMainBalancesItem.setTag(null);
    this.lHomeBalances.setTag(null);
    this.lMobileBalances.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every section mask of executeBindings, so the next pass applies every
        // section.
        mDirtyFlags = 0x10L;
    }
    iBalanceTitle.invalidateAll();
    iHomeBalances.invalidateAll();
    iMobileBalances.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return iBalanceTitle.hasPendingBindings() || iHomeBalances.hasPendingBindings()
        || iMobileBalances.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is rejected, so values arrive only through the typed setters below.
    return false;
  }

  /**
   * Bits: 0x1 isExpanded, 0x2 isFirstItem, 0x4 isOnlyOneItem, 0x8 viewModel, 0x10 everything. Each
   * setter marks just its own bit.
   */
  @Override
  public void setIsExpanded(@Nullable Boolean IsExpanded) {
    this.mIsExpanded = IsExpanded;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  @Override
  public void setIsFirstItem(@Nullable Boolean IsFirstItem) {
    this.mIsFirstItem = IsFirstItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  @Override
  public void setIsOnlyOneItem(@Nullable Boolean IsOnlyOneItem) {
    this.mIsOnlyOneItem = IsOnlyOneItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable DashboardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings observe with the same owner as this row.
    iBalanceTitle.setLifecycleOwner(lifecycleOwner);
    iHomeBalances.setLifecycleOwner(lifecycleOwner);
    iMobileBalances.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardViewModel viewModel = mViewModel;
    // A null isExpanded counts as collapsed, and the other Booleans are read the same way below.
    boolean expanded = Boolean.TRUE.equals(mIsExpanded);
    // Example: setIsExpanded(true) sets 0x1, which matches only the 0x11 mask, so the arrow turns
    // to 180 degrees and the mobile balances show while the other sections are skipped.
    if ((dirtyFlags & 0x11L) != 0) {
      // The arrow points up while the balances are shown.
      this.ivExpand.setRotation(expanded ? 180f : 0f);
      ViewVisibilityKt.setVisible(this.lMobileBalances, expanded);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // A single plan needs no header to expand or collapse it.
      ViewVisibilityKt.setVisible(this.ivExpand, !Boolean.TRUE.equals(mIsOnlyOneItem));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Only the first plan's row carries the title with the refresh date.
      ViewVisibilityKt.setVisible(this.lBalanceTitle, Boolean.TRUE.equals(mIsFirstItem));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The view model is handed to both balance bindings before they execute at the end of this
      // pass.
      this.iHomeBalances.setViewModel(viewModel);
      this.iMobileBalances.setViewModel(viewModel);
      // The plan is read once here and not registered, so a later plan change reaches this row
      // only through setViewModel or invalidateAll.
      ConsumptionPlan plan = viewModel != null ? viewModel.getConsumptionPlan().getValue() : null;
      // The home balances are those of a home line only.
      ViewVisibilityKt.setVisible(this.lHomeBalances, plan != null && plan.getType() == Plan.PlanType.HOME);
      // With no plan, the three text views keep their previous text.
      if (plan != null) {
        this.tvPlanName.setText(plan.getName());
        this.tvPlanMsisdn.setText(plan.getMsisdn());
        this.tvLabel.setText(plan.getLabel());
      }
    }
    // The included bindings run after this row's values are applied, so they pick up the new view
    // model in the same pass.
    executeBindingsOn(iBalanceTitle);
    executeBindingsOn(iHomeBalances);
    executeBindingsOn(iMobileBalances);
  }
}
