/*
 * Turns Eden balance DTOs into Balance domain objects and leaves plan mapping to subclasses.
 * mapBalances walks the gauge, panel and list sections in that order. It calls mapBalance once per
 * distinct capitalised title. mapBalance relies on resolveUnit to give numeric fallbacks a unit.
 * One QuantityParser is shared by all of these methods.
 */
package com.orange.omnis.universe.care.data.mapper

import app.care.plans.model.BalanceCategory
import app.care.plans.model.ConsumptionPlanGroup
import app.config.BalancesConfiguration
import com.orange.omnis.eden.entities.BalanceDto
import app.config.EdenConfiguration
import app.config.BalanceType as ServiceType
import app.network.capitalize
import app.network.orFalse
import app.plan.store.ConsumptionPlanDbo
import app.quantity.QuantityParser
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.eden.entities.AccountDto
import com.orange.omnis.eden.entities.BalanceInfoDto
import com.orange.omnis.eden.entities.CategoryDto
import com.orange.omnis.universe.care.domain.Balance
import java.util.Date
import java.util.Locale

abstract class ConsumptionPlanMapper {


    /**
     * Protected so that subclasses can parse quantities with the same parser in their plan
     * mapping.
     */
    protected val quantityMapper = QuantityParser()

    /**
     * Resolve target balance unit.
     *
     * @param unit the BalanceInfo unit.
     * @param remaining BalanceInfo remaining quantity as string.
     * @param used BalanceInfo used quantity as string.
     * @return the target resolved unit.
     */
    fun resolveUnit(
        unit: String?,
        remaining: String?,
        used: String?
    ): DomainUnit {
        // This value must be non-null, because it is kept as a candidate and also returned as the
        // last fallback of a non-null result.
        val remainingUnit = DomainUnit.findByValue(unit)
        // Get all possible units with values.
        val units = listOfNotNull(
            remainingUnit,
            remaining?.let { quantityMapper.parseUnit(it) },
            used?.let { quantityMapper.parseUnit(it) }
        )
        // Get the first known unit or fallback
        val knownUnit = units.find { it !is DomainUnit.OTHER }
        // Candidates are tried in order: declared unit, then remaining, then used. For example, an
        // OTHER declared unit loses to a known unit parsed from the remaining string. If all
        // candidates are OTHER, the first one with a non-empty value wins.
        val nonEmptyUnit = units.find { it.value.isNotEmpty() }
        return knownUnit ?: nonEmptyUnit ?: remainingUnit
    }

    /**
     * @return the [Balance] with the given info.
     */
    fun mapBalance(
        userBalance: BalanceInfoDto,
        userBalanceTimestamp: Long,
        accountCategories: List<CategoryDto>?,
        edenConfiguration: EdenConfiguration
    ): Balance {
        // The unit is resolved once up front. It is only used when the used or remaining strings
        // fail to parse and the numeric nUsed or nRemaining values are wrapped instead.
        val unit = resolveUnit(
            unit = userBalance.unit,
            remaining = userBalance.remaining,
            used = userBalance.used
        )

        // A null category list or an unmatched categoryId leaves balanceCategory null.
        val userCategory = accountCategories?.find { category ->
            category.categoryId == userBalance.categoryId
        }

        return Balance(
            name = userBalance.title?.capitalize(Locale.ROOT),
            consumedQuantity = quantityMapper.parseQuantity(userBalance.used)
                ?: userBalance.nUsed?.let { nUsed ->
                    Quantity(nUsed.toDouble(), unit)
                },
            remainingQuantity = userBalance.remaining
                .run {
                    // The remaining quantity is computed first and then set to null for status
                    // "outofbundle", so such balances keep their consumption but report no
                    // remainder.
                    quantityMapper.parseQuantity(this) ?: userBalance.nRemaining?.let { nRemaining ->
                        Quantity(nRemaining.toDouble(), unit)
                    }
                }.takeUnless {
                    // Handle out of bundle balance.
                    userBalance.status == "outofbundle"
                },
            unlimited = userBalance.unlimited ?: false,
            isTransferable = userBalance.transferable.orFalse(),
            info = userBalance.shortDescription,
            refreshDate = Date(userBalanceTimestamp),
            balanceCategory = userCategory?.let { balanceCategory ->
                BalanceCategory(
                    name = balanceCategory.categoryName,
                    type = when (edenConfiguration.serviceTypeByCategoryId[balanceCategory.categoryId]) {
                        // A category missing from serviceTypeByCategoryId, or mapped to any other
                        // service type, falls through to CREDIT.
                        ServiceType.CALL -> DomainUnit.UnitType.CALL
                        ServiceType.DATA -> DomainUnit.UnitType.DATA
                        ServiceType.SMS -> DomainUnit.UnitType.MESSAGE
                        else -> DomainUnit.UnitType.CREDIT
                    },
                    overConsumption = quantityMapper.parseQuantity(balanceCategory.overConsumption)
                )
            }
        )
    }

    /**
     * All balances of a user info: dashboard gauges are MAIN, dashboard panel entries FEATURED and
     * list entries STANDARD; a balance named in several of them gets each group once.
     */
    fun mapBalances(
        balances: BalanceDto,
        timestamp: Long,
        balancesConfiguration: BalancesConfiguration,
        edenConfiguration: EdenConfiguration
    ): List<Balance> {
        // Balances are keyed by capitalised title so the same balance merges across sections.
        // Insertion order keeps first-seen order, and all null titles share one entry.
        val byName = LinkedHashMap<String?, Balance>()
        listOf(
            ConsumptionPlanGroup.MAIN to balances.dashboardGauges.orEmpty(),
            ConsumptionPlanGroup.FEATURED to balances.dashboardPanel.orEmpty(),
            ConsumptionPlanGroup.STANDARD to balances.list
        ).forEach { (group, infos) ->
            infos.forEach { info ->
                val balance = byName.getOrPut(info.title?.capitalize(Locale.ROOT)) {
                    // Only the first occurrence is mapped, so a balance that appears in both
                    // gauges and list takes its values from the gauge entry.
                    mapBalance(info, timestamp, balances.categories, edenConfiguration)
                }
                // The group is added to the stored instance, so later duplicates only extend its
                // group set.
                balance.groups.add(group)
            }
        }
        return byName.values.toList()
    }

    /**
     * Subclass hook that builds a Plan from an account DTO. mapPlanSummary then turns such a Plan
     * and a timestamp string into a ConsumptionPlanDbo.
     */
    abstract fun mapPlan(account: AccountDto): Plan
    abstract fun mapPlanSummary(plan: Plan, timeStamp: String): ConsumptionPlanDbo
}
