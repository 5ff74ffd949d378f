/*
 * Binds a consumption balances screen to a ConsumptionBalancesViewModel by observing seven
 * LiveData fields and pushing their values into skeletons, dividers, the refresh spinner, the
 * error layout and the validity texts. A LiveData change, a new view model or invalidateAll each
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits, re-reads only the LiveData of dirty groups, re-registers their observers by local field
 * index, and writes only the views those groups drive. The indices in onFieldChange and in
 * updateLiveDataRegistration must stay in step, because a change on index n sets bit 1 << n.
 */
package app.consumption.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BrandedSwipeRefreshLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.config.CareFeaturesConfiguration;
import app.config.ValidityOfferType;
import app.core.ApiError;
import app.care.consumption.balances.ConsumptionBalancesViewModel;
import app.ui.binding.ViewVisibilityKt;
import app.ui.components.menu.MenuFeature;
import app.ui.dashboard.DashboardViewModel;
import app.validity.ValidityData;
import view.padding.ViewPaddingUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConsumptionMainBalancesBinding extends ConsumptionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots in the bindings
        // array, so the constructor can cast slot 15 to the NestedScrollView and slots 16 and 17
        // to the two RecyclerViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 15);
        sViewsWithIds.put(R.id.rv_balances, 16);
        sViewsWithIds.put(R.id.rv_consumption_menu_skeleton, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Binding for the included skeleton found at slot 13; it stays null when that view is absent
     * from the inflated layout.
     */
    @Nullable
    private final ConsumptionBalanceSkeletonBinding mboundView3;
    @Nullable
    private final ConsumptionBalancesSkeletonBinding mboundView5;
    /**
     * Text colours captured from the layout before any binding runs, so an unexpired validity can
     * restore them after an expired one turned the text red.
     */
    @Nullable
    private final ColorStateList mTvValidDateTextColors;
    @Nullable
    private final ColorStateList mTvValidityRemainingDaysTextColors;
    // 0x1..0x40: the view model's live data in local field order, 0x100: viewModel, 0x200: invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 18 slots, which the private constructor
     * casts to the typed view fields.
     */
    public ConsumptionMainBalancesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ConsumptionMainBalancesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData local fields, matching indices 0 to 6 in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 7
            , (View) bindings[4]
            , (View) bindings[10]
            , (View) bindings[6]
            , (SkeletonLayout) bindings[5]
            , (SkeletonLayout) bindings[12]
            , (ErrorLayout) bindings[2]
            , (SkeletonLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[17]
            , (BrandedSwipeRefreshLayout) bindings[1]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views, so they carry no layout
        // marker afterwards.
        this.balancesDivider.setTag(null);
        this.dividerTopMenu.setTag(null);
        this.dividerTopValidity.setTag(null);
        this.lBalancesSkeleton.setTag(null);
        this.lConsumptionMenuSkeleton.setTag(null);
        this.lError.setTag(null);
        this.lMainBalanceSkeleton.setTag(null);
        this.lValidityOffer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Included skeletons are bound only if their views exist; otherwise the field stays null,
        // which is why both are @Nullable.
        this.mboundView3 = bindings[13] != null ? ConsumptionBalanceSkeletonBinding.bind((View) bindings[13]) : null;
        this.mboundView5 = bindings[14] != null ? ConsumptionBalancesSkeletonBinding.bind((View) bindings[14]) : null;
        this.rvConsumptionMenu.setTag(null);
        this.srlBalances.setTag(null);
        this.tvValidDate.setTag(null);
        // Read once, after inflation and before the first binding, so the captured colours are the
        // layout's own and never the red set for an expired validity.
        this.mTvValidDateTextColors = this.tvValidDate.getTextColors();
        this.tvValidityRemainingDays.setTag(null);
        this.mTvValidityRemainingDaysTextColors = this.tvValidityRemainingDays.getTextColors();
        // The first binding is only scheduled here: invalidateAll sets the full-refresh bit, so
        // the first executeBindings reads every group and applies the top padding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x200 is part of every group mask, so this one bit
                // alone makes every group re-read and re-apply its views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any LiveData, view model or full-refresh bit has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 14 and 66 are handled; any other id returns false so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        if (14 == variableId) {
            setDashboardUniversesViewModel((DashboardViewModel) variable);
        }
        else if (66 == variableId) {
            setViewModel((ConsumptionBalancesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardUniversesViewModel(@Nullable DashboardViewModel DashboardUniversesViewModel) {
        // Only stores the reference: unlike setViewModel it sets no dirty bit and requests no
        // rebind.
        this.mDashboardUniversesViewModel = DashboardUniversesViewModel;
    }

    @Override
    public void setViewModel(@Nullable ConsumptionBalancesViewModel ViewModel) {
        // Bit 0x100 appears in every group mask, so all seven LiveData are re-read and their
        // observers move from the old view model to the new one; a null view model unregisters
        // them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings; an
        // unknown index returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMenuItems((LiveData<List<MenuFeature>>) object, fieldId);
            case 1 :
                return onChangeViewModelValidityData((LiveData<ValidityData>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingConsumptionPlan((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
            case 4 :
                return onChangeViewModelAreAllPlansRetrieved((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCareFeaturesConfiguration((LiveData<CareFeaturesConfiguration>) object, fieldId);
            case 6 :
                return onChangeViewModelSubplans((LiveData<List<ConsumptionPlan>>) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only fieldId 0, the id LiveData changes are reported with; returning true makes the
     * base class request a rebind that reads the menu group again.
     */
    private boolean onChangeViewModelMenuItems(LiveData<List<MenuFeature>> ViewModelMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 dirties both the validity texts (mask 0x302) and the divider above them (mask
     * 0x342).
     */
    private boolean onChangeViewModelValidityData(LiveData<ValidityData> ViewModelValidityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingConsumptionPlan(LiveData<Boolean> ViewModelIsLoadingConsumptionPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the error key and the error layout visibility.
     */
    private boolean onChangeViewModelError(LiveData<ApiError> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the balances divider and both balance skeletons together.
     */
    private boolean onChangeViewModelAreAllPlansRetrieved(LiveData<Boolean> ViewModelAreAllPlansRetrieved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCareFeaturesConfiguration(LiveData<CareFeaturesConfiguration> ViewModelCareFeaturesConfiguration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 dirties the menu divider margin and, through mask 0x342, the top-validity divider
     * as well.
     */
    private boolean onChangeViewModelSubplans(LiveData<List<ConsumptionPlan>> ViewModelSubplans, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a LiveData change arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsumptionBalancesViewModel viewModel = mViewModel;
        String viewModelValidityDataFormattedDate = null;
        boolean viewModelMenuItemsIsNull;
        boolean viewModelMenuItemsIsNotNull;
        ValidityData viewModelValidityDataGetValue;
        boolean viewModelValidityDataIsNotNull;
        int viewModelErrorKey;
        boolean viewModelErrorIsNotNull;
        boolean viewModelPlansNotRetrieved;
        LiveData<List<ConsumptionPlan>> viewModelSubplans;
        int viewModelSubplansSize;
        float dividerTopMenuMarginTop;
        boolean viewModelIsLoadingConsumptionPlanGetValue;
        boolean viewModelValidityOfferIsFull;
        List<ConsumptionPlan> viewModelSubplansGetValue;
        boolean viewModelValidityNotExpired;
        // 0x37f covers every LiveData bit plus 0x100 and 0x200; when none is set, every derived
        // value takes its default and no view below is written.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<List<MenuFeature>> viewModelMenuItems;
                if (viewModel != null) {
                    viewModelMenuItems = viewModel.menuItems;
                } else {
                    viewModelMenuItems = null;
                }
                // Observes the current LiveData under index 0, or drops the old observer when the
                // view model or its field is null, so later changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelMenuItems);
                List<MenuFeature> viewModelMenuItemsGetValue;
                if (viewModelMenuItems != null) {
                    viewModelMenuItemsGetValue = viewModelMenuItems.getValue();
                } else {
                    viewModelMenuItemsGetValue = null;
                }
                // Skeleton and menu list are mutually exclusive: a null list shows only the
                // skeleton, and any list, even an empty one, shows only the RecyclerView.
                viewModelMenuItemsIsNull = viewModelMenuItemsGetValue == null;
                viewModelMenuItemsIsNotNull = viewModelMenuItemsGetValue != null;
            } else {
                viewModelMenuItemsIsNotNull = false;
                viewModelMenuItemsIsNull = false;
            }
            // Mask 0x342 adds the subplans bit because the top-validity divider depends on both
            // the validity data and the subplan count.
            long validityDirtyFlags = dirtyFlags & 0x342L;
            if (validityDirtyFlags != 0) {
                LiveData<ValidityData> viewModelValidityData;
                if (viewModel != null) {
                    viewModelValidityData = viewModel.validityData;
                } else {
                    viewModelValidityData = null;
                }
                updateLiveDataRegistration(1, viewModelValidityData);
                if (viewModelValidityData != null) {
                    viewModelValidityDataGetValue = viewModelValidityData.getValue();
                } else {
                    viewModelValidityDataGetValue = null;
                }
                // Computed only when the validity bit itself is dirty; when only subplans changed,
                // the false result is never applied, since the remaining-days view is written only
                // under mask 0x302.
                viewModelValidityNotExpired = (dirtyFlags & 0x302L) != 0
                        ? !(viewModelValidityDataGetValue != null ? viewModelValidityDataGetValue.expired : false)
                        : false;
                viewModelValidityDataIsNotNull = viewModelValidityDataGetValue != null;
                // Derived bits live only in this local copy: 0x2000 marks validity present and
                // enables the subplan check below, while 0x1000 marks it absent.
                if (validityDirtyFlags != 0) {
                    if (viewModelValidityDataIsNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelValidityDataGetValue = null;
                viewModelValidityNotExpired = false;
                viewModelValidityDataIsNotNull = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> viewModelIsLoadingConsumptionPlan;
                if (viewModel != null) {
                    viewModelIsLoadingConsumptionPlan = viewModel.isLoadingConsumptionPlan;
                } else {
                    viewModelIsLoadingConsumptionPlan = null;
                }
                updateLiveDataRegistration(2, viewModelIsLoadingConsumptionPlan);
                // safeUnbox turns a null LiveData or an unset value into false, so the spinner
                // stops when there is no loading state.
                viewModelIsLoadingConsumptionPlanGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoadingConsumptionPlan != null ? viewModelIsLoadingConsumptionPlan.getValue() : null);
            } else {
                viewModelIsLoadingConsumptionPlanGetValue = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<ApiError> viewModelError;
                if (viewModel != null) {
                    viewModelError = viewModel.error;
                } else {
                    viewModelError = null;
                }
                updateLiveDataRegistration(3, viewModelError);
                ApiError viewModelErrorGetValue;
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.getValue();
                } else {
                    viewModelErrorGetValue = null;
                }
                // With no error the key falls back to 0, and the error layout is hidden below.
                viewModelErrorKey = viewModelErrorGetValue != null ? viewModelErrorGetValue.getKey() : 0;
                viewModelErrorIsNotNull = viewModelErrorGetValue != null;
            } else {
                viewModelErrorIsNotNull = false;
                viewModelErrorKey = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> viewModelAreAllPlansRetrieved;
                if (viewModel != null) {
                    viewModelAreAllPlansRetrieved = viewModel.areAllPlansRetrieved;
                } else {
                    viewModelAreAllPlansRetrieved = null;
                }
                updateLiveDataRegistration(4, viewModelAreAllPlansRetrieved);
                // Inverts after unboxing, so a null LiveData or value counts as not retrieved: a
                // null value unboxes to false, is negated to true, and the balance skeletons show.
                viewModelPlansNotRetrieved = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        viewModelAreAllPlansRetrieved != null ? viewModelAreAllPlansRetrieved.getValue() : null)));
            } else {
                viewModelPlansNotRetrieved = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<CareFeaturesConfiguration> viewModelCareFeaturesConfiguration;
                if (viewModel != null) {
                    viewModelCareFeaturesConfiguration = viewModel.getCareFeaturesConfiguration();
                } else {
                    viewModelCareFeaturesConfiguration = null;
                }
                updateLiveDataRegistration(5, viewModelCareFeaturesConfiguration);
                CareFeaturesConfiguration viewModelCareFeaturesConfigurationGetValue;
                if (viewModelCareFeaturesConfiguration != null) {
                    viewModelCareFeaturesConfigurationGetValue = viewModelCareFeaturesConfiguration.getValue();
                } else {
                    viewModelCareFeaturesConfigurationGetValue = null;
                }
                // Compares by identity with the enum constant; a null configuration or a null
                // offer type both leave the validity-offer layout hidden.
                if ((viewModelCareFeaturesConfigurationGetValue != null
                        ? viewModelCareFeaturesConfigurationGetValue.getValidityOffer() : null) == ValidityOfferType.FULL) {
                    viewModelValidityOfferIsFull = true;
                } else {
                    viewModelValidityOfferIsFull = false;
                }
            } else {
                viewModelValidityOfferIsFull = false;
            }
            long subplansDirtyFlags = dirtyFlags & 0x340L;
            if (subplansDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelSubplans = viewModel.subplans;
                } else {
                    viewModelSubplans = null;
                }
                updateLiveDataRegistration(6, viewModelSubplans);
                if (viewModelSubplans != null) {
                    viewModelSubplansGetValue = viewModelSubplans.getValue();
                } else {
                    viewModelSubplansGetValue = null;
                }
                if (viewModelSubplansGetValue != null) {
                    // A null list counts as size 0.
                    viewModelSubplansSize = viewModelSubplansGetValue.size();
                } else {
                    viewModelSubplansSize = 0;
                }
                boolean viewModelSubplansSizeEqualsInt0 = viewModelSubplansSize == 0;
                if (subplansDirtyFlags != 0) {
                    // 0x800 marks an empty subplan list and 0x400 a non-empty one; like the
                    // validity bits they exist only during this pass.
                    if (viewModelSubplansSizeEqualsInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // For example, zero subplans gives the menu divider a spacing_m top margin, while
                // one or more give it no_space.
                if (viewModelSubplansSizeEqualsInt0) {
                    dividerTopMenuMarginTop = dividerTopMenu.getResources().getDimension(R.dimen.spacing_m);
                } else {
                    dividerTopMenuMarginTop = dividerTopMenu.getResources().getDimension(R.dimen.no_space);
                }
            } else {
                // Defaults used when subplans are clean; the margin default is never applied,
                // because its setter is guarded by the same mask.
                viewModelSubplans = null;
                dividerTopMenuMarginTop = 0.0F;
                viewModelSubplansSize = 0;
                viewModelSubplansGetValue = null;
            }
        } else {
            viewModelValidityDataGetValue = null;
            viewModelSubplans = null;
            viewModelSubplansGetValue = null;
            viewModelIsLoadingConsumptionPlanGetValue = false;
            dividerTopMenuMarginTop = 0.0F;
            viewModelMenuItemsIsNotNull = false;
            viewModelMenuItemsIsNull = false;
            viewModelErrorIsNotNull = false;
            viewModelValidityOfferIsFull = false;
            viewModelErrorKey = 0;
            viewModelPlansNotRetrieved = false;
            viewModelValidityNotExpired = false;
            viewModelValidityDataIsNotNull = false;
            viewModelSubplansSize = 0;
        }
        // the subplans are only read here when the validity data is present
        boolean dividerTopValidityVisible;
        // When validity data is present this block reads and registers subplans even if the
        // subplans group did not run; the divider shows only for a list with at least one entry,
        // and a null list counts as empty.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelSubplans = viewModel.subplans;
            }
            updateLiveDataRegistration(6, viewModelSubplans);
            if (viewModelSubplans != null) {
                viewModelSubplansGetValue = viewModelSubplans.getValue();
            }
            if ((viewModelSubplansGetValue != null ? viewModelSubplansGetValue.size() : viewModelSubplansSize) > 0) {
                dividerTopValidityVisible = true;
            } else {
                dividerTopValidityVisible = false;
            }
        } else {
            dividerTopValidityVisible = false;
        }
        long validityDirtyFlags = dirtyFlags & 0x342L;
        // Forces the divider hidden whenever the validity group did not run or found no validity
        // data.
        if (validityDirtyFlags == 0 || !viewModelValidityDataIsNotNull) {
            dividerTopValidityVisible = false;
        }
        // Each view below is written only when one of its inputs is dirty, so untouched views keep
        // their state between passes.
        if ((dirtyFlags & 0x310L) != 0) {
            ViewVisibilityKt.setVisible(this.balancesDivider, viewModelPlansNotRetrieved);
            ViewVisibilityKt.setVisible(this.lBalancesSkeleton, viewModelPlansNotRetrieved);
            ViewVisibilityKt.setVisible(this.lMainBalanceSkeleton, viewModelPlansNotRetrieved);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewVisibilityKt.setMarginTop(this.dividerTopMenu, dividerTopMenuMarginTop);
        }
        if (validityDirtyFlags != 0) {
            ViewVisibilityKt.setVisible(this.dividerTopValidity, dividerTopValidityVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewVisibilityKt.setVisible(this.lConsumptionMenuSkeleton, viewModelMenuItemsIsNull);
            ViewVisibilityKt.setVisible(this.rvConsumptionMenu, viewModelMenuItemsIsNotNull);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.lError.setErrorKey(viewModelErrorKey);
            ViewVisibilityKt.setVisible(this.lError, viewModelErrorIsNotNull);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewVisibilityKt.setVisible(this.lValidityOffer, viewModelValidityOfferIsFull);
        }
        // Only the full-refresh bit applies the top padding, so it runs on the first binding and
        // after invalidateAll but not on a view model change.
        if ((dirtyFlags & 0x200L) != 0) {
            FrameLayout mboundView0 = this.mboundView0;
            ViewPaddingUtils.addTopPadding(mboundView0,
                    mboundView0.getResources().getDimension(R.dimen.dashboard_content_top_margin));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.srlBalances.setRefreshing(viewModelIsLoadingConsumptionPlanGetValue);
        }
        // Text and colours are rewritten only when validity data exists; with null data the
        // previous text stays and only visibility is updated.
        if ((dirtyFlags & 0x302L) != 0) {
            TextView tvValidDate = this.tvValidDate;
            if (viewModelValidityDataGetValue != null) {
                boolean expired = viewModelValidityDataGetValue.expired;
                // Three exclusive cases: unexpired shows the formatted expiry date, expired with a
                // bundled number shows the subscription-due text, and expired without one shows
                // the recharge variant.
                String validDateText = "";
                if (!expired) {
                    String dateFormat = tvValidDate.getResources().getString(R.string.date_format);
                    Resources resources = tvValidDate.getResources();
                    Object[] formatArgs = new Object[1];
                    Date validityDate = viewModelValidityDataGetValue.expiryDate;
                    if (validityDate != null) {
                        // Locale.US fixes the locale used for any names and digits in the pattern,
                        // whatever the device locale; only the pattern comes from resources.
                        Locale locale = Locale.US;
                        viewModelValidityDataFormattedDate = new SimpleDateFormat(dateFormat, locale).format(validityDate);
                    }
                    // A null expiry date leaves the formatted value null, so an empty string is
                    // inserted into the expiry template.
                    if (viewModelValidityDataFormattedDate != null) {
                        validDateText = viewModelValidityDataFormattedDate;
                    }
                    formatArgs[0] = validDateText;
                    validDateText = resources.getString(R.string.consumption_plan_validity_expiry_date, formatArgs);
                } else if (expired && viewModelValidityDataGetValue.bundledNumber) {
                    validDateText = tvValidDate.getResources().getString(R.string.consumption_plan_validity_subscription_due);
                } else if (expired && !viewModelValidityDataGetValue.bundledNumber) {
                    validDateText = tvValidDate.getResources()
                            .getString(R.string.consumption_plan_validity_subscription_due_recharge);
                }
                tvValidDate.setText(validDateText);
                // Red goes on both the text and every non-null compound drawable; SRC_IN keeps
                // each icon's shape and alpha but replaces its colour.
                if (viewModelValidityDataGetValue.expired) {
                    tvValidDate.setTextColor(ContextCompat.getColor(tvValidDate.getContext(), R.color.functional_red));
                    Drawable[] compoundDrawables = tvValidDate.getCompoundDrawables();
                    for (Drawable drawable : compoundDrawables) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(tvValidDate.getContext(),
                                    R.color.functional_red), PorterDuff.Mode.SRC_IN));
                        }
                    }
                } else {
                    // Restores the colours captured in the constructor and clears the drawable
                    // filters, undoing an earlier expired state on the same view.
                    if (mTvValidDateTextColors != null) {
                        tvValidDate.setTextColor(mTvValidDateTextColors);
                    }
                    for (Drawable drawable : tvValidDate.getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.clearColorFilter();
                        }
                    }
                }
            }
            // tvValidDate shows only when validity data exists, while the remaining-days view
            // follows the not-expired flag computed above.
            ViewVisibilityKt.setVisible(this.tvValidDate, viewModelValidityDataIsNotNull);
            ViewVisibilityKt.setVisible(this.tvValidityRemainingDays, viewModelValidityNotExpired);
            TextView tvValidityRemainingDays = this.tvValidityRemainingDays;
            if (viewModelValidityDataGetValue != null) {
                // A remainingDays of exactly 1 shows the end-today text; any other value, 0 or
                // negative included, is inserted into the remaining-days template.
                tvValidityRemainingDays.setText(viewModelValidityDataGetValue.remainingDays == 1
                        ? tvValidityRemainingDays.getResources().getString(R.string.consumption_plan_validity_endtoday)
                        : tvValidityRemainingDays.getResources().getString(R.string.consumption_plan_validity_remaining_days,
                                Integer.valueOf(viewModelValidityDataGetValue.remainingDays)));
                // For example, 5 days left or fewer turns the count red, while 6 gets the normal
                // colour back.
                if (viewModelValidityDataGetValue.remainingDays <= 5) {
                    tvValidityRemainingDays.setTextColor(ContextCompat.getColor(tvValidityRemainingDays.getContext(),
                            R.color.functional_red));
                } else if (mTvValidityRemainingDaysTextColors != null) {
                    tvValidityRemainingDays.setTextColor(mTvValidityRemainingDaysTextColors);
                }
            }
        }
    }
}
