package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;

import app.care.consumption.deeplink.BalanceExtensionsKt;

/**
 * Binds unit_type_icon to a unit type: the type's icon on a circle in the type's colour. Bit 0x1
 * means the unit type changed and 0x2 a full refresh.
 */
public class UnitTypeIconBindingImpl extends UnitTypeIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public UnitTypeIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UnitTypeIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        this.ivBalanceServiceType.setTag(null);
        this.ivCircle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (96 == variableId) {
            setUnitType((DomainUnit.UnitType) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUnitType(@Nullable DomainUnit.UnitType unitType) {
        this.mUnitType = unitType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0 && mUnitType != null) {
            int icon;
            switch (mUnitType) {
                case DATA: icon = R.drawable.ic_data; break;
                case MESSAGE: icon = R.drawable.ic_sms_message; break;
                case CALL: icon = R.drawable.ic_call; break;
                default: icon = R.drawable.ic_currency_money; break;
            }
            this.ivBalanceServiceType.setImageResource(icon);
            this.ivCircle.setColorFilter(BalanceExtensionsKt.getUnitColorRes(mUnitType, getRoot().getContext()));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
