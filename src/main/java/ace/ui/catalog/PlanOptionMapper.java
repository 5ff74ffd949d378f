/*
 * Maps the current user to the list of sheet catalog keys from the view model's configuration,
 * chosen by the user's main plan type with a default list as fallback; with no configuration the
 * result is null.
 */
package ace.ui.catalog;

import androidx.arch.core.util.Function;

import com.orange.omnis.domain.user.Plan;
import com.orange.omnis.domain.user.User;

import java.util.List;

import app.config.AceConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class PlanOptionMapper implements Function {
    public final AceCatalogViewModel host;

    @Override
    public Object apply(Object obj) {
        Plan.PlanType planType;
        AceCatalogViewModel aceCatalogViewModel = this.host;
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(aceCatalogViewModel, "this$0");
        AceConfiguration aceConfiguration = aceCatalogViewModel.getAceConfiguration();
        List<String> list = null;
        if (aceConfiguration == null) {
            planType = null;
        } else {
            if (user == null) {
                planType = null;
            } else {
                planType = user.getMainPlanType();
            }
            // Without a plan type the prospect keys apply
            if (planType == null) {
                list = aceConfiguration.getProspectSheetsCatalogKeys();
            } else {
                // The map lookup gives null for a plan type with no entry, which the next check
                // turns into the default keys.
                list = (List<String>) aceConfiguration.getSheetsCatalogKeysByPlanType().get(planType);
            }
            // Also catches a null prospect list; e.g. a user whose plan type is missing from the
            // map gets getDefaultSheetsCatalogKeys().
            if (list == null) {
                list = aceConfiguration.getDefaultSheetsCatalogKeys();
            }
        }
        // Null only when the configuration is null or the default list itself is null.
        return list;
    }

    public PlanOptionMapper(AceCatalogViewModel aceCatalogViewModel) {
        this.host = aceCatalogViewModel;
    }
}
