package universe.care.balances.mapping

import app.care.plans.model.ConsumptionPlanGroup
import com.orange.omnis.universe.care.domain.Balance
import java.util.EnumSet

/**
 * Merges balances that repeat across plan groups into one copy per distinct balance, collecting
 * every group it was seen in. Both lists must start aligned index for index.
 */
internal class BalanceGroupAccumulator(
    private val existingBalances: MutableList<Balance>,
    private val mergedBalances: MutableList<Balance>
) : (Balance, ConsumptionPlanGroup) -> Unit {

    override fun invoke(balance: Balance, group: ConsumptionPlanGroup) {
        // Uses equals, and relies on each new balance being appended to both lists at once. For
        // example, calls with (b, A) and then (b, B) leave one copy whose groups are {A, B}.
        val existingIndex = existingBalances.indexOf(balance)
        if (existingIndex >= 0) {
            mergedBalances[existingIndex].groups.add(group)
        } else {
            existingBalances += balance
            // Copying keeps the caller's balance and its groups unchanged. The copy's groups start
            // with only the current group.
            mergedBalances += Balance(
                name = balance.name,
                consumedQuantity = balance.consumedQuantity,
                remainingQuantity = balance.remainingQuantity,
                unlimited = balance.unlimited,
                isTransferable = balance.isTransferable,
                isOption = balance.isOption,
                info = balance.info,
                refreshDate = balance.refreshDate,
                groups = EnumSet.of(group),
                balanceCategory = balance.balanceCategory
            )
        }
    }
}
