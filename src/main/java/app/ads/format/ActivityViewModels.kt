package app.ads.format

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orange.omnis.ui.KodeinViewModelFactory
import org.kodein.di.KodeinAware

/**
 * The view model of the fragment's activity (shared by the activity's fragments), built through
 * the Kodein binding tagged with the view model's class name.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelsActivity(): Lazy<VM> = lazy {
    ViewModelProvider(requireActivity(), KodeinViewModelFactory(requireActivity() as KodeinAware)).get(VM::class.java)
}
