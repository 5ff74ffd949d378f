/*
 * Binds the LiveData properties of a ConsumptionPlanViewModel to the views of the consumption plan
 * screen, and runs the included active-options header as a child binding. Each observed source has
 * a numbered slot. Its change callback sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose masks match,
 * and writes them into the views. setViewModel and invalidateAll set bits that appear in every
 * mask, so either call forces every LiveData to be read again, re-registered and applied.
 */
package app.consumption.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.amar.library.ui.StickyNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.Plan;
import com.orange.omnis.feature.changemyplan.ui.component.ChangeMyPlanAccessLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import app.care.consumption.deeplink.BalanceExtensionsKt;
import care.consumption.plan.ConsumptionPlanViewModel;
import app.config.ValidityOfferType;
import app.core.ApiError;
import app.network.ExtensionsKt;
import app.ui.base.TaskState;
import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;
import app.ui.components.menu.MenuFeature;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Generated binding for the consumption plan screen. The view fields it writes to are passed to
 * the superclass constructor; this class holds the dirty-bit bookkeeping and the expression logic.
 */
public class ConsumptionPlanBinding extends ConsumptionPlanActivityBinding {

    /**
     * Describes the layout include this binding manages. The header_with_date layout is included
     * inside view index 18, and its root is placed at index 28 of the mapped view array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 29 to 39 so that mapBindings can find views that carry an id but have
     * no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work. Bits 0 to 12 match observer slots 0 to 12, one for each view-model
     * LiveData. Bit 13 (8192) is the header binding, bit 14 (16384) is a new view model, and bit
     * 15 (32768) is a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * Binding for the toolbar view at index 27, created with ToolbarBinding.bind rather than
     * through sIncludes. It is null when that view is absent.
     */
    private final ToolbarBinding toolbarBinding;

