/*
 * Supplies ChangeMyPlanViewModel lazily. The fragment must implement KodeinAware, whose factory
 * builds the model, and ViewModelProvider keeps one instance per fragment across configuration
 * changes.
 */
package com.orange.omnis.feature.changemyplan.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.plan.change.ChangeMyPlanViewModel

class ViewModelInitializer(val fragment: Fragment) : () -> ChangeMyPlanViewModel {

    override fun invoke(): ChangeMyPlanViewModel {
        val kodein = (fragment as KodeinAware).direct
        val factory: ViewModelProvider.Factory = kodein.instance()
        return ViewModelProvider(fragment, factory).get(ChangeMyPlanViewModel::class.java)
    }

}
