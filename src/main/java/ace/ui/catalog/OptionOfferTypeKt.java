/*
 * Converts an option's origin filter into an analytics offer type: personal offers become
 * MYPERSONALOFFER, good deals become GOODDEALS, and any other category or a missing filter falls
 * back to STANDARD.
 */
package ace.ui.catalog;

import com.orange.omnis.universe.care.domain.Option;

import org.jetbrains.annotations.NotNull;

import analytics.common.OptionType;
import app.care.plans.model.OfferCategory;
import kotlin.jvm.internal.Intrinsics;

public final class OptionOfferTypeKt {
    @NotNull
    public static final OptionType toOfferType(@NotNull Option option) {
        Intrinsics.checkNotNullParameter(option, "<this>");
        OfferCategory fromFilter = option.getFromFilter();
        int i = -1;
        if (fromFilter != null) {
            // i stays -1 for a null filter and becomes 0 for other categories; both reach STANDARD
            // below.
            i = fromFilter == OfferCategory.PERSONAL_OFFERS ? 1 : fromFilter == OfferCategory.GOOD_DEALS ? 2 : 0;
        }
        if (i == 1) {
            return OptionType.MYPERSONALOFFER;
        }
        if (i != 2) {
            return OptionType.STANDARD;
        }
        return OptionType.GOODDEALS;
    }
}
