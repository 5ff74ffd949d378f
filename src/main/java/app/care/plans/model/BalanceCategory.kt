package app.care.plans.model

import android.os.Parcelable
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** Category a balance is grouped under: its name, unit type and over-consumption, if any. */
@Parcelize
data class BalanceCategory(
    @JvmField val name: String? = null,
    @JvmField val type: DomainUnit.UnitType? = null,
    @JvmField val overConsumption: Quantity? = null
) : Parcelable {
    @IgnoredOnParcel @JvmField @Transient val unitType: DomainUnit.UnitType? = type
    @IgnoredOnParcel @JvmField @Transient val hasOverConsumption: Boolean = overConsumption != null
}
