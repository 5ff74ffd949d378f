/*
 * Builds a Moshi instance with date, EnumSet, unit and Kotlin reflection adapters, and uses it to
 * turn invoice lists and balance-group maps into JSON strings.
 */
package app.plan.store

import app.care.plans.model.ConsumptionPlanGroup
import app.json.EnumSetAdapter
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.moshi.EpochDateAdapter
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.universe.care.domain.Option
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.EnumSet

internal class InvoiceJsonSerializer {
    /**
     * Moshi tries adapters in the order they were added, so the specific adapters come before the
     * reflective KotlinJsonAdapterFactory.
     */
    @JvmField internal val moshi: Moshi = Moshi.Builder().apply {
        add(EpochDateAdapter())
        // Matches only the exact type EnumSet<ConsumptionPlanGroup>, so the set must be requested
        // with this same parameterized type.
        add(Types.newParameterizedType(EnumSet::class.java, ConsumptionPlanGroup::class.java), EnumSetAdapter(ConsumptionPlanGroup::class.java))
        add(DomainUnit.adapterFactory)
        add(KotlinJsonAdapterFactory())
    }.build()
    private val optionListType = Types.newParameterizedType(List::class.java, Option::class.java)
    private val optionStringMapType = Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
    /**
     * Nests the same EnumSet type registered above, so each map value is written by
     * EnumSetAdapter.
     */
    @JvmField internal val stringBalanceGroupEnumSetMapType = Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(EnumSet::class.java, ConsumptionPlanGroup::class.java))
    @JvmField internal val invoiceListType = Types.newParameterizedType(List::class.java, Invoice::class.java)

    fun serializeInvoices(invoices: List<Invoice>): String = moshi.adapter<List<Invoice>>(invoiceListType).toJson(invoices)

    fun serializeBalanceGroups(map: Map<String, EnumSet<ConsumptionPlanGroup>>): String = moshi.adapter<Map<String, EnumSet<ConsumptionPlanGroup>>>(stringBalanceGroupEnumSetMapType).toJson(map)
}
