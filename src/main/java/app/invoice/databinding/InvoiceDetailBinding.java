/*
 * Binds an invoice detail screen's views to a view model's LiveData values and a quantity
 * formatter. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the sources whose bits are
 * set, derives visibility and enabled states, and writes them to the views. Low bits mark changed
 * sources, while higher bits record the outcomes of derived conditions, such as a price above
 * zero, so a second pass can load the extra values those outcomes depend on. The included list
 * header shares the lifecycle owner, invalidation and pending-binding checks, and it is executed
 * at the end of each pass.
 */
package app.invoice.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.library.invoices.domain.Invoice;
import com.orange.omnis.library.invoices.domain.InvoiceItem;
import com.orange.omnis.library.invoices.domain.Url;
import app.balance.databinding.AccountMergeBinding;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.LoadingButton;
import com.orange.omnis.ui.component.SkeletonLayout;
import com.orange.omnis.ui.component.chart.CircularChart;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.ads.format.InvoiceDetailViewModel;
import app.config.InvoicesConfiguration;
import app.core.ApiError;
import app.ui.base.QuantityFormatter;
import app.ui.binding.TextViewDateKt;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;
import app.invoices.status.InvoiceStatusUtils;
import app.ui.binding2.ListHeaderBinding;
import app.ui.binding2.ToolbarBinding;

import java.util.Date;
import java.util.List;

/**
 * Concrete binding for the invoice detail layout. View fields such as btnDownload and tvAmount,
 * and the variables mQuantityFormatter and mViewModel, are inherited from the superclass; this
 * class holds the dirty bits and the nested bindings.
 */
public class InvoiceDetailBinding extends InvoiceDetailActivityBinding {

    /**
     * Describes the single include in the layout: list_header, placed inside bound view 10 and
     * stored at bound index 17 of the 25-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their fixed slots, 18
     * through 24, in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bound only when slot 15 holds a view, so it stays null for a layout without that view.
     */
    @Nullable
    private final ToolbarBinding toolbarBinding;
    /**
     * Included header. setContainedBinding ties it to this binding, and it is refreshed at the end
     * of every executeBindings pass.
     */
    @NonNull
    private final ListHeaderBinding listHeaderBinding;
    /**
     * Bound only when slot 16 holds a view, so it stays null for a layout without that view.
     */
    @Nullable
    private final AccountMergeBinding accountMergeBinding;
    /**
     * Group shown when the invoice has at least one line item and a price above zero.
     */
    @NonNull
    private final Group mboundView13;
    /**
     * Group shown when a total amount exists and the invoice price is above zero.
     */
    @NonNull
    private final Group mboundView14;
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 1 to 64 match LiveData indexes
     * 0 to 6: invoice, state, configuration, consumption plan, error, payable flag and total. Bit
     * 128 is the formatter, 256 the view model and 512 a full invalidation. Bits from 1024 upward
     * are set only inside executeBindings, to record derived true/false outcomes.
     */
    private long mDirtyFlags;

    static {
        // Twenty-five slots cover every bound index used below, 0 through 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(10, new String[]{"list_header"}, new int[]{17}, new int[]{R.layout.list_header});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 18);
        sViewsWithIds.put(R.id.l_invoice_detail_content, 19);
        sViewsWithIds.put(R.id.barrier_bottom_button, 20);
        sViewsWithIds.put(R.id.cc_billing, 21);
        sViewsWithIds.put(R.id.rv_items, 22);
        sViewsWithIds.put(R.id.v_total_divider, 23);
        sViewsWithIds.put(R.id.tv_total, 24);
    }

