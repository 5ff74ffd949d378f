package app.care.consumption.balances

import androidx.lifecycle.LiveData
import app.ui.dashboard.DashboardViewModel

/** The user data that the dashboard keeps for the universe of class [T], if any. */
inline fun <reified T> DashboardViewModel.getLiveDataByUniverse(): LiveData<*>? = liveDataByUniverse[T::class.java.name]
