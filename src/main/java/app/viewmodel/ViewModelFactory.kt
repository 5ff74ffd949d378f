package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.TT

class ViewModelFactory(
        private val injector: DKodein
) : ViewModelProvider.Factory {
    /**
     * A ViewModel bound under a tag equal to the class name wins. Otherwise the class must have a
     * public no-arg constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return injector.InstanceOrNull(TT(modelClass), tag = modelClass.name)
                ?: modelClass.newInstance()
    }

}