    /**
     * mapBindings walks root and fills a 25-slot array with the tagged, included and id-mapped
     * views. The private constructor then casts these into fields.
     */
    public InvoiceDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }

    private InvoiceDetailBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 7 passed to the superclass is the number of LiveData sources this binding observes,
        // one for each index 0 to 6 handled in onFieldChange. Each slot is cast to the view type
        // the layout places there.
        super(component,
                root,
                7,
                (Barrier) bindings[20], (LoadingButton) bindings[9], (Button) bindings[8],
                (CircularChart) bindings[21], (FrameLayout) bindings[10],
                (LinearLayout) bindings[0], (ErrorLayout) bindings[1],
                (ConstraintLayout) bindings[19], (SkeletonLayout) bindings[11],
                (RecyclerView) bindings[22], (NestedScrollView) bindings[18],
                (BalanceValueLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[24], (TextView) bindings[12], (View) bindings[23]);

        // All bits start set; invalidateAll at the end of the constructor narrows the pending work
        // to the full-invalidation bit.
        mDirtyFlags = -1L;

        // These views were located through their tags during mapBindings, so the tags are cleared
        // now that the fields hold them.
        this.btnDownload.setTag(null);
        this.btnPay.setTag(null);
        this.lBillingHeader.setTag(null);
        this.lConsumptionInvoiceDetail.setTag(null);
        this.lError.setTag(null);
        this.lInvoiceDetailSkeleton.setTag(null);

        this.toolbarBinding = bindings[15] != null ? ToolbarBinding.bind((View) bindings[15]) : null;

        // Unlike slots 15 and 16, the header arrives already bound from the include, so it is cast
        // rather than bound here.
        this.listHeaderBinding = (ListHeaderBinding) bindings[17];
        setContainedBinding(this.listHeaderBinding);

        this.accountMergeBinding = bindings[16] != null ? androidx.databinding.DataBindingUtil.<AccountMergeBinding>bind((View) bindings[16]) : null;

        this.mboundView13 = (Group) bindings[13];
        this.mboundView13.setTag(null);

        this.mboundView14 = (Group) bindings[14];
        this.mboundView14.setTag(null);

        this.tvAmount.setTag(null);
        this.tvDueDate.setTag(null);
        this.tvMonth.setTag(null);
        this.tvMsisdn.setTag(null);
        this.tvNumber.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTotalValue.setTag(null);

        // Ties this binding to the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only bit 512 refreshes everything, because each mask that tests source bits in
     * executeBindings includes 512. The header is invalidated too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        this.listHeaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any own bit remains set or the header still has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.listHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the layout's variable ids to setters: 55 to the quantity formatter and 66 to the view
     * model. Any other id returns false, which tells the caller the id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return false;
            case 55:
                this.setQuantityFormatter((QuantityFormatter) variable);
                return true;
            case 66:
                this.setViewModel((InvoiceDetailViewModel) variable);
                return true;
        }
    }

    /**
     * Bit 128 appears only in masks 961 and 960, so a new formatter alone rereads the total and
     * rewrites only the total value text.
     */
    @Override
    public void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter) {
        this.mQuantityFormatter = quantityFormatter;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Bit 256 is in every source mask, so a new view model rereads and re-registers all seven
     * LiveData sources on the next pass.
     */
    @Override
    public void setViewModel(@Nullable InvoiceDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * The header receives the same owner, so the LiveData it observes follows the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.listHeaderBinding.setLifecycleOwner(owner);
    }

    /**
     * Called when an observed source changes. The index is the one given to
     * updateLiveDataRegistration, and a true return means the change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeViewModelInvoice((LiveData<Invoice>) object, fieldId);
            case 1:
                return onChangeViewModelState((LiveData<InvoiceDetailViewModel.InvoiceDetailState>) object, fieldId);
            case 2:
                return onChangeViewModelInvoicesConfiguration((LiveData<InvoicesConfiguration>) object, fieldId);
            case 3:
                return onChangeViewModelConsumptionPlan((LiveData<ConsumptionPlan>) object, fieldId);
            case 4:
                return onChangeViewModelError((LiveData<ApiError>) object, fieldId);
            case 5:
                return onChangeViewModelShouldInvoiceBePaid((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelTotalAmount((LiveData<Quantity>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 marks a change of the whole value. Only bit 1 is recorded here, and the value
     * itself is read in executeBindings. The handlers below follow the same pattern with their own
     * bits: state 2, configuration 4, plan 8, error 16, payable 32, total 64.
     */
    private boolean onChangeViewModelInvoice(LiveData<Invoice> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(
            LiveData<InvoiceDetailViewModel.InvoiceDetailState> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvoicesConfiguration(LiveData<InvoicesConfiguration> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConsumptionPlan(LiveData<ConsumptionPlan> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(LiveData<ApiError> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShouldInvoiceBePaid(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalAmount(LiveData<Quantity> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the sources whose bits are set and derives outcomes from them. When an outcome
     * depends on a source not yet read, it sets an outcome bit, and a second pass reads that
     * source before any view is written.
     */
    @Override
    public void executeBindings() {
        // Kept in a local so the comparisons below are identity checks against this one enum
        // constant.
        InvoiceDetailViewModel.InvoiceDetailState loadingState = InvoiceDetailViewModel.InvoiceDetailState.INVOICE_LOADING;
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so changes arriving while this pass runs
        // set bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuantityFormatter quantityFormatter = this.mQuantityFormatter;
        InvoiceDetailViewModel viewModel = this.mViewModel;
        // Outcome bit meaning at least one invoice item exists; it is paired with 65536, meaning
        // none.
        long itemsNotEmptyFlag = 131072L;
        String unitValue;
        int statusNotNull;
        ApiError error;
        int totalAmountNotNull;
        String numberText;
        String name;
        boolean priceIsPositive;
        Quantity totalAmount;
        boolean statusKnown;
        boolean loading;
        int itemsCount;
        boolean hasPaymentUrl;
        List<InvoiceItem> items;
        boolean hasDueDate;
        int itemsEmpty;
        double priceValue;
        Date dueDate;
        int hasInvoiceUrl;
        boolean itemsNotEmpty;
        String msisdn;
        boolean hasError;
        int errorKey;
        Quantity price;
        boolean shouldInvoiceBePaid;
        LiveData<InvoiceDetailViewModel.InvoiceDetailState> stateLiveData;
        InvoiceDetailViewModel.InvoiceDetailState state;
        LiveData<ApiError> errorLiveData;
        LiveData<Invoice> invoiceLiveData;
        Invoice invoice;

        // Each bit of dirtyFlags marks a changed source or a derived condition to rebind.
        if ((1023L & dirtyFlags) != 0L) {
            // 791 is bits 512, 256, 16, 4, 2 and 1. The invoice is read whenever the invoice,
            // state, configuration, error, view model or full invalidation changed.
            if ((791L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    invoiceLiveData = viewModel.invoice;
                } else {
                    invoiceLiveData = null;
                }
                // Registers or swaps the observer at index 0 so later invoice changes reach
                // onFieldChange; a null source drops the earlier registration.
                updateLiveDataRegistration(0, invoiceLiveData);
                if (invoiceLiveData != null) {
                    invoice = invoiceLiveData.getValue();
                } else {
                    invoice = null;
                }
                // 785 is invoice, error, view model and full invalidation, the changes that need
                // price and items.
                long invoiceItemsDirty = dirtyFlags & 785L;
                if (invoiceItemsDirty != 0L) {
                    if (invoice != null) {
                        price = invoice.price;
                        items = invoice.items;
                    } else {
                        price = null;
                        items = null;
                    }
                    // 769 is invoice, view model and full invalidation. The unit string is used
                    // only where the amount view is written, under that same mask.
                    if ((dirtyFlags & 769L) != 0L) {
                        DomainUnit unit;
                        if (price != null) {
                            unit = price.unit;
                        } else {
                            unit = null;
                        }
                        if (unit != null) {
                            unitValue = unit.getValue();
                        } else {
                            unitValue = null;
                        }
                    } else {
                        unitValue = null;
                    }
                    if (price != null) {
                        priceValue = price.value;
                    } else {
                        // A missing price counts as 0.0, so it is treated as not positive.
                        priceValue = 0.0;
                    }
                    if (items != null) {
                        itemsCount = items.size();
                    } else {
                        itemsCount = 0;
                    }
                    if (priceValue > 0.0) {
                        priceIsPositive = true;
                    } else {
                        priceIsPositive = false;
                    }
                    if (itemsCount == 0) {
                        itemsEmpty = 1;
                    } else {
                        itemsEmpty = 0;
                    }
                    // Records the price outcome: 2097152 for a price above zero, 1048576
                    // otherwise. For example, a price of 12.5 sets 2097152, which later drives the
                    // error lookup and the billing header.
                    if (invoiceItemsDirty != 0L) {
                        if (priceIsPositive) {
                            dirtyFlags |= 2097152L;
                        } else {
                            dirtyFlags |= 1048576L;
                        }
                    }
                    if ((dirtyFlags & 785L) != 0L) {
                        // 8388608 marks an empty or missing item list, and 4194304 a non-empty
                        // one.
                        dirtyFlags |= itemsEmpty != 0 ? 8388608L : 4194304L;
                    }
                    long invoiceDetailsDirty = dirtyFlags & 769L;
                    if (invoiceDetailsDirty != 0L) {
                        if (itemsCount > 0) {
                            itemsNotEmpty = true;
                        } else {
                            itemsNotEmpty = false;
                        }
                        if (invoiceDetailsDirty != 0L) {
                            // itemsNotEmpty is derived only under mask 769. When only the error
                            // bit changed it stays false here, and it is recomputed later if bit
                            // 4096 asks for it.
                            dirtyFlags |= itemsNotEmpty ? 131072L : 65536L;
                        }
                    } else {
                        itemsNotEmpty = false;
                    }
                } else {
                    unitValue = null;
                    price = null;
                    items = null;
                    itemsCount = 0;
                    priceIsPositive = false;
                    itemsEmpty = 0;
                    priceValue = 0.0;
                    itemsNotEmpty = false;
                }
                if ((dirtyFlags & 769L) != 0L) {
                    String number;
                    Url paymentUrl;
                    if (invoice != null) {
                        name = invoice.name;
                        paymentUrl = invoice.paymentUrl;
                        dueDate = invoice.dueDate;
                        number = invoice.number;
                    } else {
                        paymentUrl = null;
                        name = null;
                        number = null;
                        dueDate = null;
                    }
                    hasPaymentUrl = paymentUrl != null;
                    hasDueDate = dueDate != null;
                    // Formats the consumption_invoice_number resource with the invoice number as
                    // its argument.
                    numberText = String.format(this.tvNumber.getResources().getString(R.string.consumption_invoice_number), number);
                } else {
                    numberText = null;
                    hasPaymentUrl = false;
                    name = null;
                    hasDueDate = false;
                    dueDate = null;
                }
                // 773 adds the configuration bit, because the download button's visibility depends
                // on both status and configuration.
                long invoiceStatusDirty = dirtyFlags & 773L;
                if (invoiceStatusDirty != 0L) {
                    Invoice.InvoiceStatus status;
                    if (invoice != null) {
                        status = invoice.status;
                    } else {
                        status = null;
                    }
                    // Only UNKNOWN counts as not known, so a null status passes this test.
                    // statusNotNull below is checked separately before the status view is shown.
                    if (status != Invoice.InvoiceStatus.UNKNOWN) {
                        statusKnown = true;
                    } else {
                        statusKnown = false;
                    }
                    if (invoiceStatusDirty != 0L) {
                        if (statusKnown) {
                            // 33554432 records a known status and later triggers the configuration
                            // read.
                            dirtyFlags |= 33554432L;
                        } else {
                            dirtyFlags |= 16777216L;
                        }
                    }
                    long statusDetailsDirty = dirtyFlags & 769L;
                    if (statusDetailsDirty != 0L) {
                        if (status != null) {
                            statusNotNull = 1;
                        } else {
                            statusNotNull = 0;
                        }
                        if (statusDetailsDirty != 0L) {
                            dirtyFlags |= statusNotNull != 0 ? 134217728L : 67108864L;
                        }
                    } else {
                        statusNotNull = 0;
                    }
                } else {
                    statusNotNull = 0;
                    statusKnown = false;
                }
                // 771 adds the state bit, because download enablement depends on both the invoice
                // URL and the loading state.
                long invoiceUrlDirty = dirtyFlags & 771L;
                if (invoiceUrlDirty != 0L) {
                    Url invoiceUrl;
                    if (invoice != null) {
                        invoiceUrl = invoice.invoiceUrl;
                    } else {
                        invoiceUrl = null;
                    }
                    if (invoiceUrl != null) {
                        hasInvoiceUrl = 1;
                    } else {
                        hasInvoiceUrl = 0;
                    }
                    if (invoiceUrlDirty != 0L) {
                        // 16384, meaning no invoice URL, makes the second pass read the state so
                        // download enablement can fall back to the loading flag.
                        dirtyFlags |= hasInvoiceUrl != 0 ? 32768L : 16384L;
                    }
                } else {
                    hasInvoiceUrl = 0;
                }
            } else {
                hasInvoiceUrl = 0;
                statusNotNull = 0;
                invoice = null;
                unitValue = null;
                price = null;
                items = null;
                priceIsPositive = false;
                itemsEmpty = 0;
                itemsNotEmpty = false;
                hasPaymentUrl = false;
                name = null;
                hasDueDate = false;
                dueDate = null;
                invoiceLiveData = null;
                numberText = null;
                priceValue = 0.0;
                itemsCount = 0;
                statusKnown = false;
            }
            // 770 is state, view model and full invalidation.
            long stateDirty = dirtyFlags & 770L;
            if (stateDirty != 0L) {
                if (viewModel != null) {
                    stateLiveData = viewModel.status;
                } else {
                    stateLiveData = null;
                }
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null) {
                    state = stateLiveData.getValue();
                } else {
                    state = null;
                }
                // A null state counts as not loading.
                if (state == loadingState) {
                    loading = true;
                } else {
                    loading = false;
                }
                if (stateDirty != 0L) {
                    if (loading) {
                        // 524288 means loading and 262144 not loading. Only 262144 lets the
                        // downloading state be checked later.
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
            } else {
                stateLiveData = null;
                state = null;
                loading = false;
            }
            // 776 is consumption plan, view model and full invalidation. The plan supplies only
            // the msisdn text.
            if ((dirtyFlags & 776L) != 0L) {
                LiveData<ConsumptionPlan> consumptionPlanLiveData;
                if (viewModel != null) {
                    consumptionPlanLiveData = viewModel.consumptionPlan;
                } else {
                    consumptionPlanLiveData = null;
                }
                updateLiveDataRegistration(3, consumptionPlanLiveData);
                ConsumptionPlan plan;
                if (consumptionPlanLiveData != null) {
                    plan = consumptionPlanLiveData.getValue();
                } else {
                    plan = null;
                }
                if (plan != null) {
                    msisdn = plan.getMsisdn();
                } else {
                    msisdn = null;
                }
            } else {
                msisdn = null;
            }
            // 784 is error, view model and full invalidation.
            if ((dirtyFlags & 784L) != 0L) {
                if (viewModel != null) {
                    errorLiveData = viewModel.error;
                } else {
                    errorLiveData = null;
                }
                updateLiveDataRegistration(4, errorLiveData);
                if (errorLiveData != null) {
                    error = errorLiveData.getValue();
                } else {
                    error = null;
                }
                if (error != null) {
                    errorKey = error.getKey();
                } else {
                    // With no error, the key written to the error layout is 0 and the layout is
                    // hidden.
                    errorKey = 0;
                }
                if (error != null) {
                    hasError = true;
                } else {
                    hasError = false;
                }
            } else {
                error = null;
                errorKey = 0;
                errorLiveData = null;
                hasError = false;
            }
            if ((dirtyFlags & 800L) != 0L) {
                LiveData<Boolean> shouldInvoiceBePaidLiveData;
                if (viewModel != null) {
                    shouldInvoiceBePaidLiveData = viewModel.isPayable;
                } else {
                    shouldInvoiceBePaidLiveData = null;
                }
                updateLiveDataRegistration(5, shouldInvoiceBePaidLiveData);
                // safeUnbox turns a null Boolean into false, so the pay button stays hidden until
                // the payable flag is true.
                shouldInvoiceBePaid = ViewDataBinding.safeUnbox(shouldInvoiceBePaidLiveData != null ? shouldInvoiceBePaidLiveData.getValue() : null);
            } else {
                shouldInvoiceBePaid = false;
            }
            // 961 includes formatter bit 128 and invoice bit 1, because the total text needs the
            // formatter and the total group needs the price.
            if ((dirtyFlags & 961L) != 0L) {
                LiveData<Quantity> totalAmountLiveData;
                if (viewModel != null) {
                    totalAmountLiveData = viewModel.quantity;
                } else {
                    totalAmountLiveData = null;
                }
                updateLiveDataRegistration(6, totalAmountLiveData);
                if (totalAmountLiveData != null) {
                    totalAmount = totalAmountLiveData.getValue();
                } else {
                    totalAmount = null;
                }
                long totalAmountDirty = dirtyFlags & 833L;
                if (totalAmountDirty != 0L) {
                    if (totalAmount != null) {
                        totalAmountNotNull = 1;
                    } else {
                        totalAmountNotNull = 0;
                    }
                    if (totalAmountDirty != 0L) {
                        // 536870912 marks a non-null total and 268435456 a missing one. A non-null
                        // total makes the second pass load the price.
                        dirtyFlags |= totalAmountNotNull != 0 ? 536870912L : 268435456L;
                    }
                } else {
                    totalAmountNotNull = 0;
                }
            } else {
                totalAmount = null;
                totalAmountNotNull = 0;
            }
        } else {
            // Reached only when no source bit is set. Every derived value falls back to its empty
            // default, and each view write below is skipped by its own mask.
            msisdn = null;
            unitValue = null;
            shouldInvoiceBePaid = false;
            hasInvoiceUrl = 0;
            itemsCount = 0;
            stateLiveData = null;
            totalAmount = null;
            totalAmountNotNull = 0;
            invoice = null;
            items = null;
            priceValue = 0.0;
            dueDate = null;
            invoiceLiveData = null;
            numberText = null;
            error = null;
            errorLiveData = null;
            hasError = false;
            errorKey = 0;
            hasPaymentUrl = false;
            itemsEmpty = 0;
            itemsNotEmpty = false;
            statusNotNull = 0;
            statusKnown = false;
            loading = false;
            state = null;
            price = null;
            name = null;
            hasDueDate = false;
            priceIsPositive = false;
        }
        boolean showStatus;
        // The status line shows only for a status that is non-null and not UNKNOWN.
        if ((dirtyFlags & 769L) != 0L && statusNotNull != 0) {
            showStatus = statusKnown;
        } else {
            showStatus = false;
        }
        boolean showDownloadButton;
        // 578830336 combines four outcome bits: non-null total, empty items, known status and
        // missing invoice URL. Each needs a source the first pass may have skipped.
        if ((dirtyFlags & 578830336L) != 0L) {
            // A non-null total or empty items need the price. For example, when only the total
            // changes (bit 64), the first pass skips the price because 785 excludes 64; this block
            // loads it so showTotalGroup can test whether the price is above zero.
            if ((dirtyFlags & 545259520L) != 0L) {
                if (viewModel != null) {
                    invoiceLiveData = viewModel.invoice;
                }
                updateLiveDataRegistration(0, invoiceLiveData);
                if (invoiceLiveData != null) {
                    invoice = invoiceLiveData.getValue();
                }
                if (invoice != null) {
                    price = invoice.price;
                }
                if (price != null) {
                    priceValue = price.value;
                }
                if (priceValue > 0.0) {
                    priceIsPositive = true;
                } else {
                    priceIsPositive = false;
                }
                // Under 785 the price outcome bit is refreshed; otherwise only the local value is
                // updated.
                if ((dirtyFlags & 785L) != 0L) {
                    if (priceIsPositive) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
            }
            // With no invoice URL, download enablement follows the loading flag, so the state is
            // read here if the first pass skipped it.
            if ((16384L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    stateLiveData = viewModel.status;
                }
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null) {
                    state = stateLiveData.getValue();
                }
                if (state == loadingState) {
                    loading = true;
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 770L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
            }
            // Only a known status needs the configuration, so index 2 is registered only in this
            // case.
            if ((dirtyFlags & 33554432L) != 0L) {
                LiveData<InvoicesConfiguration> configurationLiveData;
                if (viewModel != null) {
                    configurationLiveData = viewModel.invoicesConfiguration;
                } else {
                    configurationLiveData = null;
                }
                updateLiveDataRegistration(2, configurationLiveData);
                InvoicesConfiguration configuration;
                if (configurationLiveData != null) {
                    configuration = configurationLiveData.getValue();
                } else {
                    configuration = null;
                }
                if (configuration != null) {
                    // The download button can show only when the configuration marks invoices as
                    // downloadable.
                    showDownloadButton = configuration.getAreInvoicesDownloadable();
                } else {
                    showDownloadButton = false;
                }
            } else {
                showDownloadButton = false;
            }
        } else {
            showDownloadButton = false;
        }
        // With an invoice URL the button is enabled. Without one, it is enabled only while the
        // state is INVOICE_LOADING.
        boolean downloadEnabled = (dirtyFlags & 771L) != 0L ? hasInvoiceUrl != 0 ? true : loading : false;
        // emptyWithPrice is true when the invoice has no items but a price above zero; 2048
        // records true and 1024 false.
        long skeletonDirty = dirtyFlags & 785L;
        boolean emptyWithPrice;
        if (skeletonDirty != 0L) {
            if (itemsEmpty != 0) {
                emptyWithPrice = priceIsPositive;
            } else {
                emptyWithPrice = false;
            }
            if (skeletonDirty != 0L) {
                dirtyFlags |= emptyWithPrice ? 2048L : 1024L;
            }
        } else {
            emptyWithPrice = false;
        }
        // The button stays hidden unless the status is known, even when the configuration allows
        // downloads.
        if ((dirtyFlags & 773L) == 0L || !statusKnown) {
            showDownloadButton = false;
        }
        boolean showTotalGroup;
        // The total group needs both a non-null total and a price above zero.
        if ((dirtyFlags & 833L) != 0L && totalAmountNotNull != 0) {
            showTotalGroup = priceIsPositive;
        } else {
            showTotalGroup = false;
        }
        boolean downloading;
        // Checked only when not loading (bit 262144), so loading and downloading are never both
        // true.
        if ((dirtyFlags & 262144L) != 0L && state == InvoiceDetailViewModel.InvoiceDetailState.INVOICE_DOWNLOADING) {
            downloading = true;
        } else {
            downloading = false;
        }
        boolean noError;
        // 2099200 is price-above-zero (2097152) or empty-with-price (2048); only these outcomes
        // need the error value.
        if ((dirtyFlags & 2099200L) != 0L) {
            if (viewModel != null) {
                errorLiveData = viewModel.error;
            }
            updateLiveDataRegistration(4, errorLiveData);
            // When the error LiveData is null, the error from the first pass is used instead.
            if ((errorLiveData != null ? errorLiveData.getValue() : error) == null) {
                noError = true;
            } else {
                noError = false;
            }
            if ((dirtyFlags & 2097152L) != 0L) {
                // With a positive price, 8192 records no error and 4096 an error. Bit 4096 makes
                // the block below recompute whether items exist.
                if (noError) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        } else {
            noError = false;
        }
        boolean showSkeleton;
        // The skeleton shows only for an empty item list with a price above zero and no error.
        if ((dirtyFlags & 785L) != 0L && emptyWithPrice) {
            showSkeleton = noError;
        } else {
            showSkeleton = false;
        }
        // The download button shows its loading state while loading or downloading.
        boolean showLoading = (dirtyFlags & 770L) != 0L ? loading ? true : downloading : false;
        if ((dirtyFlags & 4096L) != 0L) {
            if (viewModel != null) {
                invoiceLiveData = viewModel.invoice;
            }
            updateLiveDataRegistration(0, invoiceLiveData);
            invoice = invoiceLiveData != null ? invoiceLiveData.getValue() : invoice;
            if (invoice != null) {
                items = invoice.items;
            }
            // Falls back to the count from the first pass when the items list is null.
            if ((items != null ? items.size() : itemsCount) > 0) {
                itemsNotEmpty = true;
            } else {
                itemsNotEmpty = false;
            }
            if ((dirtyFlags & 769L) != 0L) {
                dirtyFlags |= !itemsNotEmpty ? 65536L : itemsNotEmptyFlag;
            }
        }
        boolean showBillingHeader;
        // With a positive price, the header shows when there is no error, and also despite an
        // error when items exist.
        if ((dirtyFlags & 2097152L) != 0L) {
            if (noError) {
                showBillingHeader = true;
            } else {
                showBillingHeader = itemsNotEmpty;
            }
        } else {
            showBillingHeader = false;
        }
        long billingDirtyFlags = dirtyFlags & 785L;
        // Sign of the masked bits. Because the mask is positive, this is 1 when any of invoice,
        // error, view model or full invalidation changed, and 0 otherwise.
        int billingDirty = billingDirtyFlags < 0L ? -1 : billingDirtyFlags == 0L ? 0 : 1;
        // A price of zero or less hides the header in every case.
        if (billingDirty == 0 || !priceIsPositive) {
            showBillingHeader = false;
        }
        long amountDirty = dirtyFlags & 769L;
        boolean showAmountGroup;
        if (amountDirty != 0L) {
            // The amount group needs at least one item and a price above zero.
            showAmountGroup = !itemsNotEmpty ? false : priceIsPositive;
        } else {
            showAmountGroup = false;
        }
        // Each view write below runs only when a bit in its mask is set, so views whose inputs did
        // not change are left untouched.
        if ((dirtyFlags & 771L) != 0L) {
            this.btnDownload.setEnabled(downloadEnabled);
        }
        if ((dirtyFlags & 770L) != 0L) {
            this.btnDownload.setLoading(showLoading);
        }
        if ((773L & dirtyFlags) != 0L) {
            ViewVisibilityKt.setVisible(this.btnDownload, showDownloadButton);
        }
        if (amountDirty != 0L) {
            // The pay button is enabled only when the invoice carries a payment URL; its
            // visibility follows the payable flag separately.
            this.btnPay.setEnabled(hasPaymentUrl);
            ViewVisibilityKt.setVisible(this.mboundView13, showAmountGroup);
            // A missing price shows as 0.0 with a null unit.
            this.tvAmount.setBalanceValue(Double.valueOf(priceValue));
            this.tvAmount.setBalanceUnit(unitValue);
            ViewVisibilityKt.setVisible(this.tvDueDate, hasDueDate);
            TextView tvDueDate = this.tvDueDate;
            // Formats the due date with the consumption_invoice_detail_due_date resource; the view
            // is hidden when the invoice has no due date.
            TextViewDateKt.setFormattedDate(tvDueDate, dueDate, null,
                    tvDueDate.getResources().getString(R.string.consumption_invoice_detail_due_date), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, numberText);
            TextView tvStatus = this.tvStatus;
            // Icon and text are set only for a present invoice. With no invoice, the status view
            // keeps its old content but is hidden, because showStatus is false.
            if (invoice != null) {
                // A null icon from the status helper leaves the status text with no start
                // drawable.
                Number statusIcon = InvoiceStatusUtils.getStatusIcon(invoice.status);
                Drawable statusIconDrawable;
                if (statusIcon == null) {
                    statusIconDrawable = null;
                } else {
                    int iconRes = statusIcon.intValue();
                    Context context = tvStatus.getContext();
                    statusIconDrawable = context.getDrawable(iconRes);
                }
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(statusIconDrawable, null, null, null);
                String statusText;
                // A negative price means the invoice was overpaid.
                if (invoice.price.value < 0.0) {
                    statusText = tvStatus.getContext().getString(R.string.consumption_invoice_overpaid_amount);
                } else {
                    Context context = tvStatus.getContext();
                    // Otherwise the text comes from the status helper for the invoice's status.
                    statusText = InvoiceStatusUtils.getStatusText(context, invoice.status);
                }
                tvStatus.setText(statusText);
            }
            ViewVisibilityKt.setVisible(this.tvStatus, showStatus);
        }
        if ((dirtyFlags & 800L) != 0L) {
            ViewVisibilityKt.setVisible(this.btnPay, shouldInvoiceBePaid);
        }
        if (billingDirty != 0) {
            ViewVisibilityKt.setVisible(this.lBillingHeader, showBillingHeader);
            ViewVisibilityKt.setVisible(this.lInvoiceDetailSkeleton, showSkeleton);
        }
        // Error key and error visibility change together under the same mask, 784.
        if ((784L & dirtyFlags) != 0L) {
            this.lError.setErrorKey(errorKey);
            ViewVisibilityKt.setVisible(this.lError, hasError);
        }
        // The header title and divider never vary, so they are set only on a full invalidation.
        if ((512L & dirtyFlags) != 0L) {
            this.listHeaderBinding.setHeaderTitle(getRoot().getResources()
                    .getString(R.string.consumption_invoice_billing_detail_header));
            this.listHeaderBinding.setWithDivider(Boolean.TRUE);
        }
        if ((833L & dirtyFlags) != 0L) {
            ViewVisibilityKt.setVisible(this.mboundView14, showTotalGroup);
        }
        if ((776L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsisdn, msisdn);
        }
        // 960 lets a formatter change alone reformat the total without rereading the invoice.
        if ((dirtyFlags & 960L) != 0L) {
            TextViewQuantityKt.setQuantityText(this.tvTotalValue, totalAmount, quantityFormatter, null, null);
        }
        // Runs the header's own pending bindings after this binding's views are written, within
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.listHeaderBinding);
    }
}
