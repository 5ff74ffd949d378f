package app.topup

import android.content.Intent
import android.os.Looper
import com.orange.omnis.domain.Quantity
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.robolectric.Shadows.shadowOf

/** Plans and waits shared by the top-up and credit-transfer tests (line 069100001 of the stand-in). */
object TopupTestPlans {
    fun plan(type: Plan.PlanType = Plan.PlanType.PREPAID, credit: Double = 20.0) = ConsumptionPlan(
        id = "069100001", name = "Prepaid Start", type = type, msisdn = "069100001",
        balances = listOf(Balance(name = "Main balance", remainingQuantity = Quantity(credit), isTransferable = true))
    )

    /** Runs the main looper until the condition holds (network answers come back on it). */
    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    fun Intent.className(): String? = component?.className
}
