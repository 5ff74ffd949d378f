/*
 * Displays a balance unit as an icon inside a tinted circle. Setting a unit type marks the binding
 * dirty and requests a rebind. executeBindings later picks the icon drawable, the accessibility
 * description and the circle tint from that type. The setters and executeBindings share state only
 * through the mDirtyFlags bit mask, which is read and written under the object lock.
 */
package app.consumption.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;

public class BalanceUnitBinding extends UnitTypeIconBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    /**
     * Bit 1 is set when the unit type changes and bit 2 by invalidateAll; the constructor starts
     * it at -1 so every bit is dirty for the first pass.
     */
    private long mDirtyFlags;

    public BalanceUnitBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots are mapped: the root frame at 0, the circle at 1 and the service-type
        // icon at 2, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BalanceUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.ivBalanceServiceType.setTag(null);
        this.ivCircle.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i2) {
        // No observable fields are tracked here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setUnitType(DomainUnit.UnitType UnitType) {
        this.mUnitType = UnitType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the unit-type variable id is accepted; any other id returns false so the caller
        // knows the variable was not handled.
        if (65 != variableId) {
            return false;
        }
        setUnitType((DomainUnit.UnitType) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int drawableRes;
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DomainUnit.UnitType unit = this.mUnitType;
        String description = null;
        // Mask 3 covers both the unit-type bit and the invalidate bit, so either one refreshes the
        // views.
        if ((dirtyFlags & 3) != 0) {
            ImageView imageView = this.ivBalanceServiceType;
            // without a unit type the image falls back to a transparent color
            int unitCase = unit == null ? -1 : unit == DomainUnit.UnitType.DATA ? 1 : unit == DomainUnit.UnitType.CALL ? 2 : unit == DomainUnit.UnitType.MESSAGE ? 3 : 4;
            // For example, CALL gives case 2 and ic_call, while any non-null type other than DATA,
            // CALL or MESSAGE gives case 4 and the money icon.
            switch (unitCase) {
                case 1:
                    drawableRes = R.drawable.ic_data;
                    break;
                case 2:
                    drawableRes = R.drawable.ic_call;
                    break;
                case 3:
                    drawableRes = R.drawable.ic_sms_message;
                    break;
                case 4:
                    drawableRes = R.drawable.ic_currency_money;
                    break;
                default:
                    drawableRes = R.color.transparent;
                    break;
            }
            imageView.setImageDrawable(imageView.getContext().getDrawable(drawableRes));
            if (unit != null) {
                Context context = imageView.getContext();
                description = BalanceExtensionsKt.getUnitLabel(unit, context);
            }
            // With no unit the description stays null, which clears any previous content
            // description.
            imageView.setContentDescription(description);
            ImageView imageView2 = this.ivCircle;
            // The tint is set only for a non-null unit, so a null unit leaves the circle's current
            // color filter in place.
            if (unit != null) {
                Context context2 = imageView2.getContext();
                imageView2.setColorFilter(BalanceExtensionsKt.getUnitColorRes(unit, context2));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the invalidate bit, which still passes the
            // mask-3 check in executeBindings.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
