package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.TT

class ViewModelFactory(
        private val injector: DKodein
) : ViewModelProvider.Factory {
    /**
     * A ViewModel bound under a tag equal to the class name (as its own type or as ViewModel) wins.
     * Otherwise the class must have a public no-arg constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return injector.InstanceOrNull(TT(modelClass), tag = modelClass.name)
                // Modules that bind their view models as ViewModel under the class name
                ?: injector.InstanceOrNull(TT(ViewModel::class.java), tag = modelClass.name)?.let { modelClass.cast(it) }
                ?: modelClass.newInstance()
    }

}
