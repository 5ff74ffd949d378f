package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.generic.instanceOrNull

class ViewModelFactory(
        private val injector: DKodein
) : ViewModelProvider.Factory {
    /**
     * A ViewModel bound under a tag equal to the class name wins. Otherwise the class must have a
     * public no-arg constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return injector.instanceOrNull<ViewModel>(tag = modelClass.name) as? T
                ?: modelClass.newInstance()
    }

}
