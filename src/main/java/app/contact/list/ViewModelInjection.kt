package app.contact.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orange.omnis.ui.KodeinViewModelFactory
import org.kodein.di.KodeinAware

/**
 * The fragment's view model, kept in the fragment's ViewModelStore and built through the Kodein
 * binding tagged with the view model's class name.
 */
inline fun <reified VM : ViewModel> Fragment.injectViewModel(): Lazy<VM> = lazy {
    ViewModelProvider(this, KodeinViewModelFactory(this as KodeinAware)).get(VM::class.java)
}
