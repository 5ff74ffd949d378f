/*
 * Room database whose only DAO is the consumption plan DAO.
 */
package com.orange.omnis.universe.care.database

import app.plan.store.ConsumptionPlanDao
import androidx.room.RoomDatabase

abstract class CareDatabase : RoomDatabase() {
    abstract fun planDao(): ConsumptionPlanDao
}
