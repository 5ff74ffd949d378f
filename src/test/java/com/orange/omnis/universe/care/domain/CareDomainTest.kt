/*
 * Checks care-domain model rules without any screen: parceling of ConsumptionPlan and Option,
 * Option.isFree, and a JSON round trip of EmergencyService. The roundTrip helper writes a value
 * into a fresh Parcel, rewinds it and reads it back through the type's CREATOR. Each parcel test
 * can then compare the copy with the original. The JSON test builds Moshi with the DomainUnit
 * adapter factory and the Kotlin reflection factory, then serializes and parses the same service.
 */
package com.orange.omnis.universe.care.domain

import android.os.Parcel
import app.care.plans.model.BalanceKind
import app.care.plans.model.ConsumptionPlanGroup
import app.care.plans.model.OfferCategory
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity
import com.orange.omnis.domain.user.Plan
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.EnumSet

/**
 * Rules of the care domain the screens rely on: plans and options travel between screens as
 * parcels, and an option's price decides whether it is free.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CareDomainTest {

    /**
     * Generic, so one helper serves any type: write and read are the two halves of that type's own
     * parcel code, called in that order on one parcel.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        // Writing leaves the position at the end of the data, and reading from there would find
        // nothing, so the position is reset to 0 first.
        parcel.setDataPosition(0)
        // also recycles the parcel only after read has returned its copy.
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun consumptionPlanKeepsPlanAndBalancesThroughAParcel() {
        val balance = Balance(name = "Data", remainingQuantity = Quantity(2.0, DomainUnit.GB()),
            groups = EnumSet.of(ConsumptionPlanGroup.MAIN))
        val plan = ConsumptionPlan(id = "0700000001", name = "Smart", type = Plan.PlanType.PREPAID,
            msisdn = "0700000001", label = "Me", balances = mutableListOf(balance))

        val copy = roundTrip({ plan.writeToParcel(it, 0) }, { ConsumptionPlan.CREATOR.createFromParcel(it) })

        assertEquals(plan, copy)
        assertEquals("0700000001", copy.id)
        // single() also fails unless exactly one balance came back, and the EnumSet of groups must
        // survive the parcel unchanged.
        assertEquals(EnumSet.of(ConsumptionPlanGroup.MAIN), copy.balances.single().groups)
    }

    @Test
    fun optionIsFreeOnlyAtZeroPriceOrWithoutAnyPrice() {
        assertTrue(Option(price = Quantity(0.0)).isFree())
        // With neither a numeric price nor a literal price the option counts as free. A literal
        // price alone, as on the next line, makes it paid.
        assertTrue(Option(price = null, literalPrice = null).isFree())
        assertFalse(Option(price = null, literalPrice = "5 EUR").isFree())
        assertFalse(Option(price = Quantity(5.0)).isFree())
    }

    @Test
    fun optionKeepsItsFilterThroughAParcel() {
        val option = Option(id = "opt1", name = "Night data", fromFilter = OfferCategory.GOOD_DEALS, type = "data")
        val copy = roundTrip({ option.writeToParcel(it, 0) }, { Option.CREATOR.createFromParcel(it) })
        assertEquals(OfferCategory.GOOD_DEALS, copy.fromFilter)
        assertEquals(option, copy)
    }

    @Test
    fun emergencyServiceJsonKeepsKindAndFees() {
        // Moshi consults factories in the order they are added, so DomainUnit's factory is tried
        // before the reflection factory for the types it handles.
        val adapter = Moshi.Builder().add(DomainUnit.adapterFactory).add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build().adapter(EmergencyService::class.java)
        val service = EmergencyService(id = "sos1", name = "SOS 1 GB", type = BalanceKind.DATA, description = "emergencyData",
            validity = "7 days", fees = listOf(EmergencyServiceFee("fee", Quantity(1.5))))

        // !! fails the test if the JSON parses to null.
        val copy = adapter.fromJson(adapter.toJson(service))!!

        assertEquals(BalanceKind.DATA, copy.type)
        assertEquals("emergencyData", copy.description)
        // A delta of 0.0 demands exactly 1.5, a value a double holds without rounding.
        assertEquals(1.5, copy.fees.single().price!!.value, 0.0)
    }
}
