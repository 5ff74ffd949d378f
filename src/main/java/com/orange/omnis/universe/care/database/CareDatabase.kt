package com.orange.omnis.universe.care.database

import app.plan.store.ConsumptionPlanDao
import w.v.i

abstract class CareDatabase : i() {
    /**
     * Gives access to stored consumption plans.
     */
    abstract fun planDao(): ConsumptionPlanDao
}
