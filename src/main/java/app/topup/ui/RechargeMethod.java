/*
 * A top-up option that is asked whether it applies to a consumption plan and, if it does, builds
 * the menu item for that plan.
 */
package app.topup.ui;

import android.content.Context;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.ui.components.menu.MenuFeature;

import org.jetbrains.annotations.NotNull;

public interface RechargeMethod {
    @NotNull
    MenuFeature createItem(@NotNull Context context, @NotNull ConsumptionPlan consumptionPlan);

    /**
     * TopupMenuEntry calls this first and calls createItem only when it returns true.
     */
    boolean isAvailableFor(@NotNull ConsumptionPlan consumptionPlan);
}
