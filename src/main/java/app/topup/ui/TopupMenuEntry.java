/*
 * Builds the top-up menu entry, whose sub-items are the recharge methods that apply to the plan
 * passed in the arguments. The list of methods is fixed at construction. Each call to
 * createSubItems filters that list with isAvailableFor, then turns each remaining method into a
 * menu item with createItem, keeping the original order.
 */
package app.topup.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.payment.method.PaymentMethod;
import app.ui.components.menu.ListMenuFeature;
import app.ui.components.menu.MenuFeature;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class TopupMenuEntry extends ListMenuFeature {
    /**
     * Kept as the reference passed to the constructor and filtered again on every createSubItems
     * call.
     */
    public final List<RechargeMethod> rechargeMethods;

    public TopupMenuEntry(@NotNull List<? extends RechargeMethod> listOfRechargeMethods) {
        super(R.string.consumption_topup_title, R.drawable.ic_top_up, PaymentMethod.TOPUP.name(), R.string.consumption_topup_menu_recharge_title);
        Intrinsics.checkNotNullParameter(listOfRechargeMethods, "listOfRechargeMethods");
        this.rechargeMethods = (List<RechargeMethod>) listOfRechargeMethods;
    }

    @Override
    @NotNull
    public List<MenuFeature> createSubItems(@NotNull Context context, @NotNull Bundle arguments) {
        List<MenuFeature> list;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        // A missing plan, or a value of another type stored under consumptionPlan, is treated as
        // null and yields no sub-items.
        Parcelable parcelable = arguments.getParcelable("consumptionPlan");
        if (!(parcelable instanceof ConsumptionPlan)) {
            parcelable = null;
        }
        ConsumptionPlan plan = (ConsumptionPlan) parcelable;
        if (plan != null) {
            List<RechargeMethod> listOfRechargeMethods = this.rechargeMethods;
            Intrinsics.checkNotNullParameter(listOfRechargeMethods, "listOfRechargeMethods");
            Intrinsics.checkNotNullParameter(plan, "consumptionPlan");
            Intrinsics.checkNotNullParameter(context, "context");
            List<RechargeMethod> availableMethods = new ArrayList<>();
            // Availability is checked for every method before any item is created, so createItem
            // never runs for a method that does not apply.
            for (RechargeMethod method : listOfRechargeMethods) {
                if (method.isAvailableFor(plan)) {
                    availableMethods.add(method);
                }
            }
            // collectionSizeOrDefault gives the size of the filtered list, so the item list is
            // sized exactly. For example, three methods of which two apply give two items, in
            // their original order.
            List<MenuFeature> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(availableMethods, 10));
            for (RechargeMethod method : availableMethods) {
                items.add(method.createItem(context, plan));
            }
            list = items;
        } else {
            // A shared read-only empty list is returned, so callers must not add to the result in
            // this case.
            list = (List) EmptyList.INSTANCE;
        }
        return list;
    }
}