    static {
        // The capacity of 40 matches the view count passed to mapBindings, so every index from 0
        // to 39 has a slot.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(40);
        sIncludes = includedLayouts;
        // Only one include is registered. The toolbar at index 27 is bound by hand in the
        // constructor instead.
        includedLayouts.setIncludes(18, new String[]{"header_with_date"}, new int[]{28}, new int[]{R.layout.header_with_date});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.l_consumption_plan, 29);
        viewsWithIds.put(R.id.sv_main, 30);
        viewsWithIds.put(R.id.l_consumption_plan_content, 31);
        viewsWithIds.put(R.id.validity_top_margin, 32);
        viewsWithIds.put(R.id.rv_options_skeleton, 33);
        viewsWithIds.put(R.id.l_ad, 34);
        viewsWithIds.put(R.id.tv_banner_title, 35);
        viewsWithIds.put(R.id.tv_banner_description, 36);
        viewsWithIds.put(R.id.btn_upgrade, 37);
        viewsWithIds.put(R.id.iv_divider_subplans, 38);
        viewsWithIds.put(R.id.rv_subplans, 39);
    }

    /**
     * Walks the inflated view tree once and collects the 40 indexed views into an array that the
     * private constructor unpacks.
     */
    public ConsumptionPlanBinding(DataBindingComponent dataBindingComponent, View view) {
        // The same sIncludes and sViewsWithIds tables must be used here so that array indices line
        // up with the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 40, sIncludes, sViewsWithIds));
    }

    private ConsumptionPlanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 14 passed to the superclass is the number of local observer slots (0 to 13) that
        // onFieldChange dispatches on. Each cast relies on the layout placing that view type at
        // that index, and a mismatch would throw ClassCastException.
        super(dataBindingComponent, view, 14, (AppBarLayout) objArr[1], (Button) objArr[23], (Button) objArr[37], (ChangeMyPlanAccessLayout) objArr[16], (CardView) objArr[24], (View) objArr[19], (EditText) objArr[5], (HeaderWithDateBinding) objArr[28], (ImageView) objArr[25], (ImageView) objArr[38], (ImageView) objArr[9], (ImageView) objArr[10], (ErrorLayout) objArr[21], (ConstraintLayout) objArr[34], (LinearLayout) objArr[7], (CoordinatorLayout) objArr[29], (ConstraintLayout) objArr[31], (FrameLayout) objArr[0], (ErrorLayout) objArr[2], (ConstraintLayout) objArr[4], (FrameLayout) objArr[6], (LinearLayout) objArr[18], (SkeletonLayout) objArr[20], (LinearLayout) objArr[26], (FrameLayout) objArr[11], (RecyclerView) objArr[17], (RecyclerView) objArr[22], (RecyclerView) objArr[33], (RecyclerView) objArr[39], (StickyNestedScrollView) objArr[30], (TextView) objArr[8], (TextView) objArr[36], (TextView) objArr[35], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[3], (TextView) objArr[12], (TextView) objArr[15], (Barrier) objArr[32]);

        // Sets every bit first. invalidateAll at the end of the constructor then replaces this
        // with just the full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that the layout inflater put on bound
        // views, so they do not leak into app code that reads view tags.
        this.appbarlayout.setTag(null);
        this.btnAddOption.setTag(null);
        this.changeMyPlanAccess.setTag(null);
        this.cvCard.setTag(null);
        this.dividerOptions.setTag(null);
        this.etLabel.setTag(null);
        // Registers the header binding as a child, so that its changes come back through
        // onFieldChange with id 13.
        setContainedBinding(this.iActiveOptionTitle);
        this.ivAdBackground.setTag(null);
        this.ivPencil.setTag(null);
        this.ivPlanIcon.setTag(null);
        this.lActiveOptionsError.setTag(null);
        this.lAddLabel.setTag(null);
        this.lConsumptionPlanMain.setTag(null);
        this.lError.setTag(null);
        this.lLabelEdit.setTag(null);
        this.lLabelEditMask.setTag(null);
        this.lSimplePlan.setTag(null);
        this.lSkeletonLoading.setTag(null);
        this.lSubplans.setTag(null);
        this.lTitle.setTag(null);
        // Reads index 27 only after the superclass has been built. A missing view yields a null
        // binding instead of an exception.
        ToolbarBinding bind = objArr[27] != null ? ToolbarBinding.bind((View) objArr[27]) : null;
        this.toolbarBinding = bind;
        this.rvMyplanMenu.setTag(null);
        this.rvOptions.setTag(null);
        this.tvAddTag.setTag(null);
        this.tvContent.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPlanMsisdn.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValidDate.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the view later.
        setRootTag(view);
        // Queues the first full binding pass. Without it the views would show layout defaults
        // until some LiveData fired.
        invalidateAll();
    }

    /**
     * Each onChange method below follows the same pattern: field id 0 means the whole observed
     * object changed, so the slot's dirty bit is ORed in under the same lock that executeBindings
     * uses, and true is returned so that a rebind gets scheduled. Any other field id is ignored
     * and returns false.
     */
    private boolean onChangeIActiveOptionTitle(HeaderWithDateBinding headerWithDateBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 13 is excluded from the 0xdfff gate in executeBindings, so a header-only
                // change recomputes nothing here. The header's own pass still runs through
                // executeBindingsOn.
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConsumptionPlan(LiveData<ConsumptionPlan> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayActivatedOptions(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayChangeMyPlan(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 3 is for displayChangeMyPlan. The flag is written in a different form from
                // the other handlers, but it ORs in the same way.
                this.mDirtyFlags = 8 | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayOptionsButton(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditingLabel(androidx.lifecycle.MutableLiveData<Boolean> editingLabelData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(LiveData<ApiError> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMyPlanMenuItems(LiveData<List<MenuFeature>> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOptionsRefreshDate(LiveData<Date> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOptionsState(LiveData<TaskState> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlan(LiveData<Plan> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlanDescription(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubscribedOptionsErrorKey(LiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValidityOffer(LiveData<ValidityOfferType> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock. Changes that arrive while views are
        // being updated then set fresh bits for the next pass and are not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConsumptionPlanViewModel viewModel = this.mViewModel;
        // This is initialised here because only the displayActivatedOptions block assigns it, and
        // it is read only when that same mask matches.
        float addOptionMargin = 0.0F;
        boolean optionsLoading;
        boolean hasLabel;
        boolean notHomePlan;
        boolean validityIsDate;
        String planDescription;
        float simplePlanMargin;
        boolean optionsDone;
        Date optionsRefreshDate;
        boolean displayActivatedOptions;
        String consumptionPlanId;
        boolean displayChangeMyPlan;
        boolean displayOptionsButton;
        boolean noSubplans;
        int subscribedOptionsErrorKey;
        ConsumptionPlan consumptionPlan;
        String consumptionPlanName;
        boolean hasSubplans;
        boolean hasMenuItems;
        boolean homePlan;
        String planTitle;
        boolean editingLabel;
        int errorKey;
        boolean hasDescription;
        boolean hasSubscribedOptionsError;
        Plan plan;
        boolean notEditingLabel;
        boolean hasError;
        int pencilColor;
        LiveData<ConsumptionPlan> consumptionPlanData;
        String planMsisdn;
        Date validityDate;
        float titleMargin;
        String planLabel;
        // Every bit from 0 to 15 except 13 triggers recomputation. When none is set, the else
        // branch fills neutral defaults and the view-writing blocks below are all skipped, because
        // they test the same masks.
        if ((0xdfffL & dirtyFlags) != 0L) {
            // Each block's mask is its own slot bit plus 0x4000 (new view model) and 0x8000
            // (invalidate all), so either of those re-reads every source.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData<List<MenuFeature>> myPlanMenuItems = viewModel != null ? viewModel.myPlanMenuItems : null;
                // Re-registering slot 0 unobserves any LiveData from a previous view model and
                // observes the current one. A null view model unregisters the slot.
                updateLiveDataRegistration(0, myPlanMenuItems);
                List<MenuFeature> menuItems = myPlanMenuItems != null ? myPlanMenuItems.getValue() : null;
                // A null list or missing view model counts as size 0. For example, three menu
                // items give true, and an empty list gives false.
                hasMenuItems = (menuItems != null ? menuItems.size() : 0) > 0;
                dirtyFlags |= hasMenuItems ? 2097152L : 1048576L;
                // With menu items the simple-plan block gets the smaller spacing_s top margin;
                // without them it gets spacing_m.
                simplePlanMargin = this.lSimplePlan.getResources().getDimension(!hasMenuItems ? R.dimen.spacing_m : R.dimen.spacing_s);
            } else {
                hasMenuItems = false;
                simplePlanMargin = 0.0F;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                consumptionPlanData = viewModel != null ? viewModel.consumptionPlan : null;
                updateLiveDataRegistration(1, consumptionPlanData);
                consumptionPlan = consumptionPlanData != null ? consumptionPlanData.getValue() : null;
                // A null value from the LiveData leaves the id, name and validity date null. Those
                // nulls flow into changeMyPlanAccess and give an empty validity text.
                if (consumptionPlan != null) {
                    consumptionPlanName = consumptionPlan.getName();
                    consumptionPlanId = consumptionPlan.getId();
                    validityDate = consumptionPlan.getValidityDate();
                } else {
                    consumptionPlanId = null;
                    validityDate = null;
                    consumptionPlanName = null;
                }
            } else {
                consumptionPlan = null;
                consumptionPlanData = null;
                consumptionPlanId = null;
                validityDate = null;
                consumptionPlanName = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData<Boolean> displayOptionsButtonData = viewModel != null ? viewModel.displayOptionsButton : null;
                updateLiveDataRegistration(2, displayOptionsButtonData);
                // safeUnbox turns a null Boolean into false, so an unset LiveData hides the
                // add-option button.
                displayOptionsButton = ViewDataBinding.safeUnbox(displayOptionsButtonData != null ? displayOptionsButtonData.getValue() : null);
            } else {
                displayOptionsButton = false;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData<Boolean> displayChangeMyPlanData = viewModel != null ? viewModel.displayChangeMyPlan : null;
                updateLiveDataRegistration(3, displayChangeMyPlanData);
                displayChangeMyPlan = ViewDataBinding.safeUnbox(displayChangeMyPlanData != null ? displayChangeMyPlanData.getValue() : null);
            } else {
                displayChangeMyPlan = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData<ApiError> errorData = viewModel != null ? viewModel.error : null;
                updateLiveDataRegistration(4, errorData);
                ApiError error = errorData != null ? errorData.getValue() : null;
                // A missing error gives key 0 and hides lError. The key is only meaningful when
                // hasError is true.
                errorKey = error != null ? error.getKey() : 0;
                hasError = error != null;
            } else {
                hasError = false;
                errorKey = 0;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData<TaskState> optionsStateData = viewModel != null ? viewModel.optionsState : null;
                updateLiveDataRegistration(5, optionsStateData);
                TaskState optionsState = optionsStateData != null ? optionsStateData.getValue() : null;
                // Any state other than DONE or ON_GOING, including null, leaves both the skeleton
                // and the options list hidden.
                optionsDone = optionsState == TaskState.DONE;
                optionsLoading = optionsState == TaskState.ON_GOING;
            } else {
                optionsLoading = false;
                optionsDone = false;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData<Boolean> editingLabelData = viewModel != null ? viewModel.editingLabel : null;
                updateLiveDataRegistration(6, editingLabelData);
                editingLabel = ViewDataBinding.safeUnbox(editingLabelData != null ? editingLabelData.getValue() : null);
                // Computed here instead of at the use site so that, when the block is skipped,
                // both values stay false together.
                notEditingLabel = !editingLabel;
            } else {
                editingLabel = false;
                notEditingLabel = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData<Plan> planData = viewModel != null ? viewModel.plan : null;
                updateLiveDataRegistration(7, planData);
                plan = planData != null ? planData.getValue() : null;
                List<Plan> subplans;
                Plan.PlanType planType;
                if (plan != null) {
                    planTitle = plan.getName();
                    planMsisdn = plan.getMsisdn();
                    subplans = plan.getSubplans();
                    planLabel = plan.getLabel();
                    planType = plan.getType();
                } else {
                    planType = null;
                    planTitle = null;
                    planMsisdn = null;
                    subplans = null;
                    planLabel = null;
                }
                // This is true only for a non-null, empty subplan list. A missing plan or a null
                // list gives false, which makes hasSubplans true further down.
                noSubplans = subplans != null ? subplans.isEmpty() : false;
                dirtyFlags |= noSubplans ? 131072L : 65536L;
                // hasLabel only checks for null. labelEmpty also treats "" as empty, so a "" label
                // counts as present for the edit text but empty for the pencil tint.
                hasLabel = planLabel != null;
                boolean labelEmpty = TextUtils.isEmpty(planLabel);
                // A null plan type counts as not HOME, so a plan without a type can still show its
                // MSISDN.
                notHomePlan = planType != Plan.PlanType.HOME;
                homePlan = planType == Plan.PlanType.HOME;
                dirtyFlags |= hasLabel ? 536870912L : 268435456L;
                dirtyFlags |= notHomePlan ? 33554432L : 16777216L;
                // Plans with an empty subplan list get a spacing_xs top margin on the title block;
                // all others get spacing_no.
                if (noSubplans) {
                    titleMargin = this.lTitle.getResources().getDimension(R.dimen.spacing_xs);
                } else {
                    titleMargin = this.lTitle.getResources().getDimension(R.dimen.spacing_no);
                }
                hasSubplans = !noSubplans;
                dirtyFlags |= labelEmpty ? 134217728L : 67108864L;
                // The pencil uses the icon colour while the label is empty and window_background
                // once a label exists.
                pencilColor = labelEmpty ? ViewDataBinding.getColorFromResource(this.ivPencil, R.color.icon)
                        : ViewDataBinding.getColorFromResource(this.ivPencil, R.color.window_background);
            } else {
                planTitle = null;
                planMsisdn = null;
                planLabel = null;
                plan = null;
                titleMargin = 0.0F;
                pencilColor = 0;
                hasSubplans = false;
                hasLabel = false;
                noSubplans = false;
                notHomePlan = false;
                homePlan = false;
            }
            // Bit 1 is in this mask as well as bit 8, so validity visibility is recomputed when
            // either the offer type or the consumption plan changes.
            if ((dirtyFlags & 0xc102L) != 0L) {
                LiveData<ValidityOfferType> validityOfferData = viewModel != null ? viewModel.validityOffer : null;
                updateLiveDataRegistration(8, validityOfferData);
                // Any value other than DATE, including a null LiveData value, gives false and
                // hides the validity date.
                validityIsDate = (validityOfferData != null ? validityOfferData.getValue() : null) == ValidityOfferType.DATE;
                // bit 0x800000 requests the validity date check below
                dirtyFlags |= validityIsDate ? 0x800000L : 0x400000L;
            } else {
                validityIsDate = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData<Date> optionsRefreshDateData = viewModel != null ? viewModel.optionsRefreshDate : null;
                updateLiveDataRegistration(9, optionsRefreshDateData);
                optionsRefreshDate = optionsRefreshDateData != null ? optionsRefreshDateData.getValue() : null;
            } else {
                optionsRefreshDate = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData<Boolean> displayActivatedOptionsData = viewModel != null ? viewModel.displayActivatedOptions : null;
                updateLiveDataRegistration(10, displayActivatedOptionsData);
                displayActivatedOptions = ViewDataBinding.safeUnbox(displayActivatedOptionsData != null ? displayActivatedOptionsData.getValue() : null);
                dirtyFlags |= displayActivatedOptions ? 524288L : 262144L;
                // The add-option button gets a spacing_s top margin only while activated options
                // are shown; otherwise it gets spacing_no.
                addOptionMargin = this.btnAddOption.getResources().getDimension(displayActivatedOptions ? R.dimen.spacing_s : R.dimen.spacing_no);
            } else {
                displayActivatedOptions = false;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData<Integer> subscribedOptionsErrorKeyData = viewModel != null ? viewModel.subscribedOptionsErrorKey : null;
                updateLiveDataRegistration(11, subscribedOptionsErrorKeyData);
                Integer optionsErrorKey = subscribedOptionsErrorKeyData != null ? subscribedOptionsErrorKeyData.getValue() : null;
                // Presence depends on the Integer itself, and safeUnbox maps null to 0. For
                // example, null gives a hidden error with key 0, and 5 gives a visible error with
                // key 5.
                hasSubscribedOptionsError = optionsErrorKey != null;
                subscribedOptionsErrorKey = ViewDataBinding.safeUnbox(optionsErrorKey);
            } else {
                subscribedOptionsErrorKey = 0;
                hasSubscribedOptionsError = false;
            }
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData<String> planDescriptionData = viewModel != null ? viewModel.planDescription : null;
                updateLiveDataRegistration(12, planDescriptionData);
                planDescription = planDescriptionData != null ? planDescriptionData.getValue() : null;
                String trimmedDescription = planDescription != null ? planDescription.trim() : null;
                // A null description leaves hasDescription true, while a whitespace-only one such
                // as "  " trims to "" and gives false. A non-blank text gives true.
                hasDescription = !(trimmedDescription != null ? trimmedDescription.isEmpty() : false);
            } else {
                planDescription = null;
                hasDescription = false;
            }
        } else {
            consumptionPlanId = null;
            consumptionPlanName = null;
            planMsisdn = null;
            consumptionPlan = null;
            consumptionPlanData = null;
            planDescription = null;
            validityDate = null;
            optionsRefreshDate = null;
            planTitle = null;
            planLabel = null;
            plan = null;
            titleMargin = 0.0F;
            displayActivatedOptions = false;
            homePlan = false;
            displayOptionsButton = false;
            pencilColor = 0;
            hasSubplans = false;
            noSubplans = false;
            addOptionMargin = 0.0F;
            displayChangeMyPlan = false;
            hasDescription = false;
            optionsLoading = false;
            hasMenuItems = false;
            hasError = false;
            errorKey = 0;
            hasLabel = false;
            hasSubscribedOptionsError = false;
            subscribedOptionsErrorKey = 0;
            notEditingLabel = false;
            validityIsDate = false;
            editingLabel = false;
            notHomePlan = false;
            optionsDone = false;
            simplePlanMargin = 0.0F;
        }
        boolean hasValidityDate;
        // validityDate is only filled by the 0xc002 block. When only the offer type changed (bit
        // 8), it would still be null here, so the consumption plan is read and registered again
        // before the null check.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                consumptionPlanData = viewModel.consumptionPlan;
            }
            updateLiveDataRegistration(1, consumptionPlanData);
            // Falls back to the value read earlier when there is no LiveData, which keeps the
            // result consistent with the 0xc002 block.
            ConsumptionPlan currentPlan = consumptionPlanData != null ? consumptionPlanData.getValue() : consumptionPlan;
            if (currentPlan != null) {
                validityDate = currentPlan.getValidityDate();
            }
            hasValidityDate = validityDate != null;
        } else {
            hasValidityDate = false;
        }
        // This mask is kept because both the label fallback below and the large plan view block
        // depend on it.
        long planFlags = dirtyFlags & 0xc080L;
        boolean msisdnVisible;
        if (planFlags != 0L) {
            // The MSISDN shows only for a non-HOME plan whose subplan list is non-null and empty.
            msisdnVisible = notHomePlan ? noSubplans : false;
            if (!hasLabel) {
                // A null label is replaced by the empty-string resource. A "" label is kept as it
                // is, because hasLabel is true for it.
                planLabel = this.etLabel.getResources().getString(R.string.empty);
            }
        } else {
            planLabel = null;
            msisdnVisible = false;
        }
        long validityFlags = dirtyFlags & 0xc102L;
        // The date is visible only when both conditions hold. For example, an offer type of DATE
        // with a plan that has no validity date still hides the text.
        boolean validDateVisible = validityFlags != 0L ? (validityIsDate ? hasValidityDate : false) : false;
        if ((dirtyFlags & 0xc400L) != 0L) {
            // The margin and the two visibilities share one flag, so the divider and header appear
            // and disappear together with the button offset.
            ViewVisibilityKt.setMarginTop(this.btnAddOption, addOptionMargin);
            ViewVisibilityKt.setVisible(this.dividerOptions, displayActivatedOptions);
            ViewVisibilityKt.setVisible(this.iActiveOptionTitle.getRoot(), displayActivatedOptions);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            ViewVisibilityKt.setVisible(this.btnAddOption, displayOptionsButton);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            ViewVisibilityKt.setVisible(this.changeMyPlanAccess, displayChangeMyPlan);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // Passes the id and name to the change-my-plan component every time the consumption
            // plan changes, including null values when none is loaded.
            this.changeMyPlanAccess.setConsumptionPlanId(consumptionPlanId);
            this.changeMyPlanAccess.setConsumptionPlanName(consumptionPlanName);
            TextView tvValidDate = this.tvValidDate;
            // The pattern comes from the date_format resource, and formatting is pinned to
            // Locale.US. The formatted date is then placed into the localised validity sentence.
            String dateFormat = tvValidDate.getContext().getString(R.string.date_format);
            String validDateText;
            if (validityDate == null) {
                validDateText = null;
            } else {
                Context context = tvValidDate.getContext();
                String formattedDate = new SimpleDateFormat(dateFormat, Locale.US).format(validityDate);
                validDateText = context.getString(R.string.consumption_plan_validity_date, formattedDate);
            }
            tvValidDate.setText(validDateText);
        }
        if (planFlags != 0L) {
            ViewVisibilityKt.setVisible(this.cvCard, homePlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLabel, planLabel);
            ImageViewKt.setTint(this.ivPencil, pencilColor);
            // The icon is only updated for a non-null plan, so the previous icon stays in place
            // while the plan is null.
            if (plan != null) {
                this.ivPlanIcon.setImageResource(BalanceExtensionsKt.getPlanIconRes(plan));
            }
            LinearLayout lAddLabel = this.lAddLabel;
            String addLabelText = plan == null ? null : plan.getLabel();
            // Null, empty or blank labels all count as missing. A missing label gives an outlined
            // chip with no tint; a present one gives a filled chip tinted with text_default.
            boolean labelMissing = !(addLabelText != null && !StringsKt.isBlank(addLabelText));
            int addTagColor = R.color.text_default;
            int addLabelBackground;
            ColorStateList addLabelTint;
            if (labelMissing) {
                addLabelBackground = R.drawable.shape_chip_outlined;
                addLabelTint = null;
            } else {
                addLabelBackground = R.drawable.shape_chip;
                addLabelTint = ColorStateList.valueOf(ContextCompat.getColor(lAddLabel.getContext(), R.color.text_default));
            }
            Context context = lAddLabel.getContext();
            lAddLabel.setBackground(context.getDrawable(addLabelBackground));
            // Passing a null tint list clears any tint set on an earlier pass, so the outlined
            // chip does not keep the filled chip's colour.
            ViewCompat.setBackgroundTintList(lAddLabel, addLabelTint);
            ViewVisibilityKt.setVisible(this.lLabelEdit, noSubplans);
            ViewVisibilityKt.setVisible(this.lSimplePlan, noSubplans);
            ViewVisibilityKt.setVisible(this.lSubplans, hasSubplans);
            ViewVisibilityKt.setMarginTop(this.lTitle, titleMargin);
            TextView tvAddTag = this.tvAddTag;
            String tagLabel = plan == null ? null : plan.getLabel();
            String addTagText;
            // Without a usable label the chip shows the add-label prompt in text_default. With a
            // label it shows the label itself in window_background, for contrast on the filled
            // chip.
            if (!(tagLabel != null && !StringsKt.isBlank(tagLabel))) {
                addTagText = tvAddTag.getResources().getString(R.string.consumption_plan_add_label);
            } else {
                addTagText = plan == null ? null : plan.getLabel();
                addTagColor = R.color.window_background;
            }
            tvAddTag.setText(addTagText);
            tvAddTag.setTextColor(ContextCompat.getColor(tvAddTag.getContext(), addTagColor));
            TextView tvContent = this.tvContent;
            // Counts the subplans for which isNonBundlePlan is true. The loop below counts the
            // rest of the same list, so the two counts always add up to the list size.
            List<Plan> mobileSubplans = plan == null ? null : plan.getSubplans();
            int mobileCount = 0;
            if (mobileSubplans != null && !mobileSubplans.isEmpty()) {
                Iterator<Plan> iterator = mobileSubplans.iterator();
                while (iterator.hasNext()) {
                    if (ExtensionsKt.isNonBundlePlan(iterator.next())) {
                        mobileCount++;
                    }
                }
            }
            List<Plan> homeSubplans = plan == null ? null : plan.getSubplans();
            int homeCount = 0;
            if (homeSubplans != null && !homeSubplans.isEmpty()) {
                Iterator<Plan> iterator = homeSubplans.iterator();
                while (iterator.hasNext()) {
                    if (!ExtensionsKt.isNonBundlePlan(iterator.next())) {
                        homeCount++;
                    }
                }
            }
            // Picks the summary text from the two counts. For example, 2 and 1 give the plural
            // keyed on 2 and formatted with (2, 1); 3 and 0 give the mobile-only string with 3; 0
            // and 2 give the home-only string; 0 and 0 give an empty string.
            tvContent.setText(mobileCount > 0 && homeCount > 0
                    ? tvContent.getResources()
                    .getQuantityString(R.plurals.consumption_plan_with_mobile_and_home_subplans, mobileCount,
                    Integer.valueOf(mobileCount), Integer.valueOf(homeCount))
                    : mobileCount > 0 && homeCount == 0
                    ? tvContent.getResources()
                    .getString(R.string.consumption_plan_with_mobile_subplans_only, Integer.valueOf(mobileCount))
                    : mobileCount == 0 && homeCount > 0
                    ? tvContent.getResources()
                    .getString(R.string.consumption_plan_with_home_subplans_only, Integer.valueOf(homeCount)) : "");
            // Visibility follows hasSubplans rather than the counts, so a plan with a null subplan
            // list shows this text empty.
            ViewVisibilityKt.setVisible(this.tvContent, hasSubplans);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanMsisdn, planMsisdn);
            ViewVisibilityKt.setVisible(this.tvPlanMsisdn, msisdnVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, planTitle);
            ViewVisibilityKt.setVisible(this.tvTitle, noSubplans);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // The edit text accepts input only while editing. The mask view, shown when not
            // editing, sits on top of it the rest of the time.
            this.etLabel.setEnabled(editingLabel);
            ViewVisibilityKt.setVisible(this.lLabelEditMask, notEditingLabel);
        }
        // Only invalidateAll sets bit 15 on its own, so this header title and the right-to-left
        // mirroring of the ad background run once for each full invalidation, not on every data
        // change.
        if ((0x8000L & dirtyFlags) != 0L) {
            this.iActiveOptionTitle.setTitle(getRoot().getResources()
                    .getString(R.string.consumption_plan_active_options_title));
            e.b.b.t.view.ViewAnimationsKtKt.mirrorIfRtl(this.ivAdBackground);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            // A null date is passed through to the header unchanged.
            this.iActiveOptionTitle.setLastRefreshDate(optionsRefreshDate);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // The key is set before visibility, so the error layout already holds the current key
            // when it is shown.
            this.lActiveOptionsError.setErrorKey(subscribedOptionsErrorKey);
            ViewVisibilityKt.setVisible(this.lActiveOptionsError, hasSubscribedOptionsError);
        }
        if ((0xc010L & dirtyFlags) != 0L) {
            this.lError.setErrorKey(errorKey);
            ViewVisibilityKt.setVisible(this.lError, hasError);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            ViewVisibilityKt.setMarginTop(this.lSimplePlan, simplePlanMargin);
            ViewVisibilityKt.setVisible(this.rvMyplanMenu, hasMenuItems);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            // Loading and done are exclusive states, so at most one of the skeleton and the
            // options list is visible.
            ViewVisibilityKt.setVisible(this.lSkeletonLoading, optionsLoading);
            ViewVisibilityKt.setVisible(this.rvOptions, optionsDone);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            // The text is applied even when hidden, so the view already holds the latest
            // description if it becomes visible later.
            ViewVisibilityKt.setVisible(this.tvDescription, hasDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, planDescription);
        }
        if (validityFlags != 0L) {
            ViewVisibilityKt.setVisible(this.tvValidDate, validDateVisible);
        }
        // Runs the header binding's pending work after this pass, including the title and date
        // just pushed into it.
        ViewDataBinding.executeBindingsOn(this.iActiveOptionTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use. The header binding is consulted
        // only when this binding itself has nothing pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.iActiveOptionTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 15 is in every mask in executeBindings, so the next pass recomputes and
            // re-registers everything. Any bits set earlier are replaced because everything will
            // run anyway.
            this.mDirtyFlags = 32768L;
        }
        // The header is invalidated too, because its values are not covered by this binding's
        // flags.
        this.iActiveOptionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The switch index is the local field id used in updateLiveDataRegistration. Ids 0 to 12
        // are the view-model LiveData slots and 13 is the contained header binding.
        switch (i) {
            case 0:
                return onChangeViewModelMyPlanMenuItems((LiveData) obj, i2);
            case 1:
                return onChangeViewModelConsumptionPlan((LiveData) obj, i2);
            case 2:
                return onChangeViewModelDisplayOptionsButton((LiveData) obj, i2);
            case 3:
                return onChangeViewModelDisplayChangeMyPlan((LiveData) obj, i2);
            case 4:
                return onChangeViewModelError((LiveData) obj, i2);
            case 5:
                return onChangeViewModelOptionsState((LiveData) obj, i2);
            case 6:
                return onChangeViewModelEditingLabel((androidx.lifecycle.MutableLiveData) obj, i2);
            case 7:
                return onChangeViewModelPlan((LiveData) obj, i2);
            case 8:
                return onChangeViewModelValidityOffer((LiveData) obj, i2);
            case 9:
                return onChangeViewModelOptionsRefreshDate((LiveData) obj, i2);
            case 10:
                return onChangeViewModelDisplayActivatedOptions((LiveData) obj, i2);
            case 11:
                return onChangeViewModelSubscribedOptionsErrorKey((LiveData) obj, i2);
            case 12:
                return onChangeViewModelPlanDescription((LiveData) obj, i2);
            case 13:
                return onChangeIActiveOptionTitle((HeaderWithDateBinding) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the header's LiveData observers start and stop with the same
        // lifecycle as this binding's.
        this.iActiveOptionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // This is the variable id this binding accepts for the view model. Any other id is left
        // unhandled and returns false.
        if (66 == i) {
            setViewModel((ConsumptionPlanViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ConsumptionPlanViewModel consumptionPlanViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads mViewModel after taking that lock.
        this.mViewModel = consumptionPlanViewModel;
        synchronized (this) {
            // Bit 14 is in every data mask, so the next pass drops the old view model's LiveData
            // and observes the new one's. A null view model unregisters all slots.
            this.mDirtyFlags |= 16384;
        }
        // Notifies observers of this binding that the view-model variable changed, then schedules
        // the rebind that applies it.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
