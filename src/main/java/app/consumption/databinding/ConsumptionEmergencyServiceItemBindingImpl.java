/*
 * Fills one emergency-service row from an EmergencyService and a QuantityFormatter, recomputing
 * only what the changed inputs affect. Each setter stores its value, sets a dirty bit (0x1 for the
 * formatter, 0x2 for the service), notifies listeners and requests a rebind, while invalidateAll
 * sets 0x4. executeBindings later takes and clears the bits under a lock and tests them as masks.
 * The 0x6 mask gates the views that depend only on the service (icon, visibilities, validity
 * text), and the 0x7 mask gates the texts that also need the formatter. The flag field is shared
 * between the setters and the binding pass, so it is only changed inside synchronized blocks.
 */
package app.consumption.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.EmergencyIconBinderKt;
import app.care.plans.model.BalanceKind;
import app.ui.base.QuantityFormatter;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;
import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.ui.component.IconLayout;
import com.orange.omnis.universe.care.domain.EmergencyService;

@SuppressWarnings("unchecked")
public class ConsumptionEmergencyServiceItemBindingImpl extends ConsumptionEmergencyServiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the chevron id to slot 7 of the bindings array, so mapBindings finds it by id; for
        // that reason it is absent from the setTag(null) calls in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chevron, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ConsumptionEmergencyServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array indexed 0 to 7, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConsumptionEmergencyServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (IconLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.lConsumptionEmergencyItem.setTag(null);
        this.lIcon.setTag(null);
        this.tvEmergencyBundleFees.setTag(null);
        this.tvEmergencyCreditFees.setTag(null);
        this.tvEmergencyDate.setTag(null);
        this.tvEmergencyPrice.setTag(null);
        this.tvEmergencyVolume.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every view even if no setter is
        // ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches no setter bit but falls inside both the 0x6 and 0x7 masks, so a full
                // pass recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit not yet consumed, whether from a setter or from invalidateAll, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter, and each setter passes the same id to
        // notifyPropertyChanged. An id that matches neither leaves all state untouched and returns
        // false.
        boolean variableSet = true;
        if (16 == variableId) {
            setEmergencyService((EmergencyService) variable);
        }
        else if (55 == variableId) {
            setQuantityFormatter((QuantityFormatter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmergencyService(@Nullable EmergencyService emergencyService) {
        this.mEmergencyService = emergencyService;
        synchronized(this) {
            // A service change sets 0x2, which re-runs both the service-only block and the
            // formatter-dependent texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter) {
        this.mQuantityFormatter = quantityFormatter;
        synchronized(this) {
            // A formatter change sets only 0x1, so only the credit-fee text and the two quantity
            // texts are rebuilt; the icon and the visibilities keep their last values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
            // Snapshot and clear happen in one locked step. A setter that runs during the rest of
            // the pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one consistent pair of
        // inputs.
        QuantityFormatter quantityFormatter = mQuantityFormatter;
        boolean emergencyServiceTypeBalanceKindDATA = false;
        Quantity emergencyServiceSetupFee = null;
        boolean emergencyServiceTypeBalanceKindCREDIT = false;
        EmergencyService emergencyService = mEmergencyService;
        java.lang.String tvEmergencyDateAndroidStringConsumptionEmergencyValidityEmergencyServiceValidity = null;
        java.lang.String emergencyServiceValidity = null;
        Quantity emergencyServiceMonthlyFee = null;
        boolean emergencyServiceHasFreeFee = false;
        boolean emergencyServiceValidityNotNull = false;
        boolean emergencyServiceValidityTrimIsEmptyTrueEmergencyServiceValidityNull = false;
        BalanceKind emergencyServiceType = null;
        boolean tvEmergencyBundleFeesEmergencyServiceHasFreeFee = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // A null service leaves validity and type null and the fee flag false, so all four
                // visibility flags computed below come out false.
                if (emergencyService != null) {
                    emergencyServiceValidity = emergencyService.getValidity();
                    emergencyServiceHasFreeFee = emergencyService.hasFreeFee();
                    emergencyServiceType = emergencyService.getType();
                }
                // Bits 0x8 to 0x40 only record which branch a value took. Only 0x40, meaning
                // validity is non-null, is read again later, and it enables the trim check.
                if((dirtyFlags & 0x6L) != 0) {
                    if(emergencyServiceHasFreeFee) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Built whenever the service is dirty; whether the date view shows is decided
                // separately below, from the trimmed validity.
                tvEmergencyDateAndroidStringConsumptionEmergencyValidityEmergencyServiceValidity = String.format(this.tvEmergencyDate.getResources().getString(R.string.consumption_emergency_validity), emergencyServiceValidity);

                emergencyServiceValidityNotNull = emergencyServiceValidity != null;
                emergencyServiceTypeBalanceKindDATA = emergencyServiceType == BalanceKind.DATA;
                emergencyServiceTypeBalanceKindCREDIT = emergencyServiceType == BalanceKind.CREDIT;

                if((dirtyFlags & 0x6L) != 0) {
                    if(emergencyServiceValidityNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            // Fees are read whenever any bit is set, so a formatter-only change still re-reads
            // them for the quantity texts.
            if (emergencyService != null) {
                emergencyServiceMonthlyFee = emergencyService.getMonthlyFee();
                emergencyServiceSetupFee = emergencyService.getSetupFee();
            }
        }
        // bundle fees only show for a data service with fees
        tvEmergencyBundleFeesEmergencyServiceHasFreeFee = (dirtyFlags & 0x6L) != 0 && emergencyServiceHasFreeFee ? emergencyServiceTypeBalanceKindDATA : false;
        // Validity counts only after trimming. For example, "30 days" keeps the date visible,
        // while "   " trims to empty and hides it.
        if ((dirtyFlags & 0x40L) != 0) {
            java.lang.String trimmedValidity = emergencyServiceValidity != null ? emergencyServiceValidity.trim() : null;
            emergencyServiceValidityTrimIsEmptyTrueEmergencyServiceValidityNull = !(trimmedValidity != null ? trimmedValidity.isEmpty() : false);
        }
        // Together with the block above, this makes the date view show only when validity is
        // non-null and non-blank.
        if ((dirtyFlags & 0x6L) == 0 || !emergencyServiceValidityNotNull) {
            emergencyServiceValidityTrimIsEmptyTrueEmergencyServiceValidityNull = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These bindings depend only on the service, so they run only when 0x2 or 0x4 is set.
            EmergencyIconBinderKt.bindServiceIcon(this.lIcon, emergencyService);
            ViewVisibilityKt.setVisible(this.tvEmergencyBundleFees, tvEmergencyBundleFeesEmergencyServiceHasFreeFee);
            ViewVisibilityKt.setVisible(this.tvEmergencyCreditFees, emergencyServiceTypeBalanceKindCREDIT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyDate, tvEmergencyDateAndroidStringConsumptionEmergencyValidityEmergencyServiceValidity);
            ViewVisibilityKt.setVisible(this.tvEmergencyDate, emergencyServiceValidityTrimIsEmptyTrueEmergencyServiceValidityNull);
            ViewVisibilityKt.setVisible(this.tvEmergencyPrice, emergencyServiceTypeBalanceKindDATA);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextView tvEmergencyCreditFees = this.tvEmergencyCreditFees;
            // Credit-fee text is written only for CREDIT services. For other types the view keeps
            // its earlier text, and the 0x6 block keeps it hidden.
            if (emergencyService != null && emergencyService.getType() == BalanceKind.CREDIT) {
                java.lang.String creditFeesText;
                // When hasFreeFee() is true and a formatter is set, the price of the first entry
                // in getFees() is formatted into the credit-fees template, and a null price is
                // passed as null. In every other case, including a missing formatter, the
                // free-fees string is shown.
                if (emergencyService.hasFreeFee() && quantityFormatter != null) {
                    Quantity feeAmount = emergencyService.getFees().get(0).getPrice();
                    java.lang.String formattedFee;
                    if (feeAmount == null) {
                        formattedFee = null;
                    } else {
                        Context context = tvEmergencyCreditFees.getContext();
                        formattedFee = quantityFormatter.formatQuantity(context, feeAmount, true);
                    }
                    creditFeesText = tvEmergencyCreditFees.getContext()
                            .getString(R.string.consumption_emergency_credit_fees, formattedFee);
                } else {
                    creditFeesText = tvEmergencyCreditFees.getContext()
                            .getString(R.string.consumption_emergency_credit_free_fees);
                }
                tvEmergencyCreditFees.setText(creditFeesText);
            }
            // The monthly fee goes to the price view and the setup fee to the volume view. Both go
            // through setQuantityText with the current formatter, which may be null.
            TextViewQuantityKt.setQuantityText(this.tvEmergencyPrice, emergencyServiceMonthlyFee, quantityFormatter, null, null);
            TextViewQuantityKt.setQuantityText(this.tvEmergencyVolume, emergencyServiceSetupFee, quantityFormatter, null, null);
        }
    }
}
