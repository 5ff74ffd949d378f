package app.plan.store

import android.content.Context
import androidx.room.Room
import com.orange.omnis.universe.care.database.CareDatabase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The care database (its Room implementation is CareDatabase_Impl), its DAO and the merger that
 * reads stored labels, balance groups and invoices into fetched data.
 */
object CareDatabaseModule {
    val module = Kodein.Module("careDatabaseModule") {
        bind<CareDatabase>() with singleton {
            Room.databaseBuilder(instance<Context>(), CareDatabase::class.java, "care.db").build()
        }
        bind<ConsumptionPlanDao>() with singleton { instance<CareDatabase>().planDao() }
        bind<CareDataMerger>() with singleton { CareDataMerger(instance()) }
    }
}
