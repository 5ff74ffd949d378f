/*
 * Fills one option row and its included option-value layout from three inputs: whether to show the
 * price, whether the row is clickable, and the Option itself. The setters mark dirty bits 0x1, 0x2
 * and 0x4 respectively, and invalidateAll marks 0x8. executeBindings tests the masks 0x9, 0xa and
 * 0xc, so each group of views is recomputed only when its input changed or a full invalidation
 * happened. The included binding shares lifecycle, invalidation and pending state with this one,
 * gets the option during the pass and is executed at its end. Row height, background, price text,
 * status text and status colour are all derived here.
 */
package app.consumption.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewVisibilityKt;
import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;
import kotlin.text.StringsKt;

@SuppressWarnings("unchecked")
public class ConsumptionOptionItemBindingImpl extends ConsumptionOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include under the root (slot 0): option_value_layout, placed at slot 5. The
        // 6 is the total number of binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"option_value_layout"},
            new int[] {5},
            new int[] {R.layout.option_value_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final OptionValueLayoutBinding optionValueLayout;
    private long mDirtyFlags = -1L;
    public ConsumptionOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConsumptionOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivChevron.setTag(null);
        this.lConsumptionOptionItem.setTag(null);
        // The included layout's binding comes out of slot 5, and setContainedBinding registers it
        // with this binding as its parent.
        this.optionValueLayout = (OptionValueLayoutBinding) bindings[5];
        setContainedBinding(this.optionValueLayout);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Marks everything dirty, including the included layout, so the first pass fills all
        // views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no setter but falls inside the 0x9, 0xa and 0xc masks, so every
                // group is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        optionValueLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own bits are
        // clear.
        if (optionValueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes variable ids to setters, and an id that matches none returns false. The two flag
        // ids need a non-null Boolean, since the value is unboxed for the setter.
        boolean variableSet = true;
        if (60 == variableId) {
            setShowPrice((Boolean) variable);
        }
        else if (29 == variableId) {
            setIsClickable((Boolean) variable);
        }
        else if (50 == variableId) {
            setOption((Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        this.mShowPrice = showPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setIsClickable(boolean isClickable) {
        this.mIsClickable = isClickable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable Option option) {
        this.mOption = option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        optionValueLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means setter calls made during this
            // pass queue another pass rather than vanishing.
            mDirtyFlags = 0;
        }
        java.lang.String optionShortDescriptionOptionName = null;
        java.lang.String optionLiteralPriceOptionUnitsSectionPrice = null;
        boolean showPrice = mShowPrice;
        boolean isClickable = mIsClickable;
        Option option = mOption;
        float lChevronLListConsumptionThreeItemHeightLListConsumptionSItemHeightLChevronAndroidDimenListThreeLinesWithThumbnailItemHeightAndroidDimenListSingleLineWithThumbnailItemHeight = 0;
        Drawable lConsumptionOptionItemDrmProviderKtBLListSingleItemBgLChevronAndroidDrmProviderKtBLListSingleItemBg = null;
        boolean optionIsFree = false;
        java.lang.String optionName = null;
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // Bits 0x40/0x80, 0x10/0x20 and 0x100/0x200 record the branch taken for showPrice,
                // isClickable and the free status. Only 0x100, meaning not free, is read again, to
                // gate the formatted price.
                if (showPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Row height follows showPrice: the three-line dimension when the price is shown, the
            // single-line one otherwise.
            lChevronLListConsumptionThreeItemHeightLListConsumptionSItemHeightLChevronAndroidDimenListThreeLinesWithThumbnailItemHeightAndroidDimenListSingleLineWithThumbnailItemHeight = this.lConsumptionOptionItem.getResources()
                    .getDimension(showPrice ? R.dimen.list_three_lines_with_thumbnail_item_height
                    : R.dimen.list_single_line_with_thumbnail_item_height);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (isClickable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A row that isn't clickable keeps a null drawable, so setBackground below clears the
            // background; a clickable row gets the ripple.
            if (isClickable) {
                lConsumptionOptionItemDrmProviderKtBLListSingleItemBgLChevronAndroidDrmProviderKtBLListSingleItemBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lConsumptionOptionItem.getContext(), R.drawable.ripple_item_bg);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null option leaves the name, description and free flag at their defaults, so the
            // row counts as not free.
            if (option != null) {
                optionIsFree = option.isFree();
                optionShortDescriptionOptionName = option.getShortDescription();
                optionName = option.getName();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (optionIsFree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (option != null) {
                // Formats the value to two decimals in the default locale, followed by the unit's
                // value. For example, a value of 4.5 with unit value "X" gives "4.50 X", and a
                // comma-decimal locale gives "4,50 X". A null price or a null option leaves the
                // text null.
                optionLiteralPriceOptionUnitsSectionPrice = option.getPrice() == null ? null : String.format(java.util.Locale.getDefault(), "%.2f %s", option.getPrice().value, option.getPrice().unit.getValue());
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A free option replaces any formatted price with the free label.
            if (optionIsFree) {
                optionLiteralPriceOptionUnitsSectionPrice = this.tvPrice.getResources().getString(R.string.consumption_option_free);
            }
        }
        else {
            // With no option change the price text is null, but it is only applied inside the 0xc
            // block, so the view keeps its previous text.
            optionLiteralPriceOptionUnitsSectionPrice = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The chevron and the background follow clickability, so they are refreshed only under
            // the 0xa mask.
            ViewVisibilityKt.setVisible(this.ivChevron, isClickable);
            this.lConsumptionOptionItem.setBackground(lConsumptionOptionItemDrmProviderKtBLListSingleItemBgLChevronAndroidDrmProviderKtBLListSingleItemBg);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewVisibilityKt.setHeight(this.lConsumptionOptionItem, lChevronLListConsumptionThreeItemHeightLListConsumptionSItemHeightLChevronAndroidDimenListThreeLinesWithThumbnailItemHeightAndroidDimenListSingleLineWithThumbnailItemHeight);
            // Height and price visibility both follow showPrice, so they share the 0x9 mask.
            ViewVisibilityKt.setVisible(this.tvPrice, showPrice);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The option is handed to the included layout here, and its own pass runs in
            // executeBindingsOn at the end.
            this.optionValueLayout.setOption(option);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, optionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, optionLiteralPriceOptionUnitsSectionPrice);
            // The description set here is overwritten below by the status text, which falls back
            // to that same description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, optionShortDescriptionOptionName);
            TextView tvStatus = this.tvStatus;
            // Only ACTIVATED uses the default text colour; every other status, and a null option,
            // uses the light colour.
            int statusColor = (option == null ? null : option.getStatus()) == Option.ActivationStatus.ACTIVATED ? R.color.text_default
                    : R.color.text_light;
            tvStatus.setTextColor(androidx.core.content.ContextCompat.getColor(tvStatus.getContext(), statusColor));
            Option.ActivationStatus status = option == null ? null : option.getStatus();
            int statusCase;
            if (status == null) {
                statusCase = -1;
            } else {
                // Maps status to a case: activation in progress gives 1, deactivation in progress
                // 2, activated 3, any other status 0 and null -1. Cases 0 and -1 both fall back to
                // the description.
                statusCase = status == Option.ActivationStatus.ACTIVATION_IN_PROGRESS ? 1 : status == Option.ActivationStatus.DEACTIVATION_IN_PROGRESS ? 2 : status == Option.ActivationStatus.ACTIVATED ? 3 : 0;
            }
            // pending and active states get a fixed label, others show the option's own description
            java.lang.String statusText;
            if (statusCase == 1) {
                statusText = tvStatus.getResources().getString(R.string.consumption_plan_active_options_status_activation);
            } else if (statusCase == 2) {
                statusText = tvStatus.getResources().getString(R.string.consumption_plan_active_options_status_deactivation);
            } else if (statusCase == 3) {
                statusText = tvStatus.getResources().getString(R.string.consumption_plan_active_options_status_active);
            } else {
                statusText = option == null ? null : option.getShortDescription();
            }
            tvStatus.setText(statusText);
            // The status view is hidden when its final text is blank after trimming. For example,
            // a status of case 0 with description "  " yields GONE, while any non-blank label or
            // description keeps it VISIBLE.
            CharSequence text = tvStatus.getText();
            tvStatus.setVisibility(StringsKt.trim(text).length() > 0 ? View.VISIBLE : View.GONE);
        }
        // Runs the included layout's pending bindings after it has received the option, so both
        // layouts refresh in the same pass.
        executeBindingsOn(optionValueLayout);
    }
}
