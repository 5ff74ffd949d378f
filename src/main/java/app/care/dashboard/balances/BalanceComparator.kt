package app.care.dashboard.balances

import com.orange.omnis.universe.care.domain.Balance

/**
 * Casts each value to Balance; a non-Balance value throws ClassCastException.
 */
class BalanceComparator<T> : Comparator<T> {
    /**
     * Negation makes isTransferable balances (false) sort before the rest.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(!(o1 as Balance).isTransferable, !(o2 as Balance).isTransferable)
}
